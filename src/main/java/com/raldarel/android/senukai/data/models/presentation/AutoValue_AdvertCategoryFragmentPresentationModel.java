/*
 * Wraps one nullable advert category so the model can be stored in and restored from a Parcel.
 * writeToParcel writes the category as a nested Parcelable, and CREATOR rebuilds the object from
 * that single entry, so both sides must keep handling the same one field.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

final class AutoValue_AdvertCategoryFragmentPresentationModel extends $AutoValue_AdvertCategoryFragmentPresentationModel {

    public static final Parcelable.Creator<AutoValue_AdvertCategoryFragmentPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_AdvertCategoryFragmentPresentationModel>() {
        @Override
        public AutoValue_AdvertCategoryFragmentPresentationModel createFromParcel(Parcel in) {
            // A category written as null by writeParcelable comes back as null here, which matches
            // the @Nullable constructor parameter.
            return new AutoValue_AdvertCategoryFragmentPresentationModel(
                    in.readParcelable(AdvertCategoryFragmentPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_AdvertCategoryFragmentPresentationModel[] newArray(int size) {
            return new AutoValue_AdvertCategoryFragmentPresentationModel[size];
        }
    };

    public AutoValue_AdvertCategoryFragmentPresentationModel(@Nullable final AdvertCategory category) {
        super(category);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getCategory(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
