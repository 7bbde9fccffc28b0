/*
 * Makes Filter Parcelable for Android by writing its fields to a Parcel in a fixed order. CREATOR
 * reads them back in that same order, so both sides must change together.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_Filter extends $AutoValue_Filter {

  public AutoValue_Filter(
      String type,
      String name,
      @Nullable String unit,
      List<String> parameter,
      List<Option> options) {
    super(type, name, unit, parameter, options);
  }

  public static final Parcelable.Creator<AutoValue_Filter> CREATOR
      = new Parcelable.Creator<AutoValue_Filter>() {
    @Override
    public AutoValue_Filter createFromParcel(Parcel in) {
      // The int before unit is a marker: 0 means a string follows and anything else means null.
      // This matches writeToParcel below.
      return new AutoValue_Filter(
          in.readString(), 
          in.readString(), 
          in.readInt() == 0 ? in.readString() : null, 
          in.readArrayList(Filter.class.getClassLoader()), 
          in.readArrayList(Filter.class.getClassLoader()));
    }

    @Override
    public AutoValue_Filter[] newArray(int size) {
      return new AutoValue_Filter[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getType());
    dest.writeString(getName());
    // Writes 1 and no string for a missing unit, otherwise 0 followed by the string, so the reader
    // knows whether to read one.
    if (getUnit() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getUnit());
    }
    dest.writeList(getParameter());
    dest.writeList(getOptions());
  }
}
