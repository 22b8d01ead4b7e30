package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;

/**
 * Opens the screen chosen in the action bar's drop-down, then puts the selection back on the
 * current screen.
 */
final class ThemedActivityCallback implements ActionBar.OnNavigationListener
{
	final Context context;
	final int startPosition;
	final ActionBar actionBar;

	ThemedActivityCallback(Context context, int startPosition, ActionBar actionBar)
	{
		this.context = context;
		this.startPosition = startPosition;
		this.actionBar = actionBar;
	}

	public final boolean onNavigationItemSelected(int itemPosition, long itemId)
	{
		if (itemPosition != startPosition)
		{
			context.startActivity(new Intent().setClassName(context, ActivityUtils.classNameAt(context, itemPosition)));
			actionBar.setSelectedNavigationItem(startPosition);
		}
		return true;
	}
}
