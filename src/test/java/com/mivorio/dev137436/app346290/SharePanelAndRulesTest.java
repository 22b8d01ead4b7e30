/*
 * Covers four small rules under Robolectric. ShareActionProvider lists only the activities that
 * resolve its intent, and only once readiness says yes. SlidingPanel reads its duration attribute
 * and carries its open flag through a Parcel. InterstitialAd shows once and then waits for a
 * stored expiry. ActivityUtils maps names to screen classes. Each test uses a plain Activity as
 * its context and reaches private fields by reflection.
 */
package com.mivorio.dev137436.app346290;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;
import com.actionbarsherlock.view.SubMenu;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The share provider, the sliding panel, the interstitial rule and the ActivityUtils rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePanelAndRulesTest
{
	private static Activity activity()
	{
		// A bare Activity is enough for a context, a package manager and shared preferences.
		return Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void shareOffersTheAcceptingActivitiesOnceReady()
	{
		Activity activity = activity();
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "com.example.mail";
		mail.activityInfo.name = "com.example.mail.Compose";
		mail.nonLocalizedLabel = "Mail";
		// Registers a single activity as the only one that accepts the send intent.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(send, mail);

		ShareActionProvider provider = new ShareActionProvider(activity);
		provider.shareTarget = send;
		// With no readiness set, hasSubMenu is false; it becomes true only once readiness answers
		// true.
		assertFalse(provider.hasSubMenu());
		provider.readiness = () -> false;
		assertFalse(provider.hasSubMenu());
		provider.readiness = () -> true;
		assertTrue(provider.hasSubMenu());

		SubMenu menu = new MenuBuilder(activity).addSubMenu("Share");
		provider.onPrepareSubMenu(menu);
		// The one resolved activity becomes item 0, titled with its label.
		assertEquals(1, menu.size());
		assertEquals(0, menu.getItem(0).getItemId());
		assertEquals("Mail", menu.getItem(0).getTitle().toString());

		// Clicking item 0 starts a copy of the send intent aimed at that activity's class, with
		// the ACTION_SEND action kept.
		assertTrue(menu.performIdentifierAction(0, 0));
		Intent shared = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, shared.getAction());
		assertEquals("com.example.mail.Compose", shared.getComponent().getClassName());
	}

	@Test
	public void slidingPanelReadsItsAttributesAndKeepsItsOpenState()
	{
		Context context = activity();
		SlidingPanel unset = new SlidingPanel(context, Robolectric.buildAttributeSet().build());
		// With no duration attribute, the panel uses 300, and it still builds its fade animation.
		assertEquals(300, (int)ReflectionHelpers.getField(unset, "duration"));
		assertNotNull(ReflectionHelpers.getField(unset, "fadeAnimation"));

		SlidingPanel panel = new SlidingPanel(context,
				Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
		assertEquals(500, (int)ReflectionHelpers.getField(panel, "duration"));

		// open is set directly, then the saved state is written to a Parcel and read back as the
		// framework would.
		ReflectionHelpers.setField(panel, "open", true);
		Parcel parcel = Parcel.obtain();
		panel.onSaveInstanceState().writeToParcel(parcel, 0);
		// The parcel has to be rewound to the start before CREATOR reads from it.
		parcel.setDataPosition(0);
		Parcelable restored = (Parcelable)SlidingPanel.SavedState.CREATOR.createFromParcel(parcel);
		// The state saved from one panel is restored into another, so the open flag moves across
		// instances.
		unset.onRestoreInstanceState(restored);
		assertTrue((boolean)ReflectionHelpers.getField(unset, "open"));

		// The end of the panel's animation hides the panel, and HideViewOnAnimationEnd does the
		// same for any view it is given.
		panel.animationListener.onAnimationEnd(null);
		assertEquals(View.GONE, panel.getVisibility());
		View view = new View(context);
		new HideViewOnAnimationEnd(view).onAnimationEnd(null);
		assertEquals(View.GONE, view.getVisibility());
	}

	@Test
	public void interstitialsShowOnceUntilTheirExpiryPasses()
	{
		Activity activity = activity();
		SharedPreferences prefs = activity.getSharedPreferences("com.mivorio.dev137436.app346290.interstitial",
				Activity.MODE_PRIVATE);
		// The disabled ads never show and write nothing to the interstitial preferences.
		assertFalse(new DisabledInterstitialAdA().shouldShow(activity));
		assertFalse(new DisabledInterstitialAdB().shouldShow(activity));
		assertTrue(prefs.getAll().isEmpty());

		InterstitialAd configured = new InterstitialAd()
		{
			protected boolean isConfigured()
			{
				return true;
			}

			protected boolean loadAd(Activity activity)
			{
				return true;
			}

			protected void reset()
			{
			}
		};
		// A null activity never shows. The first real call shows the ad and stores an expiry in
		// the future, so the next call is refused.
		assertFalse(configured.shouldShow(null));
		assertTrue(configured.shouldShow(activity));
		assertFalse(configured.shouldShow(activity));
		assertTrue(prefs.getLong("interstitialAdExpiration", 0) > System.currentTimeMillis());
		// Moving the stored expiry 1 ms into the past allows the ad to show again.
		prefs.edit().putLong("interstitialAdExpiration", System.currentTimeMillis() - 1).commit();
		assertTrue(configured.shouldShow(activity));
	}

	@Test
	public void activityUtilsMapsNamesToTheActivityClasses()
	{
		Activity activity = activity();
		// A plain Activity is not in the class list, so its index is -1.
		assertEquals(-1, ActivityUtils.indexOfActivity(activity));
		// The name matches regardless of case, so WEBSITE205533 resolves to the Website205533
		// class under the package name.
		assertEquals(activity.getPackageName() + ".Website205533",
				ActivityUtils.qualifiedClassName(activity, "WEBSITE205533"));
		// A name that matches no class gives an empty string, not null.
		assertEquals("", ActivityUtils.qualifiedClassName(activity, "Website"));
		// Invalid arguments fail through a JUnit assertion inside ActivityUtils, which raises
		// AssertionFailedError.
		assertThrows(AssertionFailedError.class, () -> ActivityUtils.createNavigationSpinner(null, -1));
	}
}
