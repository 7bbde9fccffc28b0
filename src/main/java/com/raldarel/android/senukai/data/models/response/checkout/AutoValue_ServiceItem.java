/*
 * Parcels ServiceItem values as id, name, quantity, price, image URL, created-at and updated-at,
 * in that order. Each of the four nullable strings is preceded by an int flag, 1 for null and 0
 * when a string follows, and CREATOR reverses exactly this sequence. Adding or reordering a
 * property means changing writeToParcel and createFromParcel together.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ServiceItem extends $AutoValue_ServiceItem {

    public AutoValue_ServiceItem(
            final long id,
            @Nullable final String name,
            final int quantity,
            final double price,
            @Nullable final String imageUrl,
            @Nullable final String createdAt,
            @Nullable final String updatedAt) {
        super(id, name, quantity, price, imageUrl, createdAt, updatedAt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeLong(getId());
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        // quantity and price are primitives, so they are written directly with no null flag.
        dest.writeInt(getQuantity());
        dest.writeDouble(getPrice());
        if (getImageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImageUrl());
        }
        // createdAt and updatedAt are carried as plain strings, and no date parsing happens here.
        if (getCreatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedAt());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
    }

    public static final Parcelable.Creator<AutoValue_ServiceItem> CREATOR
            = new Parcelable.Creator<AutoValue_ServiceItem>() {
        @Override
        public AutoValue_ServiceItem createFromParcel(Parcel in) {
            // Each flag read decides whether the next readString happens, so for a null name the
            // next value read is quantity. A flag read out of order would shift every later field.
            return new AutoValue_ServiceItem(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt(),
                    in.readDouble(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ServiceItem[] newArray(int size) {
            return new AutoValue_ServiceItem[size];
        }
    };
}
