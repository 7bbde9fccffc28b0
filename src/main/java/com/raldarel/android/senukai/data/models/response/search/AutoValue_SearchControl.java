/*
 * Makes SearchControl values Parcelable by writing type, title and imageResource to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SearchControl extends $AutoValue_SearchControl {

    public static final Parcelable.Creator<AutoValue_SearchControl> CREATOR = new Parcelable.Creator<AutoValue_SearchControl>() {
        @Override
        public AutoValue_SearchControl createFromParcel(Parcel in) {
            // Reads an int, a String and an int in exactly the order writeToParcel writes them.
            // Changing one order without the other assigns values to the wrong fields.
            return new AutoValue_SearchControl(
                    in.readInt(),
                    in.readString(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_SearchControl[] newArray(int size) {
            return new AutoValue_SearchControl[size];
        }
    };

    public AutoValue_SearchControl(
            int type,
            String title,
            int imageResource) {
        super(type, title, imageResource);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        dest.writeString(getTitle());
        dest.writeInt(getImageResource());
    }
}
