/*
 * Makes RetailProduct Parcelable so it can be passed between Android components. writeToParcel
 * writes status as a string and storeId as a long. Every nullable property gets an int flag, 1 for
 * null, or 0 followed by the value. CREATOR reads these back in exactly the same order, so any
 * change to one side must be made to the other.
 */
package com.raldarel.android.senukai.data.models.response.retail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

/**
 * The only concrete class in the chain; both Builder.build() and CREATOR create this type.
 */
final class AutoValue_RetailProduct extends $AutoValue_RetailProduct {

    public AutoValue_RetailProduct(
            String status,
            final @Nullable Integer errorCode,
            final @Nullable String item,
            final long storeId,
            final @Nullable String storeName,
            final @Nullable String storeAddress,
            final @Nullable String unit,
            final @Nullable Integer balance,
            final @Nullable String price) {
        super(
                status,
                errorCode,
                item,
                storeId,
                storeName,
                storeAddress,
                unit,
                balance,
                price);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Written with no null flag, because the superclass constructor ensures status is never
        // null.
        out.writeString(getStatus());
        // Flag convention for every nullable property: 1 means null and no value follows; 0 means
        // the value comes next.
        if (getErrorCode() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(getErrorCode());
        }
        if (getItem() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getItem());
        }
        // No flag, since the primitive id is always present.
        out.writeLong(getStoreId());
        if (getStoreName() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getStoreName());
        }
        if (getStoreAddress() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getStoreAddress());
        }
        if (getUnit() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getUnit());
        }
        if (getBalance() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeInt(getBalance());
        }
        if (getPrice() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(getPrice());
        }
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_RetailProduct> CREATOR
            = new Parcelable.Creator<AutoValue_RetailProduct>() {
        @Override
        public AutoValue_RetailProduct createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the reads follow parcel order, each
            // flag coming before its value. If errorCode was null, the first readInt returns 1,
            // the argument becomes null, and the next read is already item's flag.
            return new AutoValue_RetailProduct(
                    in.readString(),
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readInt() : null,
                    in.readInt() == 0 ? in.readString() : null
            );
        }
        @Override
        public AutoValue_RetailProduct[] newArray(int size) {
            // Called by the Parcelable framework to size arrays; the elements stay null until
            // filled.
            return new AutoValue_RetailProduct[size];
        }
    };

}
