/*
 * Holds no scanner data of its own: parceling writes and reads nothing, apply leaves the view
 * unchanged, and saving to a Bundle stores nothing. Restoring hands back this same object whenever
 * a Bundle is present, so the state object survives recreation without carrying any values.
 */
package com.raldarel.android.senukai.ui.scanner;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.base.location.LocationViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class ProductScannerViewState extends LocationViewState<ProductScannerView> {

    /**
     * Rebuilds the state through the Parcel constructor, which reads nothing, so any field added
     * later has to be read there in the same order writeToParcel writes it.
     */
    public static final Parcelable.Creator<ProductScannerViewState> CREATOR =
            new Parcelable.Creator<ProductScannerViewState>() {
                @Override
                public ProductScannerViewState createFromParcel(Parcel source) {
                    return new ProductScannerViewState(source);
                }

                @Override
                public ProductScannerViewState[] newArray(int size) {
                    return new ProductScannerViewState[size];
                }
            };

    public ProductScannerViewState() {
    }

    public ProductScannerViewState(Parcel in) {
    }

    @Override
    public void apply(ProductScannerView view, boolean retained) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public RestorableViewState<ProductScannerView> restoreInstanceState(Bundle savedInstanceState) {
        // Returns null when there is no Bundle to restore from; with any Bundle, even an empty
        // one, this instance is returned unchanged.
        if (savedInstanceState == null) {
            return null;
        }
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {

    }

}
