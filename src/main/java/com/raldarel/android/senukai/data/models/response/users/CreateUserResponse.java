/*
 * Immutable Parcelable response holding an optional User and an optional OAuth value. Code builds
 * instances through builder(), and Gson parsing goes through the adapter from typeAdapter. Both
 * delegate to the $$AutoValue_CreateUserResponse and $AutoValue_CreateUserResponse classes.
 */
package com.raldarel.android.senukai.data.models.response.users;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.oauth.OAuth;

public abstract class CreateUserResponse implements Parcelable {
  @Nullable
  public abstract User getUser();

  @SerializedName("oauth")
  @Nullable
  public abstract OAuth getOauth();

  public static Builder builder() {
    return new $$AutoValue_CreateUserResponse.Builder();
  }

  public static TypeAdapter<CreateUserResponse> typeAdapter(Gson gson) {
    return new $AutoValue_CreateUserResponse.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {
    public abstract Builder user(User user);

    /**
     * The parameter name differs in case from the oauth property, but the setter still fills that
     * property.
     */
    public abstract Builder oauth(OAuth oAuth);

    public abstract CreateUserResponse build();
  }
}
