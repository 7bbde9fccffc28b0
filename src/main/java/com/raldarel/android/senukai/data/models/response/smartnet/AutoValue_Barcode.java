/*
 * Parcel support for Barcode: type is written and then data, and CREATOR reads them back in that
 * order.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Barcode.
 */
final class AutoValue_Barcode extends $AutoValue_Barcode {
  public static final Parcelable.Creator<AutoValue_Barcode> CREATOR = new Parcelable.Creator<AutoValue_Barcode>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Barcode createFromParcel(Parcel in) {
      // Both entries are read as String, so reading data before type would silently swap them.
      return new AutoValue_Barcode(
          (String) in.readValue(Barcode.class.getClassLoader()),
          (String) in.readValue(Barcode.class.getClassLoader()));
    }

    @Override
    public AutoValue_Barcode[] newArray(int size) {
      return new AutoValue_Barcode[size];
    }
  };

  AutoValue_Barcode(
      String type,
      String data) {
    super(type, data);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getType());
    dest.writeValue(getData());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
