/*
 * Lets a LoyaltySearchMethod travel through an Android Parcel, with name and description written
 * as nullable values and id as a raw long.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of LoyaltySearchMethod.
 */
final class AutoValue_LoyaltySearchMethod extends $AutoValue_LoyaltySearchMethod {
  public static final Parcelable.Creator<AutoValue_LoyaltySearchMethod> CREATOR = new Parcelable.Creator<AutoValue_LoyaltySearchMethod>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_LoyaltySearchMethod createFromParcel(Parcel in) {
      // The order name, description, id must match writeToParcel; readLong pairs with writeLong,
      // which carries no type tag, so id can never come back as null.
      return new AutoValue_LoyaltySearchMethod(
          (String) in.readValue(LoyaltySearchMethod.class.getClassLoader()),
          (String) in.readValue(LoyaltySearchMethod.class.getClassLoader()),
          in.readLong());
    }

    @Override
    public AutoValue_LoyaltySearchMethod[] newArray(int size) {
      return new AutoValue_LoyaltySearchMethod[size];
    }
  };

  AutoValue_LoyaltySearchMethod(
      String name,
      String description,
      long id) {
    super(name, description, id);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getName());
    dest.writeValue(getDescription());
    dest.writeLong(getId());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
