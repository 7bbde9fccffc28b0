/*
 * Holds a parent catalog taxon and its child taxa and moves them through a Parcel. The parent is
 * written first as a nested Parcelable and the categories second as a list. CREATOR reads them
 * back in that order, and either value may be null, matching the @Nullable constructor parameters.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

final class AutoValue_CategoryPresentationModel extends $AutoValue_CategoryPresentationModel {

    public static final Parcelable.Creator<AutoValue_CategoryPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_CategoryPresentationModel>() {
        @Override
        public AutoValue_CategoryPresentationModel createFromParcel(Parcel in) {
            // Both reads use this model's class loader, so the taxon classes can be found during
            // unmarshalling. The list elements are read with that same loader.
            return new AutoValue_CategoryPresentationModel(
                    in.readParcelable(CategoryPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(CategoryPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_CategoryPresentationModel[] newArray(int size) {
            return new AutoValue_CategoryPresentationModel[size];
        }
    };

    public AutoValue_CategoryPresentationModel(@Nullable CatalogTaxon parent,
                                        @Nullable List<CatalogTaxon> categories) {
        super(parent, categories);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getParent(), flags);
        dest.writeList(getCategories());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
