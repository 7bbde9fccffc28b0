/*
 * Parcels an ARProductResponse by writing its single item as a nested Parcelable and reading it
 * back with a class loader from this package.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ARProductResponse extends $AutoValue_ARProductResponse {
    public static final Parcelable.Creator<AutoValue_ARProductResponse> CREATOR = new Parcelable.Creator<AutoValue_ARProductResponse>() {
        @Override
        public AutoValue_ARProductResponse createFromParcel(Parcel in) {
            // The class loader lets the Parcel find the item's concrete class; a null item written
            // by writeParcelable reads back as null.
            return new AutoValue_ARProductResponse((ARProduct) in.readParcelable(ARProductResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_ARProductResponse[] newArray(int size) {
            return new AutoValue_ARProductResponse[size];
        }
    };

    public AutoValue_ARProductResponse(@Nullable final ARProduct item) {
        super(item);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getItem(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
