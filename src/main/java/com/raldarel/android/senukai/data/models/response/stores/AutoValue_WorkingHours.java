/*
 * Makes WorkingHours Parcelable by writing holiday as 1 or 0, the title behind a 0/1 presence
 * flag, and the items with writeList. CREATOR reads them back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_WorkingHours extends $AutoValue_WorkingHours {

  public AutoValue_WorkingHours(
      boolean holiday,
      @Nullable String title,
      @Nullable List<WorkingHourItem> items) {
    super(holiday, title, items);
  }

  public static final Parcelable.Creator<AutoValue_WorkingHours> CREATOR
      = new Parcelable.Creator<AutoValue_WorkingHours>() {
    @Override
    public AutoValue_WorkingHours createFromParcel(Parcel in) {
      // readArrayList resolves the element classes with the loader that loaded WorkingHours. A
      // list written as null comes back as null.
      return new AutoValue_WorkingHours(
          in.readInt() == 1,
          in.readInt() == 0 ? in.readString() : null,
          in.readArrayList(WorkingHours.class.getClassLoader()));
    }

    @Override
    public AutoValue_WorkingHours[] newArray(int size) {
      return new AutoValue_WorkingHours[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(isHoliday() ? 1 : 0);
    if (getTitle() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTitle());
    }
    dest.writeList(getItems());
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
