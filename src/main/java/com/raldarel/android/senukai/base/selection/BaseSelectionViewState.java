/*
 * Keeps the selected list position so it survives recreation. It is saved to a Bundle under one
 * key or written to a Parcel as one int, and apply hands it back to the view through setSelected.
 * The default of -1 means nothing is selected.
 */
package com.raldarel.android.senukai.base.selection;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class BaseSelectionViewState<T>
        implements RestorableParcelableViewState<BaseSelectionView<T>> {

    public static final Creator<BaseSelectionViewState> CREATOR =
            new Creator<BaseSelectionViewState>() {
                @Override
                public BaseSelectionViewState createFromParcel(Parcel in) {
                    return new BaseSelectionViewState(in);
                }

                @Override
                public BaseSelectionViewState[] newArray(int size) {
                    return new BaseSelectionViewState[size];
                }
            };
    public int selectedPosition = -1;

    public BaseSelectionViewState() {
    }

    @Override
    public RestorableViewState<BaseSelectionView<T>> restoreInstanceState(
            Bundle in) {
        if (in == null) {
            // A null bundle gives no restored state.
            return null;
        }
        selectedPosition = in.getInt("key.selected.position");
        return this;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putInt("key.selected.position", selectedPosition);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only this int; the Parcel constructor reads it back in the same order.
        dest.writeInt(selectedPosition);

    }

    @Override
    public void apply(BaseSelectionView<T> view,
                      boolean retained) {
        // In the selection fragment this re-selects the row without firing the click relay, so the
        // checkout flow is not advanced again.
        view.setSelected(selectedPosition);
    }

    public BaseSelectionViewState(Parcel in) {
        selectedPosition = in.readInt();

    }
}
