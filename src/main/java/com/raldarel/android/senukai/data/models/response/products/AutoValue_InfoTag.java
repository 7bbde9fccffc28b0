/*
 * Parcelable form of InfoTag: type, color and text are written as three plain strings and read
 * back by CREATOR in the same order to rebuild an instance.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_InfoTag extends $AutoValue_InfoTag {

    public static final Parcelable.Creator<AutoValue_InfoTag> CREATOR
            = new Parcelable.Creator<AutoValue_InfoTag>() {
        @Override
        public AutoValue_InfoTag createFromParcel(Parcel in) {
            // No null flags are read, which matches writeToParcel writing each string directly;
            // the argument order here must stay type, color, text.
            return new AutoValue_InfoTag(
                    in.readString(),
                    in.readString(),
                    in.readString());
        }

        @Override
        public AutoValue_InfoTag[] newArray(int size) {
            return new AutoValue_InfoTag[size];
        }
    };

    public AutoValue_InfoTag(
            String type,
            String color,
            String text) {
        super(type, color, text);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getType());
        dest.writeString(getColor());
        dest.writeString(getText());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
