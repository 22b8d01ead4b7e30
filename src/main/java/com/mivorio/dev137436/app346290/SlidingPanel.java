package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	private int duration = 300;
    private boolean open = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableResources.SlidingPanel, 0, 0);
        // Only attribute index 0 is read; duration falls back to 300 when the attribute is unset.
        duration = ta.getInt(0, 300);
        // The TypedArray must be recycled and not used after this line.
        ta.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
        String message = "SlidingPanel construct isOpen: " + open;
    }

    Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);
    
}
