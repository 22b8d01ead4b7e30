/*
 * Animation listener that hides its sliding panel with GONE when the animation ends; unlike
 * HideViewOnAnimationEnd, it keeps a strong reference to the panel.
 */
package com.mivorio.dev137436.app346290;

import android.view.View;
import android.view.animation.Animation;

final class SlidingPanelAnimationListener implements Animation.AnimationListener
{
	SlidingPanelAnimationListener(SlidingPanel slidingPanel)
	{
		panel = slidingPanel;
	}

	final SlidingPanel panel;

	public final void onAnimationEnd(Animation a)
	{
		panel.setVisibility(View.GONE);
	}

	public final void onAnimationRepeat(Animation a)
	{
	}

	public final void onAnimationStart(Animation a)
	{
	}
}
