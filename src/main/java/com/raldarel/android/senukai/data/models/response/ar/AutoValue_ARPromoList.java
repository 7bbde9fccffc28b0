/*
 * Parcels an ARPromoList by writing its promo list with writeList and reading it back with
 * readArrayList into a new instance.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_ARPromoList extends $AutoValue_ARPromoList {
    public static final Parcelable.Creator<AutoValue_ARPromoList> CREATOR = new Parcelable.Creator<AutoValue_ARPromoList>() {
        @Override
        public AutoValue_ARPromoList createFromParcel(Parcel in) {
            // Each ARPromo element is itself Parcelable, so the list is rebuilt element by element
            // with this class loader; a null list round-trips as null.
            return new AutoValue_ARPromoList(in.readArrayList(ARPromoList.class.getClassLoader()));
        }

        @Override
        public AutoValue_ARPromoList[] newArray(int size) {
            return new AutoValue_ARPromoList[size];
        }
    };

    public AutoValue_ARPromoList(@Nullable final List<ARPromo> promos) {
        super(promos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getPromos());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
