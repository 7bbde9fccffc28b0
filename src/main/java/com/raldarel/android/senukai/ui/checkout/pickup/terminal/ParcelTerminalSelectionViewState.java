/*
 * Saved differently from the pick-up state. saveInstanceState writes the two fields under separate
 * Bundle keys, and restoreInstanceState reads them back into this same instance and returns it.
 * The Parcel constructor and writeToParcel are used only when the object itself is parcelled, and
 * both write and read the terminals before the query.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The parcel terminals offered and the search query typed over them. The shown (filtered) list is
 * not kept: apply hands both back and the presenter filters again.
 */
public class ParcelTerminalSelectionViewState
    implements RestorableParcelableViewState<ParcelTerminalSelectionView> {

  public ArrayList<PickUpPoint> parcelTerminals;
  public String query;

  @Inject
  public ParcelTerminalSelectionViewState() {
    parcelTerminals = new ArrayList<>();
  }

  public ParcelTerminalSelectionViewState(Parcel in) {
    parcelTerminals = new ArrayList<>();
    // Pairs with writeTypedList below through PickUpPoint.PARCELABLE_CREATOR; the query follows
    // the list on both sides.
    in.readTypedList(parcelTerminals, PickUpPoint.PARCELABLE_CREATOR);
    query = in.readString();
  }

  public List<PickUpPoint> getParcelTerminals() {
    return parcelTerminals;
  }

  public void setParcelTerminals(List<PickUpPoint> parcelTerminals) {
    // Copies the list; a null argument throws, so callers must pass a list, even an empty one.
    this.parcelTerminals = new ArrayList<>(parcelTerminals);
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  @Override public void apply(ParcelTerminalSelectionView view, boolean retained) {
    view.setAvailableParcelTerminals(parcelTerminals);
    view.setQuery(query);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeTypedList(parcelTerminals);
    dest.writeString(query);
  }

  @Override public RestorableViewState<ParcelTerminalSelectionView> restoreInstanceState(
      Bundle in) {
    if (in == null) {
      return null;
    }
    // A missing key leaves null in that field, and apply then passes the null on to the view.
    parcelTerminals = in.getParcelableArrayList("key.parcel.terminals");
    query = in.getString("key.query");
    return this;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    // These keys must match the ones read in restoreInstanceState.
    out.putParcelableArrayList("key.parcel.terminals", parcelTerminals);
    out.putString("key.query", query);
  }

  public static final Parcelable.Creator<ParcelTerminalSelectionViewState> CREATOR =
      new Parcelable.Creator<ParcelTerminalSelectionViewState>() {
        @Override public ParcelTerminalSelectionViewState createFromParcel(Parcel source) {
          return new ParcelTerminalSelectionViewState(source);
        }

        @Override public ParcelTerminalSelectionViewState[] newArray(int size) {
          return new ParcelTerminalSelectionViewState[size];
        }
      };
}
