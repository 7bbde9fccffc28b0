/*
 * Lets CreateUserResponse travel through an Android Parcel. It writes the user and the oauth value
 * as nested parcelables and reads them back in the same order through CREATOR.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.oauth.OAuth;

final class AutoValue_CreateUserResponse extends $AutoValue_CreateUserResponse {
    public static final Parcelable.Creator<AutoValue_CreateUserResponse> CREATOR = new Parcelable.Creator<AutoValue_CreateUserResponse>() {
      @SuppressWarnings({"unchecked", "rawtypes"})
      @Override
      public AutoValue_CreateUserResponse createFromParcel(Parcel in) {
        // Java evaluates constructor arguments left to right, so the user is read before the
        // oauth, matching writeToParcel. The CreateUserResponse class loader is used to find each
        // nested CREATOR.
        return new AutoValue_CreateUserResponse(
          (User) in.readParcelable(CreateUserResponse.class.getClassLoader()),
          (OAuth) in.readParcelable(CreateUserResponse.class.getClassLoader()));
      }

      @Override
      public AutoValue_CreateUserResponse[] newArray(int size) {
        return new AutoValue_CreateUserResponse[size];
      }
    };
  public AutoValue_CreateUserResponse(
      @Nullable User user,
      @Nullable OAuth oauth) {
    super(user, oauth);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null user or oauth is written as a null parcelable and read back as null.
    dest.writeParcelable(getUser(), flags);
    dest.writeParcelable(getOauth(), flags);
  }

  @Override
  public int describeContents() {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

}
