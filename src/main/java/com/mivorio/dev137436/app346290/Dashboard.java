/*
 * Lists the app's screens through a SelectableActivityListAdapter and, when a row is clicked,
 * starts the activity whose class name ActivityUtils.classNameAt gives for that row's position.
 */
package com.mivorio.dev137436.app346290;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockListActivity;

/**
 * The launcher: one row per screen of activity_classes; a row click opens that screen.
 */
public class Dashboard extends SherlockListActivity
{
	private SelectableActivityListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		adapter = new SelectableActivityListAdapter(this);
		setListAdapter(adapter);
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		// The row position is used directly as the index into the class list, so the rows must
		// keep that list's order.
		startActivity(new Intent().setClassName(this, ActivityUtils.classNameAt(this, position)));
	}

	@Override
	protected void onDestroy()
	{
		// The adapter is released before the activity itself is torn down.
		adapter.recycle();
		super.onDestroy();
	}
}
