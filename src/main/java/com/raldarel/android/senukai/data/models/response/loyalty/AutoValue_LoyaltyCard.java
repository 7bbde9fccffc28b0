/*
 * Lets a LoyaltyCard travel through an Android Parcel: writeToParcel writes its fourteen
 * properties with writeValue, and CREATOR reads them back in the same order.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of LoyaltyCard.
 */
final class AutoValue_LoyaltyCard extends $AutoValue_LoyaltyCard {
  public static final Parcelable.Creator<AutoValue_LoyaltyCard> CREATOR = new Parcelable.Creator<AutoValue_LoyaltyCard>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_LoyaltyCard createFromParcel(Parcel in) {
      // Reads must follow writeToParcel's order exactly because a Parcel carries no field names;
      // if the order drifts, a cast fails with ClassCastException. Each readValue uses
      // LoyaltyCard's class loader so that a nested LoyaltyProgram can be loaded.
      return new AutoValue_LoyaltyCard(
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (Double) in.readValue(LoyaltyCard.class.getClassLoader()),
          (LoyaltyProgram) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()),
          (String) in.readValue(LoyaltyCard.class.getClassLoader()));
    }

    @Override
    public AutoValue_LoyaltyCard[] newArray(int size) {
      return new AutoValue_LoyaltyCard[size];
    }
  };

  AutoValue_LoyaltyCard(
      String id,
      String type,
      String name,
      String state,
      String maskedNumber,
      String email,
      String phoneNumber,
      String address,
      String birthDate,
      String imageUrl,
      Double balance,
      LoyaltyProgram loyaltyProgram,
      String createdAt,
      String updatedAt) {
    super(id, type, name, state, maskedNumber, email, phoneNumber, address, birthDate, imageUrl, balance, loyaltyProgram, createdAt, updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue stores a type tag before each value, which lets null properties come back as
    // null. It accepts only types Parcel knows, such as a Parcelable, so LoyaltyProgram must be
    // one of them.
    dest.writeValue(getId());
    dest.writeValue(getType());
    dest.writeValue(getName());
    dest.writeValue(getState());
    dest.writeValue(getMaskedNumber());
    dest.writeValue(getEmail());
    dest.writeValue(getPhoneNumber());
    dest.writeValue(getAddress());
    dest.writeValue(getBirthDate());
    dest.writeValue(getImageUrl());
    dest.writeValue(getBalance());
    dest.writeValue(getLoyaltyProgram());
    dest.writeValue(getCreatedAt());
    dest.writeValue(getUpdatedAt());
  }

  /**
   * 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}
