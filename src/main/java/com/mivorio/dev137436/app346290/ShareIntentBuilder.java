package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * The activities that accept a share intent, and the intent aimed at each of them.
 */
final class ShareIntentBuilder
{
	final Intent shareIntent;
	final List<ResolveInfo> activities;

	private ShareIntentBuilder(Intent shareIntent, List<ResolveInfo> activities)
	{
		this.shareIntent = shareIntent;
		this.activities = activities;
	}

	static ShareIntentBuilder create(Context context, Intent shareIntent)
	{
		return new ShareIntentBuilder(shareIntent, context.getPackageManager().queryIntentActivities(shareIntent, 0));
	}

	/**
	 * Returns null when the index names no activity.
	 */
	final Intent intentFor(int index)
	{
		if (index < 0 || index >= activities.size())
		{
			return null;
		}
		final ActivityInfo info = activities.get(index).activityInfo;
		return new Intent(shareIntent).setClassName(info.packageName, info.name);
	}
}
