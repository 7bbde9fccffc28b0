/*
 * A Mosby restorable view state for the onboarding container that holds no data. Saving, writing
 * to a Parcel and applying to a view do nothing, and restoring from a Bundle returns null. The
 * Parcel constructor reads nothing, so CREATOR rebuilds an empty instance.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class OnboardingContainerViewState implements RestorableParcelableViewState<OnboardingContainerView> {

  public OnboardingContainerViewState() {
  }

  public OnboardingContainerViewState(Parcel in) {
  }

  @Override
  public RestorableViewState<OnboardingContainerView> restoreInstanceState(Bundle in) {
    return null;
  }

  @Override
  public void saveInstanceState(@NonNull Bundle out) {

  }

  @Override
  public int describeContents() {
    // 0 means the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }

  @Override
  public void apply(OnboardingContainerView view, boolean retained) {

  }

  /**
   * A Parcelable needs a static CREATOR for the platform to rebuild instances. newArray returns an
   * array filled with nulls.
   */
  public static final Parcelable.Creator<OnboardingContainerViewState> CREATOR
      = new Parcelable.Creator<OnboardingContainerViewState>() {
    @Override
    public OnboardingContainerViewState createFromParcel(Parcel source) {
      return new OnboardingContainerViewState(source);
    }

    @Override
    public OnboardingContainerViewState[] newArray(int size) {
      return new OnboardingContainerViewState[size];
    }
  };
}
