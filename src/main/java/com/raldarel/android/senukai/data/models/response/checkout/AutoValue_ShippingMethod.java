/*
 * Carries a ShippingMethod through an Android Parcel. writeToParcel stores the id, three strings,
 * the availability flag and the mobile image URL in that order, and CREATOR reads them back in the
 * same order.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of ShippingMethod.
 */
final class AutoValue_ShippingMethod extends $AutoValue_ShippingMethod {
  public static final Parcelable.Creator<AutoValue_ShippingMethod> CREATOR = new Parcelable.Creator<AutoValue_ShippingMethod>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_ShippingMethod createFromParcel(Parcel in) {
      // available travels as an int, 1 for true and 0 for false, and any other int reads back as
      // false. Null strings survive the round trip through writeValue and readValue.
      return new AutoValue_ShippingMethod(
          in.readLong(),
          (String) in.readValue(ShippingMethod.class.getClassLoader()),
          (String) in.readValue(ShippingMethod.class.getClassLoader()),
          (String) in.readValue(ShippingMethod.class.getClassLoader()),
          in.readInt() == 1,
          (String) in.readValue(ShippingMethod.class.getClassLoader()));
    }

    @Override
    public AutoValue_ShippingMethod[] newArray(int size) {
      return new AutoValue_ShippingMethod[size];
    }
  };

  AutoValue_ShippingMethod(
      long id,
      String name,
      String description,
      String identifier,
      boolean available,
      String mobileImageUrl) {
    super(id, name, description, identifier, available, mobileImageUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeValue(getName());
    dest.writeValue(getDescription());
    dest.writeValue(getIdentifier());
    dest.writeInt(isAvailable() ? 1 : 0);
    dest.writeValue(getMobileImageUrl());
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcelled content holds no file descriptors.
    return 0;
  }
}
