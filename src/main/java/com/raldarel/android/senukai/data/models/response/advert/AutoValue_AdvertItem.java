/*
 * Lets AdvertItem travel in an Android Parcel. writeToParcel stores the id as a raw long, the flag
 * as an int and every other property as a tagged value. CREATOR.createFromParcel reads the eight
 * values back in the same order and passes them to the constructor. Reordering either side without
 * the other shifts every later value into the wrong parameter.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.List;

/**
 * Parcelable form of AdvertItem.
 */
final class AutoValue_AdvertItem extends $AutoValue_AdvertItem {
  public static final Parcelable.Creator<AutoValue_AdvertItem> CREATOR = new Parcelable.Creator<AutoValue_AdvertItem>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_AdvertItem createFromParcel(Parcel in) {
      return new AutoValue_AdvertItem(
          in.readLong(),
          (String) in.readValue(AdvertItem.class.getClassLoader()),
          (String) in.readValue(AdvertItem.class.getClassLoader()),
          in.readInt() == 1,
          (Variant) in.readValue(AdvertItem.class.getClassLoader()),
          (List<InfoTag>) in.readValue(AdvertItem.class.getClassLoader()),
          (String) in.readValue(AdvertItem.class.getClassLoader()),
          (String) in.readValue(AdvertItem.class.getClassLoader()));
    }

    @Override
    public AutoValue_AdvertItem[] newArray(int size) {
      return new AutoValue_AdvertItem[size];
    }
  };

  AutoValue_AdvertItem(
      long id,
      String name,
      String description,
      boolean hasManyVariants,
      Variant defaultVariant,
      List<InfoTag> tags,
      String createdAt,
      String updatedAt) {
    super(id, name, description, hasManyVariants, defaultVariant, tags, createdAt, updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeValue(getName());
    dest.writeValue(getDescription());
    // The boolean is stored as 1 or 0 because it goes through writeInt; createFromParcel compares
    // the int with 1.
    dest.writeInt(getHasManyVariants() ? 1 : 0);
    dest.writeValue(getDefaultVariant());
    dest.writeValue(getTags());
    dest.writeValue(getCreatedAt());
    dest.writeValue(getUpdatedAt());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
