/*
 * Carries a PromotionFilter through an Android Parcel. writeToParcel stores the id, title, icon
 * URL and the two flags in a fixed order, and CREATOR reads them back in that same order to
 * rebuild the object. A Parcel holds no field names, so both sides must change together.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PromotionFilter.
 */
final class AutoValue_PromotionFilter extends $AutoValue_PromotionFilter {
  public static final Parcelable.Creator<AutoValue_PromotionFilter> CREATOR = new Parcelable.Creator<AutoValue_PromotionFilter>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_PromotionFilter createFromParcel(Parcel in) {
      // Each boolean comes back true only for the int 1 that writeToParcel stores. The strings use
      // readValue, so a null written by writeValue reads back as null.
      return new AutoValue_PromotionFilter(
          in.readLong(),
          (String) in.readValue(PromotionFilter.class.getClassLoader()),
          (String) in.readValue(PromotionFilter.class.getClassLoader()),
          in.readInt() == 1,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_PromotionFilter[] newArray(int size) {
      return new AutoValue_PromotionFilter[size];
    }
  };

  AutoValue_PromotionFilter(
      long id,
      String title,
      String iconUrl,
      boolean active,
      boolean selected) {
    super(id, title, iconUrl, active, selected);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeValue(getTitle());
    dest.writeValue(getIconUrl());
    dest.writeInt(isActive() ? 1 : 0);
    dest.writeInt(isSelected() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
