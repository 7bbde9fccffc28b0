/*
 * Keeps the selected list position of the address screen next to the base class's saved data,
 * through both Bundle and Parcel saving. The position is written and read alongside the base state
 * in each path. apply pushes it back to the view after the base state has been applied.
 */
package com.raldarel.android.senukai.ui.checkout.address;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.base.view.viewstate.lci.AbsParcelableLciViewState;
import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.AddressesPresentationModel;

public class AddressSelectionViewState extends ParcelableDataLciViewState<AddressesPresentationModel, AddressSelectionView> {

    /**
     * Stays -1 until setSelectedPosition sets a position or a saved state restores one.
     */
    public int selectedPosition = -1;

    public static final Parcelable.Creator<AddressSelectionViewState> CREATOR = new Parcelable.Creator<AddressSelectionViewState>() {
        @Override
        public AddressSelectionViewState createFromParcel(Parcel source) {
            return new AddressSelectionViewState(source);
        }

        @Override
        public AddressSelectionViewState[] newArray(int size) {
            return new AddressSelectionViewState[size];
        }
    };

    public AddressSelectionViewState() {
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        out.putInt("key.selected.position", selectedPosition);
        super.saveInstanceState(out);
    }

    @Override
    public AbsParcelableLciViewState<AddressesPresentationModel, AddressSelectionView> restoreInstanceState(Bundle in) {
        // A Bundle that lacks this key restores the position as 0, not -1, since getInt defaults
        // to 0.
        selectedPosition = in.getInt("key.selected.position");
        return super.restoreInstanceState(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, and the Parcel constructor reads it after super(in); the
        // two orders must match or the fields are read into the wrong places.
        dest.writeInt(selectedPosition);
    }

    @Override
    public void apply(AddressSelectionView view, boolean retained) {
        super.apply(view, retained);
        view.setSelected(selectedPosition, false);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public AddressSelectionViewState(Parcel in) {
        super(in);
        this.selectedPosition = in.readInt();
    }
}
