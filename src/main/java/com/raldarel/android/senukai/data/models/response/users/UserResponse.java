/*
 * Immutable Parcelable response wrapping one optional User. Instances come from builder() or from
 * the Gson adapter returned by typeAdapter; AutoValue_UserResponse supplies the parcel form.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserResponse implements Parcelable {
  @Nullable
  public abstract User getUser();

  public static Builder builder() {
    return new $$AutoValue_UserResponse.Builder();
  }

  public static TypeAdapter<UserResponse> typeAdapter(Gson gson) {
    return new $AutoValue_UserResponse.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder user(User user);

    public abstract UserResponse build();
  }
}
