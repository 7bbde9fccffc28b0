/*
 * Parcelable.Creator for zzah. It decodes field ids 2 to 12 from the headers inside the object's
 * extent: a zzao array for id 2, a zzab each for ids 3 to 5 through zzab.CREATOR, strings for ids
 * 6 and 8, a float for 7, ints for 9, 11 and 12, and a boolean for 10. The values are passed to
 * the constructor in id order. Any other id is skipped.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzab;
import com.google.android.gms.internal.vision.zzah;
import com.google.android.gms.internal.vision.zzao;

import support.ParcelReader;

public final class ZahCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Absent fields keep these defaults: null for objects, arrays and strings, 0 for numbers,
        // false for the boolean. The zzah constructor therefore receives nulls whenever the parcel
        // omits those ids.
        int field12 = 0;
        int field11 = 0;
        boolean field10 = false;
        String field8 = null;
        int field9 = 0;
        float field7 = 0.0F;
        String field6 = null;
        zzab field5 = null;
        zzab field4 = null;
        zzab field3 = null;
        zzao[] field2 = null;

        int header;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The switch uses the low 16 bits of the header. A repeated id replaces the earlier
            // value, and for object fields the earlier object is discarded.
            switch ((char) header) {
                case 2:
                    field2 = ParcelReader.createTypedArray(parcel, header, zzao.CREATOR);
                    break;
                case 3:
                    // Ids 3, 4 and 5 are decoded identically, so only their position in the
                    // constructor call below keeps them apart. Reordering them would exchange
                    // their meaning without any compile error.
                    field3 = ParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                    break;
                case 4:
                    field4 = ParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                    break;
                case 5:
                    field5 = ParcelReader.createParcelable(parcel, header, zzab.CREATOR);
                    break;
                case 6:
                    field6 = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    field8 = ParcelReader.createString(parcel, header);
                    break;
                case 9:
                    field9 = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    field11 = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // The argument order mirrors ids 2 to 12 exactly.
        return new zzah(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzah[size];
    }
}
