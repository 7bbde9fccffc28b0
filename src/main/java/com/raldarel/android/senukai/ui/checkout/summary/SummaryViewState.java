/*
 * Holds no data. It meets the Mosby restorable, parcelable view-state contract with no-op save,
 * apply and write, so restoring or unparcelling only reproduces an empty state.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class SummaryViewState
    implements RestorableParcelableViewState<SummaryView>
{

  @Override
  public void apply(SummaryView paramView, boolean paramBoolean) {}

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public RestorableViewState<SummaryView> restoreInstanceState(Bundle paramBundle)
  {
    // A null bundle means nothing was saved, so null reports that there is nothing to restore. Any
    // bundle returns this same empty instance, because there is nothing to read back.
    if (paramBundle == null) {
      return null;
    }
    return this;
  }

  @Override
  public void saveInstanceState(@NonNull Bundle paramBundle) {}

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt) {}

  /**
   * Lets Android rebuild the state from a parcel. Since writeToParcel writes nothing, the parcel
   * constructor reads nothing.
   */
  public static final Creator<SummaryViewState> CREATOR = new Creator<SummaryViewState>()
  {
    @Override
    public SummaryViewState createFromParcel(Parcel paramAnonymousParcel)
    {
      return new SummaryViewState(paramAnonymousParcel);
    }

    @Override
    public SummaryViewState[] newArray(int paramAnonymousInt)
    {
      return new SummaryViewState[paramAnonymousInt];
    }
  };

  public SummaryViewState() {}

  public SummaryViewState(Parcel paramParcel) {}

}
