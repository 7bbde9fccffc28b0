/*
 * Parcelable form of ResourceItem: writeToParcel writes the nested Resource as a Parcelable, then
 * name, image URL and size. Each of the three is a nullable String preceded by an int marker, and
 * CREATOR reads the four values back in the same order.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_ResourceItem extends $AutoValue_ResourceItem {
    public static final Parcelable.Creator<AutoValue_ResourceItem> CREATOR = new Parcelable.Creator<AutoValue_ResourceItem>() {
        @Override
        public AutoValue_ResourceItem createFromParcel(Parcel in) {
            return new AutoValue_ResourceItem(
                    in.<Resource>readParcelable(ResourceItem.class.getClassLoader()),
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null,
                    in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_ResourceItem[] newArray(int size) {
            return new AutoValue_ResourceItem[size];
        }
    };

    public AutoValue_ResourceItem(
            @Nullable Resource resource,
            @Nullable String name,
            @Nullable String imageUrl,
            @Nullable String size) {
        super(resource, name, imageUrl, size);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is written first to match the readParcelable call that opens createFromParcel.
        dest.writeParcelable(getResource(), flags);
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getImageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getImageUrl());
        }
        if (getSize() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getSize());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
