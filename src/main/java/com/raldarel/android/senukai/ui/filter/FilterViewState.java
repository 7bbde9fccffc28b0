/*
 * Keeps the filter screen's Operation and cart count across configuration changes and process
 * death, using Mosby's restorable view state. saveInstanceState and restoreInstanceState move both
 * values through a Bundle. The Parcelable methods write and read them in the same order, operation
 * first and then cart count. apply pushes the stored values back onto the view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.filters.Operation;

public class FilterViewState implements RestorableParcelableViewState<FilterView> {

    private static final String KEY_OPERATION = "key.operation";

    private static final String KEY_CART_COUNT = "key.cart.count";

    public static final Parcelable.Creator<FilterViewState> CREATOR = new Parcelable.Creator<FilterViewState>() {
        @Override
        public FilterViewState createFromParcel(Parcel in) {
            return new FilterViewState(in);
        }

        @Override
        public FilterViewState[] newArray(int size) {
            return new FilterViewState[size];
        }
    };

    public Operation operation = Operation.builder().build();

    public int cartCount = 0;

    @NonNull
    public Operation getOperation() {
        // Falls back to an empty built Operation, because restoring from a Bundle without the key
        // leaves the field null.
        return operation != null ? operation : Operation.builder().build();
    }

    @Override
    public RestorableViewState<FilterView> restoreInstanceState(Bundle bundle) {
        // A null bundle returns null instead of this, so nothing is restored.
        if (bundle == null) {
            return null;
        }

        operation = bundle.getParcelable(KEY_OPERATION);
        // A missing cart count key restores as 0.
        cartCount = bundle.getInt(KEY_CART_COUNT, 0);

        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        bundle.putParcelable(KEY_OPERATION, operation);
        bundle.putInt(KEY_CART_COUNT, cartCount);
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(operation, flags);
        dest.writeInt(cartCount);
    }

    @Override
    public void apply(FilterView view, boolean retained) {
        view.setOperation(operation);
        view.setCartCount(cartCount);
    }

    public FilterViewState() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Swapping the two reads would misread
     * the parcel.
     */
    public FilterViewState(Parcel in) {
        operation = in.readParcelable(Operation.class.getClassLoader());
        cartCount = in.readInt();
    }
}
