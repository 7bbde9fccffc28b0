/*
 * Parcelable.Creator for zzab. It reads field ids 2 to 6 from the headers inside the object's
 * extent: ints for ids 2 to 5 and a float for id 6. The values go to the constructor in id order,
 * unknown ids are skipped, and missing ids stay 0.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.vision.zzab;

import support.ParcelReader;

public final class ZabCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Every field starts at zero, so a parcel that omits a field still produces a zzab.
        int field5 = 0;
        float field6 = 0.0F;
        int field4 = 0;
        int field3 = 0;
        int field2 = 0;

        int header;
        while (parcel.dataPosition() < end) {
            header = parcel.readInt();
            // The switch uses only the low 16 bits of the header. A repeated id overwrites the
            // earlier value.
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
                    field5 = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow id order 2 to 6, and only the float in the last position differs in
        // type from the rest. Swapping two int ids would still compile but would mix up their
        // values.
        return new zzab(field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzab[size];
    }
}
