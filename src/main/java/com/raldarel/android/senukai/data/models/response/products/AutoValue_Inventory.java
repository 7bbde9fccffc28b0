/*
 * Parcelable form of Inventory, which mixes three kinds of entry: nullable strings (unit,
 * unitAbbreviation, rawUnit, gtin) each behind an int flag, bare doubles (minQuantity, rawValue,
 * weight), and the ean list written with writeList. writeToParcel and CREATOR walk the eight
 * fields in the same order, so each read consumes exactly what the matching write produced.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Inventory extends $AutoValue_Inventory {

    public static final Parcelable.Creator<AutoValue_Inventory> CREATOR
            = new Parcelable.Creator<AutoValue_Inventory>() {
        @Override
        public AutoValue_Inventory createFromParcel(Parcel in) {
            // Example: a null unit and an abbreviation "m" give the stream 1, 0, "m", then the
            // minQuantity double; the first readInt sees 1 and skips the string, and the second
            // sees 0 and reads "m".
            return new AutoValue_Inventory(
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readDouble(),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readDouble(),
                    in.readArrayList(Inventory.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readDouble());
        }

        @Override
        public AutoValue_Inventory[] newArray(int size) {
            return new AutoValue_Inventory[size];
        }
    };

    public AutoValue_Inventory(
            @Nullable String unit,
            @Nullable String unitAbbreviation,
            double minQuantity,
            @Nullable String rawUnit,
            double rawValue,
            @Nullable List<String> ean,
            @Nullable String gtin,
            double weight) {
        super(unit, unitAbbreviation, minQuantity, rawUnit, rawValue, ean, gtin, weight);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getUnit() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUnit());
        }
        if (getUnitAbbreviation() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUnitAbbreviation());
        }
        // Doubles have no null form, so they are written directly between the flagged strings.
        dest.writeDouble(getMinQuantity());
        if (getRawUnit() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getRawUnit());
        }
        dest.writeDouble(getRawValue());
        // The ean list gets no separate flag, because writeList records its own length and
        // readArrayList uses it to rebuild the list.
        dest.writeList(getEan());
        if (getGtin() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getGtin());
        }
        dest.writeDouble(getWeight());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
