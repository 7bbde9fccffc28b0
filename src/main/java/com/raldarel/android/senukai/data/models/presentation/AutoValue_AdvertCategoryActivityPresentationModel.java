/*
 * Concrete parcelable form of the category activity model. It writes the position and then the
 * category list, and CREATOR reads them back in that same order to rebuild the model.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.List;

final class AutoValue_AdvertCategoryActivityPresentationModel extends $AutoValue_AdvertCategoryActivityPresentationModel {

  public static final Parcelable.Creator<AutoValue_AdvertCategoryActivityPresentationModel> CREATOR = new Parcelable.Creator<AutoValue_AdvertCategoryActivityPresentationModel>() {
    @Override
    public AutoValue_AdvertCategoryActivityPresentationModel createFromParcel(Parcel source) {
      // Must read in write order, int before list; swapping the two would misread the parcel. A
      // null categories list written with writeList comes back as null.
      return new AutoValue_AdvertCategoryActivityPresentationModel(
          source.readInt(),
          source.readArrayList(AdvertCategoryActivityPresentationModel.class.getClassLoader())
      );
    }

    @Override
    public AutoValue_AdvertCategoryActivityPresentationModel[] newArray(int size) {
      return new AutoValue_AdvertCategoryActivityPresentationModel[size];
    }
  };

  public AutoValue_AdvertCategoryActivityPresentationModel(
      int position,
      @Nullable List<AdvertCategory> categories) {
    // Argument order is position then categories, matching the read order in CREATOR.
    super(position, categories);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The position goes first so createFromParcel can read it with readInt before the list.
    parcel.writeInt(getPosition());
    parcel.writeList(getCategories());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
