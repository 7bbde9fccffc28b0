/*
 * Lets an EnergyLabel cross a Parcel. writeToParcel stores the six strings with writeValue in
 * constructor order, and CREATOR reads them back in that same order to rebuild the label.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of EnergyLabel.
 */
final class AutoValue_EnergyLabel extends $AutoValue_EnergyLabel {
  public static final Parcelable.Creator<AutoValue_EnergyLabel> CREATOR = new Parcelable.Creator<AutoValue_EnergyLabel>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_EnergyLabel createFromParcel(Parcel in) {
      // Each readValue must line up with a writeValue in writeToParcel. Reordering either list
      // would silently swap fields such as color and imageUrl, since all six are strings.
      return new AutoValue_EnergyLabel(
          (String) in.readValue(EnergyLabel.class.getClassLoader()),
          (String) in.readValue(EnergyLabel.class.getClassLoader()),
          (String) in.readValue(EnergyLabel.class.getClassLoader()),
          (String) in.readValue(EnergyLabel.class.getClassLoader()),
          (String) in.readValue(EnergyLabel.class.getClassLoader()),
          (String) in.readValue(EnergyLabel.class.getClassLoader()));
    }

    @Override
    public AutoValue_EnergyLabel[] newArray(int size) {
      return new AutoValue_EnergyLabel[size];
    }
  };

  AutoValue_EnergyLabel(
      String value,
      String scaleFirstValue,
      String scaleLastValue,
      String color,
      String imageUrl,
      String dataSheetUrl) {
    super(value, scaleFirstValue, scaleLastValue, color, imageUrl, dataSheetUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue records a type tag with each value, so null fields come back as null.
    dest.writeValue(getValue());
    dest.writeValue(getScaleFirstValue());
    dest.writeValue(getScaleLastValue());
    dest.writeValue(getColor());
    dest.writeValue(getImageUrl());
    dest.writeValue(getDataSheetUrl());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
