package com.mivorio.dev137436.app346290;

import android.app.Activity;

/**
 * Stand-in for the analytics hook. This build has no analytics service, so it does nothing.
 */
final class AnalyticsHelper
{
	static void onActivityCreated(Activity activity)
	{
	}
}
