/*
 * Lets AdvertCategory travel in an Android Parcel. writeToParcel writes name, color, icon URL and
 * content as tagged values, and CREATOR.createFromParcel reads them back in the same order to
 * rebuild the object. The two sides must keep the same order, because the values carry no property
 * names.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of AdvertCategory.
 */
final class AutoValue_AdvertCategory extends $AutoValue_AdvertCategory {
  public static final Parcelable.Creator<AutoValue_AdvertCategory> CREATOR = new Parcelable.Creator<AutoValue_AdvertCategory>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_AdvertCategory createFromParcel(Parcel in) {
      // readValue is given AdvertCategory's class loader so the nested AdvertCategoryContent can
      // be recreated from the parcel.
      return new AutoValue_AdvertCategory(
          (String) in.readValue(AdvertCategory.class.getClassLoader()),
          (String) in.readValue(AdvertCategory.class.getClassLoader()),
          (String) in.readValue(AdvertCategory.class.getClassLoader()),
          (AdvertCategoryContent) in.readValue(AdvertCategory.class.getClassLoader()));
    }

    @Override
    public AutoValue_AdvertCategory[] newArray(int size) {
      return new AutoValue_AdvertCategory[size];
    }
  };

  AutoValue_AdvertCategory(
      String name,
      String color,
      String iconUrl,
      AdvertCategoryContent content) {
    super(name, color, iconUrl, content);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getName());
    dest.writeValue(getColor());
    dest.writeValue(getIconUrl());
    dest.writeValue(getContent());
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }
}
