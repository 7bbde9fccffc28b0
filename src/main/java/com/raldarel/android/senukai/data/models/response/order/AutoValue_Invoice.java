/*
 * Lets an Invoice cross a Parcel. writeToParcel writes title and then url with writeValue, and
 * CREATOR reads them back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Invoice.
 */
final class AutoValue_Invoice extends $AutoValue_Invoice {
  public static final Parcelable.Creator<AutoValue_Invoice> CREATOR = new Parcelable.Creator<AutoValue_Invoice>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Invoice createFromParcel(Parcel in) {
      // writeValue stores a type tag before each value, so a null title or url comes back as null.
      // The two reads must stay in writeToParcel's order.
      return new AutoValue_Invoice(
          (String) in.readValue(Invoice.class.getClassLoader()),
          (String) in.readValue(Invoice.class.getClassLoader()));
    }

    @Override
    public AutoValue_Invoice[] newArray(int size) {
      return new AutoValue_Invoice[size];
    }
  };

  AutoValue_Invoice(
      String title,
      String url) {
    super(title, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeValue(getTitle());
    dest.writeValue(getUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
