/*
 * Parcelable form of DiscountCoupon, in which all five fields are nullable strings. Each field is
 * written as an int flag, 1 for null or 0 followed by the string, in the order couponCode, amount,
 * description, validUntil, infoUrl. CREATOR reads five flag-and-string pairs in that same order
 * and passes them straight to the constructor.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_DiscountCoupon extends $AutoValue_DiscountCoupon {

    public static final Parcelable.Creator<AutoValue_DiscountCoupon> CREATOR
            = new Parcelable.Creator<AutoValue_DiscountCoupon>() {
        @Override
        public AutoValue_DiscountCoupon createFromParcel(Parcel in) {
            // Each conditional reads its flag first, and only a 0 triggers the readString, so a
            // null field consumes just one int; the constructor's argument order decides which
            // flag belongs to which field.
            return new AutoValue_DiscountCoupon(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_DiscountCoupon[] newArray(int size) {
            return new AutoValue_DiscountCoupon[size];
        }
    };

    public AutoValue_DiscountCoupon(
            @Nullable String couponCode,
            @Nullable String amount,
            @Nullable String description,
            @Nullable String validUntil,
            @Nullable String infoUrl) {
        super(couponCode, amount, description, validUntil, infoUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering any of these blocks without changing createFromParcel to match would shift
        // every later value into the wrong field.
        if (getCouponCode() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCouponCode());
        }
        if (getAmount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getAmount());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        if (getValidUntil() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getValidUntil());
        }
        if (getInfoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getInfoUrl());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
