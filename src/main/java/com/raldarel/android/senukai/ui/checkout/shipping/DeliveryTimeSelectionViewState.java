/*
 * A Mosby view state for the delivery time screen that holds no data. Parcel writing and reading,
 * bundle saving and apply all do nothing, and restoreInstanceState returns null instead of a
 * restored state. What the screen shows comes from the fragment arguments, not from this object.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class DeliveryTimeSelectionViewState implements RestorableParcelableViewState<DeliveryTimeSelectionView> {

    /**
     * The CREATOR that Parcelable requires; it rebuilds an instance through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<DeliveryTimeSelectionViewState> CREATOR = new Parcelable.Creator<DeliveryTimeSelectionViewState>() {
        @Override
        public DeliveryTimeSelectionViewState createFromParcel(Parcel source) {
            return new DeliveryTimeSelectionViewState(source);
        }

        @Override
        public DeliveryTimeSelectionViewState[] newArray(int size) {
            return new DeliveryTimeSelectionViewState[size];
        }
    };

    public DeliveryTimeSelectionViewState() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing, and the two must stay in step if fields
     * are ever added.
     */
    public DeliveryTimeSelectionViewState(Parcel in) {
    }

    @Override
    public void apply(DeliveryTimeSelectionView view, boolean retained) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public RestorableViewState<DeliveryTimeSelectionView> restoreInstanceState(Bundle bundle) {
        // Returns null, so nothing is taken from the bundle.
        return null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
