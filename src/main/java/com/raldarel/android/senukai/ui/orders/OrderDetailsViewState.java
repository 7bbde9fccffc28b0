/*
 * Mosby view state for the order details screen that carries no data. Its constructors,
 * writeToParcel and saveInstanceState store or read nothing, and apply leaves the view unchanged.
 * CREATOR rebuilds it through the Parcel constructor, which reads nothing, matching writeToParcel,
 * which writes nothing.
 */
package com.raldarel.android.senukai.ui.orders;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class OrderDetailsViewState implements RestorableParcelableViewState<OrderDetailsView> {

    public static final Parcelable.Creator<OrderDetailsViewState> CREATOR = new Parcelable.Creator<OrderDetailsViewState>() {
        @Override
        public OrderDetailsViewState createFromParcel(Parcel source) {
            return new OrderDetailsViewState(source);
        }

        @Override
        public OrderDetailsViewState[] newArray(int size) {
            return new OrderDetailsViewState[size];
        }
    };

    public OrderDetailsViewState() {
        // empty
    }

    public OrderDetailsViewState(Parcel in) {
        // empty
    }

    @Override
    public RestorableViewState<OrderDetailsView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // empty
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // empty
    }

    @Override
    public void apply(OrderDetailsView view, boolean retained) {
        // empty
    }
}
