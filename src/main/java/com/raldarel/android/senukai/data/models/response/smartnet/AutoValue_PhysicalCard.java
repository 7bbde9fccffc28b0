/*
 * Makes the one-field card value parcelable with a null-safe layout. writeToParcel writes an int
 * marker, 0 when a card number is present and 1 when it is null, and writes the string only after
 * a 0. CREATOR reads the marker first to decide whether a string follows.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_PhysicalCard extends $AutoValue_PhysicalCard {

    public static final Parcelable.Creator<AutoValue_PhysicalCard> CREATOR = new Parcelable.Creator<AutoValue_PhysicalCard>() {
        @Override
        public AutoValue_PhysicalCard createFromParcel(Parcel in) {
            // A marker of 1 means nothing else was written, so no string is read and the number is
            // null, which keeps later reads aligned with the write side.
            return new AutoValue_PhysicalCard(in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_PhysicalCard[] newArray(int size) {
            return new AutoValue_PhysicalCard[size];
        }

    };

    public AutoValue_PhysicalCard(@Nullable String cardNumber) {
        super(cardNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getCardNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCardNumber());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
