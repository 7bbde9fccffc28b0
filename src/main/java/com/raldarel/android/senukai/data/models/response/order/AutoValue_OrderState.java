/*
 * Adds Parcel support to OrderState. writeToParcel writes the current state behind a null flag (0
 * then the string, or 1 alone) and then the state list, and CREATOR reads them back in that order
 * to rebuild the object.
 */
package com.raldarel.android.senukai.data.models.response.order;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

final class AutoValue_OrderState extends $AutoValue_OrderState {
  public static final Parcelable.Creator<AutoValue_OrderState> CREATOR =
      new Parcelable.Creator<AutoValue_OrderState>() {
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public AutoValue_OrderState createFromParcel(Parcel in) {
            // The flag int is read before the string. The list is read with OrderState's class
            // loader and cast raw, so element types are not checked.
            AutoValue_OrderState object = new AutoValue_OrderState(
              in.readInt() == 0 ? in.readString() : null,
              ((List) in.readArrayList(com.raldarel.android.senukai.data.models.response.order.OrderState.class.getClassLoader())));
        return object;
      }

      @Override
      public AutoValue_OrderState[] newArray(int size) {
        return new AutoValue_OrderState[size];
      }

  };

  public AutoValue_OrderState(
      @Nullable String currentState,
      @Nullable List<String> states) {
    super(currentState, states);
  }

  @Override
  public int describeContents() {
    // Zero declares that no file descriptors are in the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    if (getCurrentState() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(getCurrentState());
    }
    // writeList also covers a null list, which readArrayList returns as null.
    dest.writeList(getStates());
  }

}
