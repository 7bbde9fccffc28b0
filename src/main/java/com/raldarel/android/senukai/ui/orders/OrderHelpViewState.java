/*
 * Mosby view state for the order help screen that holds no data. apply leaves the view untouched,
 * and saving or parceling writes nothing. The parcel constructor reads nothing back, so both
 * constructors give equal, empty objects. restoreInstanceState returns null rather than this
 * instance.
 */
package com.raldarel.android.senukai.ui.orders;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class OrderHelpViewState implements RestorableParcelableViewState<OrderHelpView> {
  /**
   * The framework rebuilds instances through this creator. createFromParcel uses the parcel
   * constructor, which reads no bytes, matching writeToParcel, which writes none.
   */
  public static final Creator<OrderHelpViewState> CREATOR = new Creator<OrderHelpViewState>() {
    public OrderHelpViewState createFromParcel(Parcel parcel) {
      return new OrderHelpViewState(parcel);
    }

    public OrderHelpViewState[] newArray(int size) {
      return new OrderHelpViewState[size];
    }
  };

  public OrderHelpViewState() {
  }

  public OrderHelpViewState(Parcel parcel) {
  }

  public void apply(OrderHelpView orderHelpView, boolean retained) {
  }

  public int describeContents() {
    return 0;
  }

  public RestorableViewState<OrderHelpView> restoreInstanceState(Bundle bundle) {
    return null;
  }

  public void saveInstanceState(@NonNull Bundle bundle) {
  }

  public void writeToParcel(Parcel parcel, int flags) {
  }
}
