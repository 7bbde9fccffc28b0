/*
 * Parcelable form of UserResponse. CREATOR rebuilds an instance by reading back the one nullable
 * User that writeToParcel writes. The read and write sides must stay in step: adding a field means
 * writing it and reading it in the same order.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

@SuppressWarnings("StringBufferMayBeStringBuilder")
final class AutoValue_UserResponse extends $AutoValue_UserResponse {
  public static final Parcelable.Creator<AutoValue_UserResponse> CREATOR =
      new Parcelable.Creator<AutoValue_UserResponse>() {
    @Override public AutoValue_UserResponse createFromParcel(Parcel in) {
      // UserResponse's class loader is used to resolve the parcelled User class. A null user
      // written by writeToParcel reads back as null, which the @Nullable constructor accepts.
      return new AutoValue_UserResponse((User) in.readParcelable(UserResponse.class.getClassLoader()));
    }

    @Override public AutoValue_UserResponse[] newArray(int size) {
      return new AutoValue_UserResponse[size];
    }
  };

  public AutoValue_UserResponse(
      @Nullable User user) {
    super(user);
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getUser(), flags);
  }

  @Override public int describeContents() {
    return 0;
  }
}
