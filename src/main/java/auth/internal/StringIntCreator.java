/*
 * Rebuilds a zzav from a parcel by reading fields until the end offset returned by readHeader.
 * Field 1 is read as an int and discarded, field 2 gives the name, field 3 gives the version, and
 * other fields are skipped. A missing name stays null and a missing version stays 0.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzav;

import util.ParcelReader;

public final class StringIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object = ParcelReader.readHeader(parcel);
        String name = null;
        int version = 0;
        while (parcel.dataPosition() < object) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which carry the field id that
            // selects the branch below.
            char type = (char) header;
            if (type != 1){
                if (type != 2){
                    if (type != 3){
                        ParcelReader.skipUnknown(parcel, header);
                    }else {
                        version = ParcelReader.readInt(parcel, header);
                    }
                }else {
                    name = ParcelReader.readString(parcel, header);
                }
            }else {
                ParcelReader.readInt(parcel, header);
            }

        }
        ParcelReader.finishHeader(parcel, object);
        return new zzav(name, version);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzav[i];
    }
}
