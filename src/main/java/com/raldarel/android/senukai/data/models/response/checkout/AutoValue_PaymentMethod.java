/*
 * Carries a PaymentMethod through an Android Parcel. writeToParcel stores the eight fields in a
 * fixed order, and CREATOR reads them back in exactly that order, so any change to one list must
 * be made to the other.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PaymentMethod.
 */
final class AutoValue_PaymentMethod extends $AutoValue_PaymentMethod {
  public static final Parcelable.Creator<AutoValue_PaymentMethod> CREATOR = new Parcelable.Creator<AutoValue_PaymentMethod>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_PaymentMethod createFromParcel(Parcel in) {
      // The bankLink flag sits sixth, stored as an int that reads back as true only when it equals
      // 1. The strings go through readValue, which returns null for a null that writeValue stored.
      return new AutoValue_PaymentMethod(
          in.readLong(),
          (String) in.readValue(PaymentMethod.class.getClassLoader()),
          (String) in.readValue(PaymentMethod.class.getClassLoader()),
          (String) in.readValue(PaymentMethod.class.getClassLoader()),
          (String) in.readValue(PaymentMethod.class.getClassLoader()),
          in.readInt() == 1,
          (String) in.readValue(PaymentMethod.class.getClassLoader()),
          (String) in.readValue(PaymentMethod.class.getClassLoader()));
    }

    @Override
    public AutoValue_PaymentMethod[] newArray(int size) {
      return new AutoValue_PaymentMethod[size];
    }
  };

  AutoValue_PaymentMethod(
      long id,
      String name,
      String description,
      String identifier,
      String type,
      boolean bankLink,
      String imageUrl,
      String mobileImageUrl) {
    super(id, name, description, identifier, type, bankLink, imageUrl, mobileImageUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeValue(getName());
    dest.writeValue(getDescription());
    dest.writeValue(getIdentifier());
    dest.writeValue(getType());
    dest.writeInt(isBankLink() ? 1 : 0);
    dest.writeValue(getImageUrl());
    dest.writeValue(getMobileImageUrl());
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcelled content holds no file descriptors.
    return 0;
  }
}
