package com.mivorio.dev137436.app346290;

import android.app.Activity;

/**
 * Never configured, so shouldShow always returns false and never writes the preferences.
 */
public final class DisabledInterstitialAdA extends InterstitialAd
{
	protected final boolean isConfigured()
	{
		return false;
	}

	/**
	 * Loads the ad with the specified Activity
	 * 
	 * @param activity
	 * @return true if the ad is loaded, false if not
	 */
	protected final boolean loadAd(Activity activity)
	{
		return false;
	}

	protected final void reset()
	{
	}
}
