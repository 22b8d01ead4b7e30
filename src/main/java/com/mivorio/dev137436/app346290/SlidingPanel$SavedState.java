package com.mivorio.dev137436.app346290;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

class SlidingPanel$SavedState extends View.BaseSavedState {
    int savedValue;
    
    /**
     * Reads the superclass state before the int, the same order writeToParcel writes them.
     */
    private SlidingPanel$SavedState(Parcel source) {
        super(source);
        savedValue = source.readInt();
    }

    SlidingPanel$SavedState(Parcel source, byte ignored) {
        this(source);
    }
    
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();

    @Override
    public void writeToParcel(Parcel out, int flags){
        super.writeToParcel(out, flags);
        out.writeInt(this.savedValue);
    }
}
