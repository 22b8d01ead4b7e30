package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * Decides when to show an interstitial; subclasses supply configuration, loading and reset.
 */
public abstract class InterstitialAd
{
	boolean enabled = true;

	/**
	 * Determines whether the ad should be shown.
	 * Returns true if so.
	 */
	public final boolean shouldShow(Activity activity)
	{
		boolean showAd = false;
		// if we're passed an invalid activity or the ads aren't configured
		// do nothing and return false
		if (activity != null)
		{
			if (isConfigured())
			{
				// see if the expiration time has been set
				final SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev137436.app346290.interstitial",
						Activity.MODE_PRIVATE);
				long expiration = prefs
						.getLong("interstitialAdExpiration", -1);
				// if the expiration date has been reached
				if (System.currentTimeMillis() > expiration)
				{
					// load the ad
					loadAd(activity);

					// set the new prefs
					final SharedPreferences.Editor editor = activity.getSharedPreferences("com.mivorio.dev137436.app346290.interstitial",
							Activity.MODE_PRIVATE).edit();
					final long expirationMins = 20;
					// 20 min * 60 * 1000 = 1,200,000 ms after now.
					expiration = System.currentTimeMillis() + expirationMins * 60 * 1000;
					editor.putLong("interstitialAdExpiration", expiration);
					editor.commit();

					// store a random ad event count between 2 and 4
					final int intervalsBeforeShowing = new Random().nextInt(3) + 2;
					final SharedPreferences.Editor countEditor = activity.getSharedPreferences("com.mivorio.dev137436.app346290.interstitial",
							Activity.MODE_PRIVATE).edit();
					countEditor.putInt("interstitialAdEventCount", intervalsBeforeShowing);
					countEditor.commit();

					showAd = true;
				}
				else
				{
					showAd = false;
				}
			}
		}
		return showAd;
	}

	// each sub class should implement some of the logic here to determine
	// when to show the Interstitial Ad.
	protected abstract boolean isConfigured();

	protected abstract boolean loadAd(Activity activity);

	protected abstract void reset();
}
