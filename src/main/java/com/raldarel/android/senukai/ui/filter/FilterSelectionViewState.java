/*
 * Holds the filter being edited and the cart count, and restores them into a recreated
 * FilterSelectionActivity. It saves them in two ways: to a Bundle under fixed keys, or as a
 * Parcelable through CREATOR. Both paths store the same two fields. apply pushes them back into
 * the view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.filters.Filter;

/**
 * Keeps the edited filter and the cart count across recreation, through a Bundle and as a
 * Parcelable.
 */
public class FilterSelectionViewState implements RestorableParcelableViewState<FilterSelectionView> {

    private static final String KEY_FILTER = "key.filter";

    private static final String KEY_CART_COUNT = "key.cart.count";

    /**
     * Rebuilds a state through the Parcel constructor, which reads the fields in the order
     * writeToParcel wrote them.
     */
    public static final Parcelable.Creator<FilterSelectionViewState> CREATOR = new Parcelable.Creator<FilterSelectionViewState>() {
        @Override
        public FilterSelectionViewState createFromParcel(Parcel in) {
            return new FilterSelectionViewState(in);
        }

        @Override
        public FilterSelectionViewState[] newArray(int size) {
            return new FilterSelectionViewState[size];
        }
    };

    public Filter filter;

    /**
     * Starts at 0 until setCartCount runs.
     */
    public int cartCount = 0;

    public FilterSelectionViewState() {
    }

    public FilterSelectionViewState(Parcel in) {
        // The filter must be read before the count, matching the order in writeToParcel.
        filter = in.readParcelable(Filter.class.getClassLoader());
        cartCount = in.readInt();
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    @Override
    public RestorableViewState<FilterSelectionView> restoreInstanceState(Bundle bundle) {
        // A null bundle returns null rather than this, signalling that nothing was restored.
        if (bundle == null) {
            return null;
        }
        filter = bundle.getParcelable(KEY_FILTER);
        // Falls back to 0 when the key is absent.
        cartCount = bundle.getInt(KEY_CART_COUNT, 0);
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        bundle.putParcelable(KEY_FILTER, filter);
        bundle.putInt(KEY_CART_COUNT, cartCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(filter, flags);
        dest.writeInt(cartCount);
    }

    @Override
    public void apply(FilterSelectionView view, boolean retained) {
        // A null filter is skipped so the view is never handed null. The count is applied either
        // way.
        if (filter != null) {
            view.setFilter(filter);
        }
        view.setCartCount(cartCount);
    }
}
