/*
 * Parcel support for Store. Nine properties are written in a fixed order, and CREATOR reads them
 * back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.List;

/**
 * Parcelable form of Store.
 */
final class AutoValue_Store extends $AutoValue_Store {
  public static final Parcelable.Creator<AutoValue_Store> CREATOR = new Parcelable.Creator<AutoValue_Store>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Store createFromParcel(Parcel in) {
      // Mixes raw reads and tagged reads. id, latitude and longitude use readLong and readDouble,
      // which carry no type tag, while the rest use readValue. Changing the order or the read
      // method at any position misaligns every field after it.
      return new AutoValue_Store(
          in.readLong(),
          (String) in.readValue(Store.class.getClassLoader()),
          (String) in.readValue(Store.class.getClassLoader()),
          in.readDouble(),
          in.readDouble(),
          (City) in.readValue(Store.class.getClassLoader()),
          (String) in.readValue(Store.class.getClassLoader()),
          (String) in.readValue(Store.class.getClassLoader()),
          (List<WorkingHours>) in.readValue(Store.class.getClassLoader()));
    }

    @Override
    public AutoValue_Store[] newArray(int size) {
      return new AutoValue_Store[size];
    }
  };

  AutoValue_Store(
      long id,
      String name,
      String address,
      double latitude,
      double longitude,
      City city,
      String phoneNumber,
      String photoUrl,
      List<WorkingHours> workingHours) {
    super(id, name, address, latitude, longitude, city, phoneNumber, photoUrl, workingHours);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Primitive getters are written raw, so these three fields have no null form in the parcel.
    dest.writeLong(getId());
    dest.writeValue(getName());
    dest.writeValue(getAddress());
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
    dest.writeValue(getCity());
    dest.writeValue(getPhoneNumber());
    dest.writeValue(getPhotoUrl());
    // The unchecked cast on read relies on this list holding WorkingHours elements.
    dest.writeValue(getWorkingHours());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
