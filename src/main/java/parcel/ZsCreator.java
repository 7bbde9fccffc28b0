/*
 * Parcelable.Creator for zzs. It reads field ids 2 to 6 from the headers inside the object's
 * extent: ints for ids 2, 3, 4 and 6 and a long for id 5. The values go to the constructor in id
 * order, unknown ids are skipped, and missing ids stay 0.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzs;

import support.ParcelReader;

public final class ZsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        int field6 = 0;
        // Id 5 is the only long and must be read with readLong. Reading it as an int would decode
        // the wrong type for that field.
        long field5 = 0L;
        int field4 = 0;
        int field3 = 0;
        int field2 = 0;

        int header;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The switch uses the low 16 bits of the header. A repeated id overwrites the earlier
            // value.
            switch ((char) header) {
                case 2:
                    field2 = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    field3 = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    field4 = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    field5 = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow id order, with the long in the fourth position, between the int
        // values of ids 4 and 6.
        return new zzs(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}
