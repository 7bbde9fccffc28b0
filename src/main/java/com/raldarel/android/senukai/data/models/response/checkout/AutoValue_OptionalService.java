/*
 * Parcels OptionalService values as id, optional name, price and ordered flag, in that fixed
 * order. The name carries a leading int, 1 for null and 0 for present. ordered is stored as 1 or
 * 0, and only 1 reads back as true. CREATOR must read in the same order that writeToParcel writes.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_OptionalService extends $AutoValue_OptionalService {

    public AutoValue_OptionalService(
            final long id,
            @Nullable final String name,
            final double price,
            final boolean ordered) {
        super(id, name, price, ordered);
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
        dest.writeDouble(getPrice());
        // A service with ordered true writes 1, which createFromParcel turns back into true with
        // its == 1 test; any other stored int would read as false.
        dest.writeInt(isOrdered() ?
                1 : 0);
    }

    public static final Parcelable.Creator<AutoValue_OptionalService> CREATOR
            = new Parcelable.Creator<AutoValue_OptionalService>() {
        @Override
        public AutoValue_OptionalService createFromParcel(Parcel in) {
            return new AutoValue_OptionalService(
                    in.readLong(),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readDouble(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_OptionalService[] newArray(int size) {
            return new AutoValue_OptionalService[size];
        }
    };
}
