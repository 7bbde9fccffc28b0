/*
 * Makes WorkingHourItem Parcelable. writeToParcel writes each nullable string as an int flag,
 * either 0 followed by the string or 1 alone for null, and then markedRed as 1 or 0. CREATOR reads
 * these back in the same order.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_WorkingHourItem extends $AutoValue_WorkingHourItem {

  public AutoValue_WorkingHourItem(
      @Nullable String weekDays,
      @Nullable String time,
      boolean markedRed) {
    super(weekDays, time, markedRed);
  }

  public static final Parcelable.Creator<AutoValue_WorkingHourItem> CREATOR
      = new Parcelable.Creator<AutoValue_WorkingHourItem>() {
    @Override
    public AutoValue_WorkingHourItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so each flag is read just before its string. Any
      // change to the write order in writeToParcel must be matched here.
      return new AutoValue_WorkingHourItem(
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 0 ? in.readString() : null,
          in.readInt() == 1);
    }

    @Override
    public AutoValue_WorkingHourItem[] newArray(int size) {
      return new AutoValue_WorkingHourItem[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getWeekDays() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getWeekDays());
    }
    if (getTime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getTime());
    }
    dest.writeInt(isMarkedRed() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

}
