/*
 * View state for the confirmation screen that holds no data. Parceling writes and reads nothing,
 * saving to a bundle stores nothing, restoring returns null, and apply leaves the view unchanged.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import javax.inject.Inject;

public class ConfirmationViewState implements RestorableParcelableViewState<ConfirmationView> {

  @Inject public ConfirmationViewState() {
  }

  /**
   * CREATOR rebuilds an instance from a Parcel without reading anything, which matches
   * writeToParcel writing nothing.
   */
  public static final Parcelable.Creator<ConfirmationViewState> CREATOR = new Parcelable.Creator<ConfirmationViewState>() {
    @Override public ConfirmationViewState createFromParcel(Parcel in) {
      return new ConfirmationViewState(in);
    }

    @Override public ConfirmationViewState[] newArray(int size) {
      return new ConfirmationViewState[size];
    }
  };

  public ConfirmationViewState(Parcel in) {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
  }

  @Override public RestorableViewState<ConfirmationView> restoreInstanceState(Bundle bundle) {
    return null;
  }

  @Override public void saveInstanceState(@NonNull Bundle bundle) {
  }

  @Override public void apply(ConfirmationView view, boolean viewOnly) {
  }
}
