/*
 * Animation listener that sets a view to GONE when the animation ends. The view is held through a
 * WeakReference so the listener does not keep it alive, and nothing happens if the view has
 * already been collected.
 */
package com.mivorio.dev137436.app346290;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideViewOnAnimationEnd implements Animation.AnimationListener
{
	final WeakReference<View> viewRef;
	final int visibility;

	public HideViewOnAnimationEnd(View v)
	{
		this.viewRef = new WeakReference<View>(v);
		// The only constructor fixes the target visibility to GONE.
		this.visibility = View.GONE;
	}

	public final void onAnimationEnd(Animation animation)
	{
		final View view = this.viewRef.get();
		if (view != null)
		{
			view.setVisibility(visibility);
		}
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
	}
}
