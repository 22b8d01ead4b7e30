/*
 * Builds rows the same way as ActivityListAdapter, then gives each row the selector drawable as
 * its background so rows show pressed and selected highlighting. The background is set again on
 * every call, including for recycled rows.
 */
package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class SelectableActivityListAdapter extends ActivityListAdapter
{
	public SelectableActivityListAdapter(Context ctx)
	{
		super(ctx);
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View view = super.getView(position, convertView, parent);
		if (view != null)
		{
			// set the row highlighting
			view.setBackgroundResource(R.drawable.dash_list_selector_holo_light);
		}
		return view;
	}
}
