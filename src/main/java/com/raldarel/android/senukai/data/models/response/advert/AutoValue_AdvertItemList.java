/*
 * Parcelable form of AdvertItemList: writeToParcel stores the name, resource and items, and
 * CREATOR reads them back in the same order. The nullable name is preceded by an int marker so
 * that a null String can be told apart from a present one.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_AdvertItemList extends $AutoValue_AdvertItemList {
    public static final Parcelable.Creator<AutoValue_AdvertItemList> CREATOR = new Parcelable.Creator<AutoValue_AdvertItemList>() {
        @Override
        public AutoValue_AdvertItemList createFromParcel(Parcel in) {
            return new AutoValue_AdvertItemList(
                    in.readInt() == 0 ? in.readString() : null,
                    in.<Resource>readParcelable(AdvertItemList.class.getClassLoader()),
                    in.readArrayList(AdvertItemList.class.getClassLoader()));
        }

        @Override
        public AutoValue_AdvertItemList[] newArray(int size) {
            return new AutoValue_AdvertItemList[size];
        }
    };

    public AutoValue_AdvertItemList(
            @Nullable String name,
            @Nullable Resource resource,
            @Nullable List<AdvertItem> items) {
        super(name, resource, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name writes only the marker 1, so the reader must not read a string for it.
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        dest.writeParcelable(getResource(), flags);
        dest.writeList(getItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
