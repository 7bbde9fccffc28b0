/*
 * Parcelable form of Attribute: writeToParcel writes attribute and then value as two strings, and
 * CREATOR reads them back in that same order to rebuild an instance; neither string carries a null
 * flag.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Attribute extends $AutoValue_Attribute {

    public static final Parcelable.Creator<AutoValue_Attribute> CREATOR
            = new Parcelable.Creator<AutoValue_Attribute>() {
        @Override
        public AutoValue_Attribute createFromParcel(Parcel in) {
            // Reads must follow the write order in writeToParcel, attribute first, or the two
            // values swap places.
            return new AutoValue_Attribute(
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_Attribute[] newArray(int size) {
            return new AutoValue_Attribute[size];
        }
    };

    public AutoValue_Attribute(
            String attribute,
            String value) {
        super(attribute, value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAttribute());
        dest.writeString(getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
