/*
 * Parcelable creator that rebuilds a SavedState from a Parcel and allocates empty SavedState
 * arrays of a requested size.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<SavedState>
{
  @Override
  public SavedState createFromParcel(Parcel source)
  {
    return new SavedState(source);
  }
  
  @Override
  public SavedState[] newArray(int size)
  {
    return new SavedState[size];
  }
  
}
