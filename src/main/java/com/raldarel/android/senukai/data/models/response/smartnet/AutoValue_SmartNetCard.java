/*
 * Makes the card value parcelable by writing its fields in a fixed order and reading them back in
 * that same order through CREATOR. Each nullable string is preceded by an int marker, 0 for a
 * value and 1 for null, while the two nested values go through writeParcelable and readParcelable.
 * Adding or reordering a field needs the same change in writeToParcel and createFromParcel, or
 * every later read is misaligned.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SmartNetCard extends $AutoValue_SmartNetCard {

    public static final Parcelable.Creator<AutoValue_SmartNetCard> CREATOR = new Parcelable.Creator<AutoValue_SmartNetCard>() {
        @Override
        public AutoValue_SmartNetCard createFromParcel(Parcel in) {
            // Java evaluates constructor arguments left to right, so the reads run in parameter
            // order: id, then five marker-and-string pairs, then the physical card and the
            // barcode, both resolved with SmartNetCard's class loader.
            return new AutoValue_SmartNetCard(in.readLong(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (PhysicalCard) in.readParcelable(SmartNetCard.class.getClassLoader()), (Barcode) in.readParcelable(SmartNetCard.class.getClassLoader()));
        }

        @Override
        public AutoValue_SmartNetCard[] newArray(int size) {
            return new AutoValue_SmartNetCard[size];
        }

    };

    public AutoValue_SmartNetCard(long id, @Nullable String cardNumber, @Nullable String shortCardNumber, @Nullable String state, @Nullable String balanceString, @Nullable String managePhysicalCardUrl, @Nullable PhysicalCard physicalCard, @Nullable Barcode barcode) {
        super(id, cardNumber, shortCardNumber, state, balanceString, managePhysicalCardUrl, physicalCard, barcode);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a primitive long, so it is written without a null marker and is always read
        // back.
        dest.writeLong(getId());
        if (getCardNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCardNumber());
        }
        if (getShortCardNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShortCardNumber());
        }
        if (getState() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getState());
        }
        if (getBalanceString() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getBalanceString());
        }
        if (getManagePhysicalCardUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getManagePhysicalCardUrl());
        }
        // writeParcelable records a null value itself, so a card without a physical card or
        // barcode reads back with null in that slot.
        dest.writeParcelable(getPhysicalCard(), flags);
        dest.writeParcelable(getBarcode(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
