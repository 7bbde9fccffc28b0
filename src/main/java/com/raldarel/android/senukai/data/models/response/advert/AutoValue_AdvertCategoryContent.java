/*
 * Parcelable form of AdvertCategoryContent, carrying two nullable lists of ResourceItem and two
 * single ResourceItem values. writeToParcel writes text categories, visual categories, cover photo
 * and base resource in that order, and createFromParcel reads them back in exactly that order and
 * passes them to the superclass constructor.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_AdvertCategoryContent extends $AutoValue_AdvertCategoryContent {
    public static final Parcelable.Creator<AutoValue_AdvertCategoryContent> CREATOR =
            new Parcelable.Creator<AutoValue_AdvertCategoryContent>() {
        @Override
        public AutoValue_AdvertCategoryContent createFromParcel(Parcel in) {
            // The argument order matches the write order in writeToParcel. Swapping the two list
            // reads or the two Parcelable reads would silently exchange the values, since the
            // Parcel records no names.
            return new AutoValue_AdvertCategoryContent(
                    in.readArrayList(AdvertCategoryContent.class.getClassLoader()),
                    in.readArrayList(AdvertCategoryContent.class.getClassLoader()),
                    in.<ResourceItem>readParcelable(AdvertCategoryContent.class.getClassLoader()),
                    in.<ResourceItem>readParcelable(AdvertCategoryContent.class.getClassLoader()));
        }

        @Override
        public AutoValue_AdvertCategoryContent[] newArray(int size) {
            return new AutoValue_AdvertCategoryContent[size];
        }
    };

    public AutoValue_AdvertCategoryContent(
            @Nullable List<ResourceItem> textCategories,
            @Nullable List<ResourceItem> visualCategories,
            @Nullable ResourceItem coverPhoto,
            @Nullable ResourceItem baseResource) {
        super(textCategories, visualCategories, coverPhoto, baseResource);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getTextCategories());
        dest.writeList(getVisualCategories());
        // flags is passed through so that the nested ResourceItem writes see the same write flags
        // as this object.
        dest.writeParcelable(getCoverPhoto(), flags);
        dest.writeParcelable(getBaseResource(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
