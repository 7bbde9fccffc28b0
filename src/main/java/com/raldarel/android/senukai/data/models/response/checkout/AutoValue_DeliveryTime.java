/*
 * Parcels DeliveryTime values as an id followed by an optional interval string. The interval gets
 * a leading int flag, 1 when null and 0 when a string follows, and CREATOR reads the same sequence
 * back.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_DeliveryTime extends $AutoValue_DeliveryTime {

    public AutoValue_DeliveryTime(final long id, @Nullable final String interval) {
        super(id, interval);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {

        dest.writeLong(getId());
        // The flag tells the reader whether to call readString; for id 5 with a null interval, the
        // parcel holds just 5L and then 1.
        if (getInterval() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getInterval());
        }
    }

    public static final Parcelable.Creator<AutoValue_DeliveryTime> CREATOR
            = new Parcelable.Creator<AutoValue_DeliveryTime>() {
        @Override
        public AutoValue_DeliveryTime createFromParcel(Parcel in) {
            // readLong comes first because Java evaluates arguments left to right, which matches
            // the write order.
            return new AutoValue_DeliveryTime(in.readLong(), in.readInt() == 0 ?
                    in.readString() : null);
        }

        @Override
        public AutoValue_DeliveryTime[] newArray(int size) {
            return new AutoValue_DeliveryTime[size];
        }
    };
}
