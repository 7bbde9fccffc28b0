/*
 * Parcelable form of Photo: writeToParcel writes its single url string and CREATOR reads it back
 * to rebuild the instance.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Photo extends $AutoValue_Photo {

    public static final Parcelable.Creator<AutoValue_Photo> CREATOR
            = new Parcelable.Creator<AutoValue_Photo>() {
        @Override
        public AutoValue_Photo createFromParcel(Parcel in) {
            return new AutoValue_Photo(
                    in.readString());
        }

        @Override
        public AutoValue_Photo[] newArray(int size) {
            return new AutoValue_Photo[size];
        }
    };

    public AutoValue_Photo(
            String url) {
        super(url);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written without a null flag, which matches the plain readString in createFromParcel.
        dest.writeString(getUrl());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

}
