/*
 * Parcelable form of DeliveryOption: writeToParcel and CREATOR handle identifier, period, price
 * and imageUrl in one fixed order, and only period, the one nullable field, is preceded by a
 * presence flag.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_DeliveryOption extends $AutoValue_DeliveryOption {

    public static final Parcelable.Creator<AutoValue_DeliveryOption> CREATOR
            = new Parcelable.Creator<AutoValue_DeliveryOption>() {
        @Override
        public AutoValue_DeliveryOption createFromParcel(Parcel in) {
            // Example: a null period was written as the int 1 alone, so readInt() returns 1 and
            // null is passed without reading a string; a period "3" was written as 0 followed by
            // "3".
            return new AutoValue_DeliveryOption(
                    in.readString(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readDouble(),
                    in.readString());
        }

        @Override
        public AutoValue_DeliveryOption[] newArray(int size) {
            return new AutoValue_DeliveryOption[size];
        }
    };

    public AutoValue_DeliveryOption(
            String identifier,
            @Nullable String period,
            double price,
            String imageUrl) {
        super(identifier, period, price, imageUrl);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getIdentifier());
        // Flag 1 means null and 0 means a string follows; this must mirror the check in
        // createFromParcel.
        if (getPeriod() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPeriod());
        }
        dest.writeDouble(getPrice());
        dest.writeString(getImageUrl());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
