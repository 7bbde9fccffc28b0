/*
 * Writes a PromotionHeader's three strings into a Parcel and reads them back through CREATOR. Both
 * sides use the order name, heading, description, and that order is the only thing linking each
 * value to its field.
 */
package com.raldarel.android.senukai.data.models.other;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PromotionHeader.
 */
final class AutoValue_PromotionHeader extends $AutoValue_PromotionHeader {
  public static final Parcelable.Creator<AutoValue_PromotionHeader> CREATOR = new Parcelable.Creator<AutoValue_PromotionHeader>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_PromotionHeader createFromParcel(Parcel in) {
      // Reads in exactly the order writeToParcel wrote. readValue restores the nulls that
      // writeValue recorded, so absent fields survive the round trip.
      return new AutoValue_PromotionHeader(
          (String) in.readValue(PromotionHeader.class.getClassLoader()),
          (String) in.readValue(PromotionHeader.class.getClassLoader()),
          (String) in.readValue(PromotionHeader.class.getClassLoader()));
    }

    @Override
    public AutoValue_PromotionHeader[] newArray(int size) {
      return new AutoValue_PromotionHeader[size];
    }
  };

  AutoValue_PromotionHeader(
      String name,
      String heading,
      String description) {
    super(name, heading, description);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getName());
    dest.writeValue(getHeading());
    dest.writeValue(getDescription());
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}
