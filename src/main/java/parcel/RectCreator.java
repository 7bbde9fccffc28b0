/*
 * Parcelable.Creator for zzaj. Among the fields inside the object's extent, only id 2 is decoded,
 * as an android.graphics.Rect through Rect.CREATOR, and all others are skipped. If id 2 is absent,
 * zzaj receives null.
 */
package parcel;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzaj;

import support.ParcelReader;

public final class RectCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Rect rect = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The (char) cast keeps only the low 16 bits of the header for the comparison, so
            // 0x00080002 matches 2. If id 2 repeats, the last Rect wins.
            if ((char) header != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                rect = ParcelReader.createParcelable(parcel, header, android.graphics.Rect.CREATOR);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzaj(rect);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzaj[size];
    }
}
