/*
 * Carries a PickUpPoint through an Android Parcel. writeToParcel puts the id first and then seven
 * values through writeValue, and CREATOR reads them back in the same order, casting each one to
 * its field type.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;

/**
 * Parcelable form of PickUpPoint.
 */
final class AutoValue_PickUpPoint extends $AutoValue_PickUpPoint {
  public static final Parcelable.Creator<AutoValue_PickUpPoint> CREATOR = new Parcelable.Creator<AutoValue_PickUpPoint>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_PickUpPoint createFromParcel(Parcel in) {
      // readValue is given PickUpPoint's class loader so that the nested City and WorkingHours
      // objects can be loaded when they are recreated. The casts fail if the parcel was written in
      // a different field order.
      return new AutoValue_PickUpPoint(
          in.readLong(),
          (String) in.readValue(PickUpPoint.class.getClassLoader()),
          (City) in.readValue(PickUpPoint.class.getClassLoader()),
          (WorkingHours) in.readValue(PickUpPoint.class.getClassLoader()),
          (String) in.readValue(PickUpPoint.class.getClassLoader()),
          (String) in.readValue(PickUpPoint.class.getClassLoader()),
          (String) in.readValue(PickUpPoint.class.getClassLoader()),
          (String) in.readValue(PickUpPoint.class.getClassLoader()));
    }

    @Override
    public AutoValue_PickUpPoint[] newArray(int size) {
      return new AutoValue_PickUpPoint[size];
    }
  };

  AutoValue_PickUpPoint(
      long id,
      String name,
      City city,
      WorkingHours workingHours,
      String address,
      String comment,
      String imageUrl,
      String provider) {
    super(id, name, city, workingHours, address, comment, imageUrl, provider);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    dest.writeValue(getName());
    // writeValue accepts City and WorkingHours only as types Parcel supports, such as Parcelable
    // or Serializable. It writes a null marker when they are absent.
    dest.writeValue(getCity());
    dest.writeValue(getWorkingHours());
    dest.writeValue(getAddress());
    dest.writeValue(getComment());
    dest.writeValue(getImageUrl());
    dest.writeValue(getProvider());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
