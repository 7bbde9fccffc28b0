/*
 * Parcelable form of Category, whose only state is the path list of CatalogTaxon entries;
 * writeToParcel writes it with writeList and CREATOR reads it back with readArrayList.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

final class AutoValue_Category extends $AutoValue_Category {

    public static final Parcelable.Creator<AutoValue_Category> CREATOR
            = new Parcelable.Creator<AutoValue_Category>() {
        @Override
        public AutoValue_Category createFromParcel(Parcel in) {
            // The class loader passed here is the one used to resolve each element's class while
            // the list is read, so CatalogTaxon has to be loadable through it.
            return new AutoValue_Category(
                    in.readArrayList(Category.class.getClassLoader()));
        }

        @Override
        public AutoValue_Category[] newArray(int size) {
            return new AutoValue_Category[size];
        }
    };

    public AutoValue_Category(
            List<CatalogTaxon> path) {
        super(path);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getPath());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
