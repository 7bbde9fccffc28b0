/*
 * Makes Settings parcelable by writing texts as a list and each URL as a presence flag followed by
 * the string, then reading them back through CREATOR in the same order.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Settings extends $AutoValue_Settings {

  public AutoValue_Settings(
      @Nullable final List<Text> texts,
      @Nullable final String termsUrl,
      @Nullable final String privacyUrl) {
    super(texts, termsUrl, privacyUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Texts go first with no presence flag of their own; createFromParcel reads them first as
    // well, and the two sequences must stay in step.
    dest.writeList(getTexts());

    // Flag 1 marks null and 0 marks a string that follows; for example a null terms URL writes
    // only 1, and the reader then skips readString.
    if (getTermsUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTermsUrl());
    }

    if (getPrivacyUrl() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getPrivacyUrl());
    }
  }

  public static final Parcelable.Creator<AutoValue_Settings> CREATOR = new Parcelable.Creator<AutoValue_Settings>() {
    @Override
    public AutoValue_Settings createFromParcel(Parcel in) {
      return new AutoValue_Settings(
          in.readArrayList(Settings.class.getClassLoader()),
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null
      );
    }

    @Override
    public AutoValue_Settings[] newArray(int size) {
      return new AutoValue_Settings[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }
}
