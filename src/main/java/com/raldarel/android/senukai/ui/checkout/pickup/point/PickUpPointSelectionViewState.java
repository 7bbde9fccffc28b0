/*
 * Holds the shown pick-up points so Mosby can put them back on a recreated view through apply. It
 * can be saved as a Parcel through writeToParcel and CREATOR, or in a Bundle under one key through
 * saveInstanceState and restoreInstanceState.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class PickUpPointSelectionViewState
    implements RestorableParcelableViewState<PickUpPointSelectionView> {

  public List<PickUpPoint> pickUpPoints;

  public PickUpPointSelectionViewState() {
    pickUpPoints = new ArrayList<>();
  }

  /**
   * Filling the existing list keeps it an ArrayList, which the cast in saveInstanceState relies
   * on, and avoids sharing the caller's list.
   */
  public void setPickUpPoints(final List<PickUpPoint> pickUpPoints) {
    this.pickUpPoints.clear();
    this.pickUpPoints.addAll(pickUpPoints);
  }

  @Override public void apply(PickUpPointSelectionView view, boolean retained) {
    // The copy is needed because apply leads back to setPickUpPoints here. Clearing this list and
    // then adding from that same list would leave it empty.
    view.setPickUpPoints(new ArrayList<>(pickUpPoints));
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(pickUpPoints);
  }

  @Override public RestorableViewState<PickUpPointSelectionView> restoreInstanceState(
      Bundle state
  ) {
    if (state == null) {
      // A null bundle gives null instead of this view state.
      return null;
    }
    this.pickUpPoints = state.getParcelableArrayList("key.pick.up.points");
    return this;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    out.putParcelableArrayList("key.pick.up.points", (ArrayList<? extends Parcelable>) pickUpPoints);
  }

  public PickUpPointSelectionViewState(Parcel in) {
    this.pickUpPoints = new ArrayList<>();
    this.pickUpPoints.clear();
    in.readTypedList(pickUpPoints, PickUpPoint.PARCELABLE_CREATOR);
  }

  public static final Creator<PickUpPointSelectionViewState> CREATOR =
      new Creator<PickUpPointSelectionViewState>() {
    @Override public PickUpPointSelectionViewState createFromParcel(Parcel source) {
      return new PickUpPointSelectionViewState(source);
    }

    @Override public PickUpPointSelectionViewState[] newArray(int size) {
      return new PickUpPointSelectionViewState[size];
    }
  };
}
