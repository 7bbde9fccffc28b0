/*
 * Concrete Action that can be written to and read from a Parcel. The type is written as a string,
 * and then the object and requester are each written as a presence flag followed by the value. The
 * static objectTypeAdapter writes and reads the contents of the object on both sides.
 */
package com.raldarel.android.senukai.utils.dispatcher;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.form.ObjectTypeAdapter;

final class AutoValue_Action extends $AutoValue_Action {
    public static final Parcelable.Creator<AutoValue_Action> CREATOR
            = new Parcelable.Creator<AutoValue_Action>() {
        @Override
        public AutoValue_Action createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads follow the write order exactly.
            // A flag of 0 means a value follows, and 1 means the value is null.
            return new AutoValue_Action(
                    parcel.readString(),
                    parcel.readInt() == 0 ? objectTypeAdapter.fromParcel(parcel) : null,
                    parcel.readInt() == 0 ? (java.lang.Long) parcel.readLong() : null
            );
        }

        @Override
        public AutoValue_Action[] newArray(int i) {
            return new AutoValue_Action[i];
        }
    };
    public static final ObjectTypeAdapter objectTypeAdapter = new ObjectTypeAdapter();

    public AutoValue_Action(String type, @Nullable Object object, @Nullable Long requester) {
        super(type, object, requester);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getType());

        if (getObject() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            objectTypeAdapter.toParcel(getObject(), parcel);
        }

        if (getRequester() == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            // Example: requester 42 with no object writes the type, then 1, then 0, then 42.
            parcel.writeLong(getRequester());
        }
    }

}
