/*
 * Lets Header travel in an Android Parcel. writeToParcel writes the resource followed by four
 * strings as tagged values, and CREATOR.createFromParcel reads the five values back in that order
 * and passes them to the constructor. The read order must mirror the write order, because the
 * parcel holds no property names.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Header.
 */
final class AutoValue_Header extends $AutoValue_Header {
  public static final Parcelable.Creator<AutoValue_Header> CREATOR = new Parcelable.Creator<AutoValue_Header>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Header createFromParcel(Parcel in) {
      return new AutoValue_Header(
          (Resource) in.readValue(Header.class.getClassLoader()),
          (String) in.readValue(Header.class.getClassLoader()),
          (String) in.readValue(Header.class.getClassLoader()),
          (String) in.readValue(Header.class.getClassLoader()),
          (String) in.readValue(Header.class.getClassLoader()));
    }

    @Override
    public AutoValue_Header[] newArray(int size) {
      return new AutoValue_Header[size];
    }
  };

  AutoValue_Header(
      Resource resource,
      String name,
      String color,
      String iconUrl,
      String imageUrl) {
    super(resource, name, color, iconUrl, imageUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getResource());
    dest.writeValue(getName());
    dest.writeValue(getColor());
    dest.writeValue(getIconUrl());
    dest.writeValue(getImageUrl());
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors or other special objects.
    return 0;
  }
}
