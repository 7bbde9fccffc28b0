/*
 * Writes a City into an Android Parcel and reads it back, for passing between components; the
 * write and read sides must keep the same field order.
 */
package com.raldarel.android.senukai.data.models.response.cities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_City extends $AutoValue_City {

  public AutoValue_City(
      long id,
      @Nullable String name) {
    super(id, name);
  }

  public static final Parcelable.Creator<AutoValue_City> CREATOR =
      new Parcelable.Creator<AutoValue_City>() {
        @Override
        public AutoValue_City createFromParcel(Parcel in) {
          // Reads in write order: first the long id, then an int marker. A marker of 0 means a
          // name string follows; any other value means the name is null.
          return new AutoValue_City(
              in.readLong(),
              (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_City[] newArray(int size) {
          return new AutoValue_City[size];
        }
      };

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are set.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(getId());
    if (getName() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getName());
    }
  }

}
