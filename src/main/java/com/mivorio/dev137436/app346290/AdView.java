package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner ad that can be loaded into a container of an activity.
 */
public abstract class AdView
{
	public abstract boolean loadInto(Activity activity, ViewGroup container, AdListener listener);

	protected abstract boolean isReady();

	public abstract View createView(LayoutInflater inflater);

	protected abstract boolean bindView(View view);

	protected abstract int getAdHeight();
}
