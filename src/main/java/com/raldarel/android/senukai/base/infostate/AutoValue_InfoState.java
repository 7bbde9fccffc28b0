/*
 * Makes InfoState Parcelable by writing its fields in a fixed order and reading them back in that
 * same order through CREATOR. The nullable description is preceded by a flag int: 0 when a string
 * follows, 1 when it is null, which tells the reader whether to read the string.
 */
package com.raldarel.android.senukai.base.infostate;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable form of InfoState.
 */
final class AutoValue_InfoState extends $AutoValue_InfoState {
  public static final Parcelable.Creator<AutoValue_InfoState> CREATOR = new Parcelable.Creator<AutoValue_InfoState>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_InfoState createFromParcel(Parcel in) {
      return new AutoValue_InfoState(
          in.readInt(),
          in.readInt(),
          in.readString(),
          in.readInt() == 0 ? in.readString() : null,
          (List<InfoAction>) in.readArrayList(InfoState.class.getClassLoader()));
    }

    @Override
    public AutoValue_InfoState[] newArray(int size) {
      return new AutoValue_InfoState[size];
    }
  };

  AutoValue_InfoState(
      int imageRes,
      int imageColor,
      String title,
      String description,
      List<InfoAction> actions) {
    super(imageRes, imageColor, title, description, actions);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getImageRes());
    dest.writeInt(getImageColor());
    dest.writeString(getTitle());
    if (getDescription() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getDescription());
    }
    dest.writeList(getActions());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
