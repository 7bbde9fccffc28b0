/*
 * Concrete FilterSelection that is also Parcelable. writeToParcel writes type, keys and positions
 * in that order, and CREATOR reads them back in the same order into a new instance.
 */
package com.raldarel.android.senukai.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_FilterHelper_FilterSelection extends $AutoValue_FilterHelper_FilterSelection {
    public static final Parcelable.Creator<AutoValue_FilterHelper_FilterSelection> CREATOR = new Parcelable.Creator<AutoValue_FilterHelper_FilterSelection>() {
        @Override
        public AutoValue_FilterHelper_FilterSelection createFromParcel(Parcel in) {
            return new AutoValue_FilterHelper_FilterSelection(
                    in.readString(),
                    in.readArrayList(FilterHelper.FilterSelection.class.getClassLoader()),
                    in.readArrayList(FilterHelper.FilterSelection.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_FilterHelper_FilterSelection[] newArray(int size) {
            return new AutoValue_FilterHelper_FilterSelection[size];
        }
    };

    public AutoValue_FilterHelper_FilterSelection(String type,
                                                  List<String> keys,
                                                  List<Integer> positions) {
        super(type, keys, positions);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match createFromParcel; writing these in a different order would load
        // keys into positions on the reading side.
        dest.writeString(getType());
        dest.writeList(getKeys());
        dest.writeList(getPositions());
    }
}
