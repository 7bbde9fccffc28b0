/*
 * Moves ARProduct values through an Android Parcel: writeToParcel writes the id, then each of the
 * four nullable strings behind an int flag, and CREATOR reads them back in the same order to
 * rebuild the object. Reading and writing must stay in lockstep, since a Parcel carries no field
 * names.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ARProduct extends $AutoValue_ARProduct {
    public static final Parcelable.Creator<AutoValue_ARProduct> CREATOR = new Parcelable.Creator<AutoValue_ARProduct>() {
        @Override
        public AutoValue_ARProduct createFromParcel(Parcel in) {
            // A flag of 0 means a string follows and 1 means null; the arguments are read as id,
            // name, photo, renderableUrl, updatedAt, and Java evaluates them left to right, which
            // keeps this order.
            return new AutoValue_ARProduct(in.readLong(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ARProduct[] newArray(int size) {
            return new AutoValue_ARProduct[size];
        }
    };

    public AutoValue_ARProduct(final long id, @Nullable final String name, @Nullable final String photo, @Nullable final String renderableUrl, @Nullable final String updatedAt) {
        super(id, name, photo, renderableUrl, updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getPhoto() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPhoto());
        }
        if (getRenderableUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRenderableUrl());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
