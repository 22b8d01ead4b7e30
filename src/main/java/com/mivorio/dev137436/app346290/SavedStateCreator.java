/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState from a Parcel and allocates arrays of
 * that type for the framework.
 */
package com.mivorio.dev137436.app346290;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel in)
	{
		return new SlidingPanel.SavedState(in, (byte)0);
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new SlidingPanel.SavedState[size];
	}
}
