/*
 * Rebuilds a zzaq from a parcel by reading fields until the end offset returned by readHeader.
 * Field 1 is read as an int and discarded, field 2 gives the name, and other fields are skipped,
 * so a parcel without field 2 yields a null name.
 */
package auth.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.auth.zzaq;

import util.ParcelReader;

public final class StringHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int object = ParcelReader.readHeader(parcel);
        String name = null;
        while (parcel.dataPosition() < object) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which carry the field id.
            char type = (char) header;
            if (type != 1){
                if (type != 2){
                    ParcelReader.skipUnknown(parcel, header);
                }else {
                    name = ParcelReader.readString(parcel, header);
                }
            }else {
                ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, object);
        return new zzaq(name);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzaq[i];
    }
}
