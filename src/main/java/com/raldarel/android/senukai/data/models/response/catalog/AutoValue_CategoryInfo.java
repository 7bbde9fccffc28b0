/*
 * Adds Android Parcel support to CategoryInfo: writeToParcel writes parent, current and children
 * in that order, and CREATOR reads them back in the same order into a new instance.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_CategoryInfo extends $AutoValue_CategoryInfo {

    public AutoValue_CategoryInfo(
            @Nullable CatalogTaxon parent,
            @Nullable CatalogTaxon current,
            @Nullable List<CatalogTaxon> children) {
        super(parent, current, children);
    }

    public static final Parcelable.Creator<AutoValue_CategoryInfo> CREATOR = new Parcelable.Creator<AutoValue_CategoryInfo>() {
        @Override
        public AutoValue_CategoryInfo createFromParcel(Parcel in) {
            // Uses CategoryInfo's class loader to recreate the nested taxa and the list elements.
            // The list comes back as an ArrayList, whatever list type was written.
            return new AutoValue_CategoryInfo(
                    (CatalogTaxon) in.readParcelable(CategoryInfo.class.getClassLoader()),
                    (CatalogTaxon) in.readParcelable(CategoryInfo.class.getClassLoader()),
                    in.readArrayList(CategoryInfo.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CategoryInfo[] newArray(int size) {
            return new AutoValue_CategoryInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The order of these writes must match the reads in createFromParcel, or the fields will
        // be read back into the wrong places.
        dest.writeParcelable(getParent(), i);
        dest.writeParcelable(getCurrent(), i);
        dest.writeList(getChildren());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
