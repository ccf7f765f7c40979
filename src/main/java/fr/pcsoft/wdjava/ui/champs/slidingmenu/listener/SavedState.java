/*
 * Keeps only what View.BaseSavedState stores; CREATOR is the Parcelable creator that Android uses
 * to rebuild it from a Parcel.
 */
package fr.pcsoft.wdjava.ui.champs.slidingmenu.listener;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved state of the sliding layout's views.
 */
public class SavedState extends View.BaseSavedState
{
  public static final Parcelable.Creator<SavedState> CREATOR=new SavedStateCreator();
  
  public SavedState(Parcel source)
  {
    super(source);
  }
}
