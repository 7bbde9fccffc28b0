/*
 * Parcelable form of Resource: writeToParcel writes the id and then the nullable type, and CREATOR
 * reads them back in that order.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Resource extends $AutoValue_Resource {
    public static final Parcelable.Creator<AutoValue_Resource> CREATOR = new Parcelable.Creator<AutoValue_Resource>() {
        @Override
        public AutoValue_Resource createFromParcel(Parcel in) {
            return new AutoValue_Resource(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_Resource[] newArray(int size) {
            return new AutoValue_Resource[size];
        }
    };

    public AutoValue_Resource(long id, @Nullable String type) {
        super(id, type);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        if (getType() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getType());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
