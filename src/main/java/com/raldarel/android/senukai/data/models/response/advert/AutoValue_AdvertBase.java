/*
 * Parcelable form of AdvertBase: writeToParcel flattens its three nullable lists (slider items,
 * categories and lists) into a Parcel, and CREATOR rebuilds an instance by reading them back in
 * the same order. Both sides must keep that order, because the Parcel carries no field names.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_AdvertBase extends $AutoValue_AdvertBase {
    public static final Parcelable.Creator<AutoValue_AdvertBase> CREATOR = new Parcelable.Creator<AutoValue_AdvertBase>() {
        @Override
        public AutoValue_AdvertBase createFromParcel(Parcel in) {
            // Each list is read with AdvertBase's class loader so that list elements written as
            // Parcelables can be recreated.
            return new AutoValue_AdvertBase(
                    in.readArrayList(AdvertBase.class.getClassLoader()),
                    in.readArrayList(AdvertBase.class.getClassLoader()),
                    in.readArrayList(AdvertBase.class.getClassLoader()));
        }

        @Override
        public AutoValue_AdvertBase[] newArray(int size) {
            return new AutoValue_AdvertBase[size];
        }
    };

    public AutoValue_AdvertBase(
            @Nullable List<ResourceItem> sliderItems,
            @Nullable List<AdvertCategory> categories,
            @Nullable List<AdvertItemList> lists) {
        super(sliderItems, categories, lists);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getSliderItems());
        dest.writeList(getCategories());
        dest.writeList(getLists());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
