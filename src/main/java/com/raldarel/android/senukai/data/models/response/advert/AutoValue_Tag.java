/*
 * Moves a Tag through an Android Parcel as three strings, type, value and color. writeToParcel
 * writes them and CREATOR reads them back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Tag.
 */
final class AutoValue_Tag extends $AutoValue_Tag {
  public static final Parcelable.Creator<AutoValue_Tag> CREATOR = new Parcelable.Creator<AutoValue_Tag>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Tag createFromParcel(Parcel in) {
      return new AutoValue_Tag(
          (String) in.readValue(Tag.class.getClassLoader()),
          (String) in.readValue(Tag.class.getClassLoader()),
          (String) in.readValue(Tag.class.getClassLoader()));
    }

    @Override
    public AutoValue_Tag[] newArray(int size) {
      return new AutoValue_Tag[size];
    }
  };

  AutoValue_Tag(
      String type,
      String value,
      String color) {
    super(type, value, color);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records null as well as text, so each of the three strings may be null and comes
    // back as null from createFromParcel.
    dest.writeValue(getType());
    dest.writeValue(getValue());
    dest.writeValue(getColor());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
