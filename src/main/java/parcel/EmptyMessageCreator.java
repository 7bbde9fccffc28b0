/*
 * Parcelable.Creator for zzal. It walks every field header inside the object's extent and passes
 * each one to ParcelReader.skipUnknownField, then returns a zzal built with no arguments, so
 * nothing read from the parcel reaches the result. newArray supplies typed zzal arrays.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzal;

import support.ParcelReader;

public final class EmptyMessageCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);

        // The loop ends once the data position reaches the end offset returned by
        // validateObjectHeader.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzal();
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzal[size];
    }
}
