/*
 * Parcels an ARPromo as its headline string followed by its item list, and rebuilds it from the
 * Parcel in that same order.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_ARPromo extends $AutoValue_ARPromo {
    public static final Parcelable.Creator<AutoValue_ARPromo> CREATOR = new Parcelable.Creator<AutoValue_ARPromo>() {
        @Override
        public AutoValue_ARPromo createFromParcel(Parcel in) {
            // readArrayList returns a raw list whose elements are unchecked; they are ARProduct
            // values only because writeToParcel wrote getItems(). The class loader lets the Parcel
            // find their class.
            return new AutoValue_ARPromo(in.readString(), in.readArrayList(ARPromo.class.getClassLoader()));
        }

        @Override
        public AutoValue_ARPromo[] newArray(int size) {
            return new AutoValue_ARPromo[size];
        }
    };

    public AutoValue_ARPromo(final String headline, @Nullable final List<ARProduct> items) {
        super(headline, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getHeadline());
        dest.writeList(getItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
