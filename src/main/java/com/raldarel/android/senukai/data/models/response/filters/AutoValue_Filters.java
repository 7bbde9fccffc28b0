/*
 * Makes Filters Parcelable by writing its single list to a Parcel and reading it back as an
 * ArrayList in CREATOR.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_Filters extends $AutoValue_Filters {

  public AutoValue_Filters(
      List<Filter> filters) {
    super(filters);
  }

  public static final Parcelable.Creator<AutoValue_Filters> CREATOR
      = new Parcelable.Creator<AutoValue_Filters>() {
    @Override
    public AutoValue_Filters createFromParcel(Parcel in) {
      return new AutoValue_Filters(
          in.readArrayList(Filters.class.getClassLoader()));
    }

    @Override
    public AutoValue_Filters[] newArray(int size) {
      return new AutoValue_Filters[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The parcel holds only this list, matching the single readArrayList call in createFromParcel
    // above.
    dest.writeList(getFilters());
  }
}
