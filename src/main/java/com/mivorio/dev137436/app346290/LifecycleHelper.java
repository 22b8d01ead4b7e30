package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad hooks of the activity lifecycle. This build has no ad service
 * (AdConstants.isEnabled() is false), so every method does nothing.
 */
final class LifecycleHelper
{
	static void attachContent(Activity activity, LinearLayout contentLayout, AdPosition position)
	{
	}

	static void onActivityStarted(Activity activity)
	{
	}

	static void onActivityResumed(Activity activity)
	{
	}

	static void onActivityPaused(Activity activity)
	{
	}

	static void onActivityBackPressed(Activity activity)
	{
	}

	static void onActivityDestroyed(Activity activity)
	{
	}

	static void pauseSession()
	{
	}

	static void stopSession()
	{
	}
}
