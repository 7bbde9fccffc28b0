/*
 * View state for the search input screen that holds no data. Saving writes nothing to the Bundle
 * or the Parcel, apply leaves the view unchanged, and restoring from a Bundle returns null. The
 * Parcel constructor reads nothing back, which matches writeToParcel writing nothing.
 */
package com.raldarel.android.senukai.ui.search;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class SearchInputViewState implements RestorableParcelableViewState<SearchInputView> {

  public SearchInputViewState() {
  }

  public SearchInputViewState(Parcel in) {
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {

  }

  @Override public RestorableViewState<SearchInputView> restoreInstanceState(Bundle in) {
    return null;
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
  }

  @Override public void apply(SearchInputView view, boolean retained) {
  }

  /**
   * Android rebuilds Parcelable objects through this public static CREATOR; createFromParcel uses
   * the constructor that reads nothing, matching the empty writeToParcel.
   */
  public static final Parcelable.Creator<SearchInputViewState> CREATOR = new Parcelable.Creator<SearchInputViewState>() {
    @Override public SearchInputViewState createFromParcel(Parcel in) {
      return new SearchInputViewState(in);
    }

    @Override public SearchInputViewState[] newArray(int size) {
      return new SearchInputViewState[size];
    }
  };
}
