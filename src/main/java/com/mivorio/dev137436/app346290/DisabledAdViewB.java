/*
 * AdView that shows no ad: loading, readiness and binding all report false, createView returns
 * null and the ad height is zero.
 */
package com.mivorio.dev137436.app346290;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledAdViewB extends AdView
{
	public boolean loadInto(Activity activity, ViewGroup container, AdListener listener)
	{
		return false;
	}

	protected boolean isReady()
	{
		return false;
	}

	public View createView(LayoutInflater inflater)
	{
		return null;
	}

	protected boolean bindView(View view)
	{
		return false;
	}

	protected int getAdHeight()
	{
		return 0;
	}
}
