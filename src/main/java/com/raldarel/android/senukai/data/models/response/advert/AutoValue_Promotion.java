/*
 * Lets Promotion travel in an Android Parcel. writeToParcel stores id and parentId as raw longs
 * and stores the texts, category and child promotions as tagged values. CREATOR.createFromParcel
 * reads the eight values back in the same order. The promotions list holds further Promotion
 * objects, and readValue rebuilds them as well when the list is read.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

/**
 * Parcelable form of Promotion.
 */
final class AutoValue_Promotion extends $AutoValue_Promotion {
  public static final Parcelable.Creator<AutoValue_Promotion> CREATOR = new Parcelable.Creator<AutoValue_Promotion>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Promotion createFromParcel(Parcel in) {
      return new AutoValue_Promotion(
          in.readLong(),
          in.readLong(),
          (String) in.readValue(Promotion.class.getClassLoader()),
          (String) in.readValue(Promotion.class.getClassLoader()),
          (String) in.readValue(Promotion.class.getClassLoader()),
          (String) in.readValue(Promotion.class.getClassLoader()),
          (CatalogTaxon) in.readValue(Promotion.class.getClassLoader()),
          (List<Promotion>) in.readValue(Promotion.class.getClassLoader()));
    }

    @Override
    public AutoValue_Promotion[] newArray(int size) {
      return new AutoValue_Promotion[size];
    }
  };

  AutoValue_Promotion(
      long id,
      long parentId,
      String name,
      String heading,
      String description,
      String photoUrl,
      CatalogTaxon category,
      List<Promotion> promotions) {
    super(id, parentId, name, heading, description, photoUrl, category, promotions);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeLong(getParentId());
    dest.writeValue(getName());
    dest.writeValue(getHeading());
    dest.writeValue(getDescription());
    dest.writeValue(getPhotoUrl());
    dest.writeValue(getCategory());
    dest.writeValue(getPromotions());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
