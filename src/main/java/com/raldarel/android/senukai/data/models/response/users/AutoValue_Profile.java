/*
 * Parcels Profile's three nullable strings, each preceded by an int marker, and rebuilds the
 * object from them through CREATOR in the same order.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Profile extends $AutoValue_Profile {
    public static final Parcelable.Creator<AutoValue_Profile> CREATOR = new Parcelable.Creator<AutoValue_Profile>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_Profile createFromParcel(Parcel in) {
        // For each field, a marker of 0 means a string follows and any other value means null. For
        // example, gender "f", no birth date and a third value "c1" occupy 0, "f", 1, 0, "c1".
        return new AutoValue_Profile(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null);
      }

      @Override
      public AutoValue_Profile[] newArray(int size) {
        return new AutoValue_Profile[size];
      }
    };
  public AutoValue_Profile(
      @Nullable String gender,
      @Nullable String birthDate,
      @Nullable String airshipContactId) {
    super(gender, birthDate, airshipContactId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The marker rule must match createFromParcel exactly. Writing 1 for null means writeString is
    // skipped for that field.
    if (getGender() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getGender());
    }
    if (getBirthDate() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getBirthDate());
    }
    if (getAirshipContactId() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getAirshipContactId());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
