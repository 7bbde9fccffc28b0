/*
 * Survives recreation of the pick-up step by storing itself whole. saveInstanceState puts this
 * object into the Bundle as one Parcelable, and restoreInstanceState returns the copy rebuilt
 * through CREATOR instead of filling this instance. Each constructor and setClaimers leave
 * claimers as a non-null list.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.data.models.response.checkout.ShippingMethodIdentifier;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The pick-up step's shipping method, chosen point, claimers and chosen claimer. apply sets the
 * method first: the point's card depends on it.
 */
public class PickupDeliveryViewState implements RestorableParcelableViewState<PickupDeliveryView> {

  /**
   * Bundle key under which the whole state is stored and read back.
   */
  private static final String KEY_VIEW_STATE = "key.pickup.delivery.view.state";

  public ShippingMethodIdentifier shippingMethod;
  public PickUpPoint pickUpPoint;
  public Address claimer;
  public ArrayList<Address> claimers;

  @Inject
  public PickupDeliveryViewState() {
    claimers = new ArrayList<>();
  }

  public PickupDeliveryViewState(Parcel in) {
    // Fields are read in the order writeToParcel writes them: method, point, claimer, claimers.
    // Reordering either side would mix them up. The method enum travels as Serializable.
    shippingMethod = (ShippingMethodIdentifier) in.readSerializable();
    pickUpPoint = in.readParcelable(PickUpPoint.class.getClassLoader());
    claimer = in.readParcelable(Address.class.getClassLoader());
    claimers = new ArrayList<>();
    in.readList(claimers, Address.class.getClassLoader());
  }

  public ShippingMethodIdentifier getShippingMethod() {
    return shippingMethod;
  }

  public void setShippingMethod(ShippingMethodIdentifier shippingMethod) {
    this.shippingMethod = shippingMethod;
  }

  public void setPickUpPoint(PickUpPoint pickUpPoint) {
    this.pickUpPoint = pickUpPoint;
  }

  public Address getClaimer() {
    return claimer;
  }

  public void setClaimer(Address claimer) {
    this.claimer = claimer;
  }

  public void setClaimers(List<Address> claimers) {
    // Copies the list, so later changes to the caller's list don't reach the saved state; null
    // becomes an empty list.
    this.claimers = claimers != null ? new ArrayList<>(claimers) : new ArrayList<>();
  }

  @Override public void apply(PickupDeliveryView view, boolean retained) {
    if (shippingMethod != null) {
      view.setShippingMethod(shippingMethod);
    }
    view.setClaimers(claimers);
    view.setPickUpPoint(pickUpPoint);
    // Passes false, unlike the presenter's call for a user's choice, which passes true; claimer
    // and point may be null here.
    view.setClaimer(claimer, false);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(shippingMethod);
    dest.writeParcelable(pickUpPoint, flags);
    dest.writeParcelable(claimer, flags);
    dest.writeList(claimers);
  }

  @Override public RestorableViewState<PickupDeliveryView> restoreInstanceState(Bundle in) {
    if (in == null) {
      return null;
    }
    // Null when the key is absent; otherwise a fresh object built from the parcel, not this
    // instance.
    return in.getParcelable(KEY_VIEW_STATE);
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    out.putParcelable(KEY_VIEW_STATE, this);
  }

  /**
   * Parcelable needs this so the Bundle can rebuild the state through the parcel constructor.
   */
  public static final Parcelable.Creator<PickupDeliveryViewState> CREATOR =
      new Parcelable.Creator<PickupDeliveryViewState>() {
        @Override public PickupDeliveryViewState createFromParcel(Parcel source) {
          return new PickupDeliveryViewState(source);
        }

        @Override public PickupDeliveryViewState[] newArray(int size) {
          return new PickupDeliveryViewState[size];
        }
      };
}
