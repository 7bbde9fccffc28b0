/*
 * Parcelable form of Pricing. regular is a primitive double written bare; reduced and
 * discountedAmount are boxed Doubles, and activePriceTypeString and discount are strings. Each of
 * those four nullable fields is preceded by an int flag, 1 for null or 0 when its value follows,
 * and writeToParcel and CREATOR process all five fields in the same order.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Pricing extends $AutoValue_Pricing {

    public static final Parcelable.Creator<AutoValue_Pricing> CREATOR
            = new Parcelable.Creator<AutoValue_Pricing>() {
        @Override
        public AutoValue_Pricing createFromParcel(Parcel in) {
            // Flagged doubles are read with readDouble and boxed through Double.valueOf, so a
            // reduced price of 19.99 that is present comes back as a Double, while a flag of 1
            // yields null.
            return new AutoValue_Pricing(
                    in.readDouble(),
                    (in.readInt() == 0) ? Double.valueOf(in.readDouble()) : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? Double.valueOf(in.readDouble()) : null);
        }

        @Override
        public AutoValue_Pricing[] newArray(int size) {
            return new AutoValue_Pricing[size];
        }
    };

    public AutoValue_Pricing(
            double regular,
            @Nullable Double reduced,
            @Nullable String activePriceTypeString,
            @Nullable String discount,
            @Nullable Double discountedAmount) {
        super(regular, reduced, activePriceTypeString, discount, discountedAmount);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(getRegular());
        if (getReduced() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Auto-unboxing here is reached only after the null check above, so a null reduced is
            // never unboxed.
            dest.writeDouble(getReduced());
        }
        if (getActivePriceTypeString() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getActivePriceTypeString());
        }
        if (getDiscount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDiscount());
        }
        if (getDiscountedAmount() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeDouble(getDiscountedAmount());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
