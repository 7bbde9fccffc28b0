/*
 * Lets a StoreSupply cross a Parcel by writing its nine properties in constructor order and
 * reading them back in the same order through CREATOR.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of StoreSupply.
 */
final class AutoValue_StoreSupply extends $AutoValue_StoreSupply {
  public static final Parcelable.Creator<AutoValue_StoreSupply> CREATOR = new Parcelable.Creator<AutoValue_StoreSupply>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_StoreSupply createFromParcel(Parcel in) {
      // The reads mirror writeToParcel exactly. id comes back as a long, the five strings through
      // readValue so nulls survive, lowStock as an int, then latitude and longitude as doubles.
      return new AutoValue_StoreSupply(
          in.readLong(),
          (String) in.readValue(StoreSupply.class.getClassLoader()),
          (String) in.readValue(StoreSupply.class.getClassLoader()),
          (String) in.readValue(StoreSupply.class.getClassLoader()),
          (String) in.readValue(StoreSupply.class.getClassLoader()),
          (String) in.readValue(StoreSupply.class.getClassLoader()),
          in.readInt() == 1,
          in.readDouble(),
          in.readDouble());
    }

    @Override
    public AutoValue_StoreSupply[] newArray(int size) {
      return new AutoValue_StoreSupply[size];
    }
  };

  AutoValue_StoreSupply(
      long id,
      String name,
      String address,
      String city,
      String phoneNumber,
      String url,
      boolean lowStock,
      double latitude,
      double longitude) {
    super(id, name, address, city, phoneNumber, url, lowStock, latitude, longitude);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Primitives use the typed writes and have no null form. Only the strings go through
    // writeValue.
    dest.writeLong(getId());
    dest.writeValue(getName());
    dest.writeValue(getAddress());
    dest.writeValue(getCity());
    dest.writeValue(getPhoneNumber());
    dest.writeValue(getUrl());
    // lowStock travels as an int, 1 for true and 0 for false. The reader maps 1 back to true and
    // any other int to false.
    dest.writeInt(isLowStock() ? 1 : 0);
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
