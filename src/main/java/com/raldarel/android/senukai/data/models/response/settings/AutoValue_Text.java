/*
 * Lets Text travel in a Parcel. title, url and resolver are written with writeValue, and CREATOR
 * reads them back in that order.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Text.
 */
final class AutoValue_Text extends $AutoValue_Text {
  public static final Parcelable.Creator<AutoValue_Text> CREATOR = new Parcelable.Creator<AutoValue_Text>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Text createFromParcel(Parcel in) {
      // The reads match writeToParcel position by position. Since all three are Strings, a change
      // in order would swap values without any error.
      return new AutoValue_Text(
          (String) in.readValue(Text.class.getClassLoader()),
          (String) in.readValue(Text.class.getClassLoader()),
          (String) in.readValue(Text.class.getClassLoader()));
    }

    @Override
    public AutoValue_Text[] newArray(int size) {
      return new AutoValue_Text[size];
    }
  };

  AutoValue_Text(
      String title,
      String url,
      String resolver) {
    super(title, url, resolver);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getTitle());
    dest.writeValue(getUrl());
    dest.writeValue(getResolver());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
