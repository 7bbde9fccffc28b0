/*
 * Parcelable form of Variant, whose eleven fields are written by writeToParcel and read by CREATOR
 * in one shared order. The id is a long, price and regularPrice are bare doubles, and
 * isSellableOnline is an int 1 or 0. name, savings, createdAt and updatedAt are strings behind an
 * int presence flag, photos goes through writeList, and inventory and pricing are nested
 * Parcelables that lay out their own contents.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Variant extends $AutoValue_Variant {

    public static final Parcelable.Creator<AutoValue_Variant> CREATOR
            = new Parcelable.Creator<AutoValue_Variant>() {
        @Override
        public AutoValue_Variant createFromParcel(Parcel in) {
            // Reads mirror the writes one for one; for example, a variant with a null name is read
            // as the long id, the flag 1 and then price, because no name string was written.
            return new AutoValue_Variant(
                    in.readLong(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readDouble(),
                    in.readArrayList(Variant.class.getClassLoader()),
                    in.readParcelable(Variant.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readDouble(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readParcelable(Variant.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_Variant[] newArray(int size) {
            return new AutoValue_Variant[size];
        }
    };

    public AutoValue_Variant(
            long id,
            @Nullable String name,
            double price,
            @Nullable List<Photo> photos,
            @Nullable Inventory inventory,
            boolean isSellableOnline,
            double regularPrice,
            @Nullable String savings,
            @Nullable Pricing pricing,
            @Nullable String createdAt,
            @Nullable String updatedAt) {
        super(id, name, price, photos, inventory, isSellableOnline, regularPrice, savings, pricing,
                createdAt, updatedAt);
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
        dest.writeDouble(getPrice());
        dest.writeList(getPhotos());
        dest.writeParcelable(getInventory(), flags);
        // Only 1 is read back as true, so writing 1 or 0 keeps the boolean exact.
        dest.writeInt(getIsSellableOnline() ? 1 : 0);
        dest.writeDouble(getRegularPrice());
        if (getSavings() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSavings());
        }
        // pricing is written after savings and before the two date strings, which is the same slot
        // its readParcelable holds in createFromParcel.
        dest.writeParcelable(getPricing(), flags);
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

    @Override
    public int describeContents() {
        return 0;
    }

}
