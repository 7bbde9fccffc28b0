/*
 * Concrete FormItem that can travel through an Android Parcel. writeToParcel stores the four fixed
 * properties in order, followed by a flag and, when present, the payload. CREATOR reads them back
 * in the same order.
 */
package com.raldarel.android.senukai.base.form;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_FormItem extends $AutoValue_FormItem {
  private static final ObjectTypeAdapter OBJECT_TYPE_ADAPTER =
      new ObjectTypeAdapter();

  public AutoValue_FormItem(
      java.lang.String identifier,
      int viewType,
      java.lang.String title,
      java.lang.String description,
      @Nullable java.lang.Object object) {
    super(
        identifier,
        viewType,
        title,
        description,
        object);
  }

  public static final Parcelable.Creator<AutoValue_FormItem> CREATOR =
      new Parcelable.Creator<AutoValue_FormItem>() {
    @Override public AutoValue_FormItem createFromParcel(Parcel in) {
      // Java evaluates arguments left to right, so the reads follow the write order. A flag of 0
      // means a payload follows and is decoded by ObjectTypeAdapter; any other value yields null.
      return new AutoValue_FormItem(
          in.readString(),
          in.readInt(),
          in.readString(),
          in.readString(),
          ((in.readInt() == 0) ? OBJECT_TYPE_ADAPTER.fromParcel(in) : null));
    }
    @Override public AutoValue_FormItem[] newArray(int size) {
      return new AutoValue_FormItem[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(getIdentifier());
    dest.writeInt(getViewType());
    dest.writeString(getTitle());
    dest.writeString(getDescription());
    if (getObject() == null) {
      // 1 marks a missing payload, so nothing else is written for it.
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
            OBJECT_TYPE_ADAPTER.toParcel(getObject(), dest);
    }
  }
}
