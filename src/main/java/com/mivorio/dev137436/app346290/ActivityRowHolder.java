/*
 * Holds one row's title, subtitle and thumbnail views so getView avoids repeated findViewById
 * lookups.
 */
package com.mivorio.dev137436.app346290;

import android.widget.ImageView;
import android.widget.TextView;

final class ActivityRowHolder
{
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;

	int index = 0;
}
