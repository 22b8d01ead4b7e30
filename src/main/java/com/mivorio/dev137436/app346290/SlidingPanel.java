/*
 * A LinearLayout that reads a duration attribute, loads a fade animation, and carries one
 * open/closed flag through saving and restoring the view's state. The flag travels as an int in
 * the nested SavedState, which appends it after the parent view's saved fields.
 */
package com.mivorio.dev137436.app346290;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
	private int duration = 300;
    private boolean open = false;
    private Animation fadeAnimation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // Only the duration attribute is read; it falls back to 300 when the attribute is unset.
        duration = ta.getInt(R.styleable.SlidingPanel_duration, 300);
        ta.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    Animation.AnimationListener animationListener = new SlidingPanelAnimationListener(this);

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Stored as 1 or 0 because SavedState holds an int; on restore only 1 counts as open.
        state.savedValue = open ? 1 : 0;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the object built by onSaveInstanceState; a Parcelable of another type would
        // throw ClassCastException here.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        open = savedState.savedValue == 1;
    }

    static class SavedState extends View.BaseSavedState {
        int savedValue;
    
        private SavedState(Parcel source) {
            super(source);
            // Reads the int at the same position where writeToParcel wrote it, right after the
            // parent's data; changing one order without the other corrupts the flag.
            savedValue = source.readInt();
        }

        SavedState(Parcel source, byte ignored) {
            this(source);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }
    
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        @Override
        public void writeToParcel(Parcel out, int flags){
            super.writeToParcel(out, flags);
            out.writeInt(this.savedValue);
        }
    }
}
