/*
 * Lets an androidx Pair of two Parcelable values travel through a Parcel, for example inside a
 * Bundle or Intent. writeToParcel writes first and then second, and the Parcel constructor reads
 * them back in that same order. Changing the order in one place means changing it in the other.
 */
package com.raldarel.android.senukai.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.util.Pair;

public class ParcelablePair<F extends Parcelable, S extends Parcelable> extends Pair<F, S> implements Parcelable {

    public static final Creator<ParcelablePair> CREATOR = new Creator<ParcelablePair>() {
        @Override
        public ParcelablePair createFromParcel(Parcel source) {
            return new ParcelablePair(source);
        }

        @Override
        public ParcelablePair[] newArray(int size) {
            return new ParcelablePair[size];
        }
    };

    public ParcelablePair(F first, S second) {
        super(first, second);
    }

    public ParcelablePair(Parcel in) {
        // The casts are unchecked: readParcelable returns whatever type was written, resolved with
        // this class's loader.
        super((F) in.readParcelable(ParcelablePair.class.getClassLoader()),
                (S) in.readParcelable(ParcelablePair.class.getClassLoader()));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(first, flags);
        dest.writeParcelable(second, flags);
    }
}
