/*
 * Writes and restores Coupon values through an Android Parcel in the order id, code, discount
 * amount. The nullable code is preceded by an int flag, 1 for null and 0 for present, which tells
 * the reader whether a string follows.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Coupon extends $AutoValue_Coupon {

    public AutoValue_Coupon(
            final long id,
            @Nullable final String code,
            final double discountAmount) {
        super(id, code, discountAmount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

        dest.writeLong(getId());
        // The flag is the reverse of the boolean style used elsewhere, since 1 means null here.
        // For example, a coupon with a null code writes only the flag 1 and no string.
        if (getCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCode());
        }
        dest.writeDouble(getDiscountAmount());
    }

    public static final Parcelable.Creator<AutoValue_Coupon> CREATOR
            = new Parcelable.Creator<AutoValue_Coupon>() {
        @Override
        public AutoValue_Coupon createFromParcel(Parcel in) {
            // Reads mirror the write order. When the flag is nonzero, readString is skipped so
            // that the double is read from the right position.
            return new AutoValue_Coupon(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble());
        }

        @Override
        public AutoValue_Coupon[] newArray(int size) {
            return new AutoValue_Coupon[size];
        }
    };
}
