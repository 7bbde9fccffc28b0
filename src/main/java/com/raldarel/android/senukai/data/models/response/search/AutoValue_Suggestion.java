/*
 * Makes Suggestion passable through an Android Parcel. writeToParcel stores its six properties
 * with writeValue, and CREATOR rebuilds an instance by reading them back in the same order.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Suggestion.
 */
final class AutoValue_Suggestion extends $AutoValue_Suggestion {
  public static final Parcelable.Creator<AutoValue_Suggestion> CREATOR = new Parcelable.Creator<AutoValue_Suggestion>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Suggestion createFromParcel(Parcel in) {
      // Reads must follow the write order exactly: suggestion, parent, objectType, objectId, key,
      // value. writeValue records a type tag for each entry, so a null written is read back as
      // null, and each cast expects the type written at that position.
      return new AutoValue_Suggestion(
          (String) in.readValue(Suggestion.class.getClassLoader()),
          (String) in.readValue(Suggestion.class.getClassLoader()),
          (String) in.readValue(Suggestion.class.getClassLoader()),
          (Long) in.readValue(Suggestion.class.getClassLoader()),
          (String) in.readValue(Suggestion.class.getClassLoader()),
          (String) in.readValue(Suggestion.class.getClassLoader()));
    }

    @Override
    public AutoValue_Suggestion[] newArray(int size) {
      return new AutoValue_Suggestion[size];
    }
  };

  AutoValue_Suggestion(
      String suggestion,
      String parent,
      String objectType,
      Long objectId,
      String key,
      String value) {
    super(suggestion, parent, objectType, objectId, key, value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getSuggestion());
    dest.writeValue(getParent());
    dest.writeValue(getObjectType());
    dest.writeValue(getObjectId());
    dest.writeValue(getKey());
    dest.writeValue(getValue());
  }

  @Override
  public int describeContents() {
    // Returns 0 because the parcel carries no file descriptors.
    return 0;
  }
}
