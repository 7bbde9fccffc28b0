/*
 * Declares the nullable settings fields along with the entry points for building them and for
 * getting their Gson adapter; concrete instances come from the builder, whose build() yields the
 * parcelable subclass.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Settings implements Parcelable {

  /**
   * Returns a new adapter on each call; it needs the Gson instance to look up the list and string
   * adapters.
   */
  public static TypeAdapter<Settings> typeAdapter(Gson gson) {
    return new $AutoValue_Settings.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_Settings.Builder();
  }

  /**
   * Leaves privacyUrl unset, so the result's getPrivacyUrl() is null.
   */
  public static Settings create(List<Text> texts, String termsUrl) {
    return builder()
        .texts(texts)
        .termsUrl(termsUrl)
        .build();
  }

  /**
   * All three fields are null, and the result equals any other Settings with nothing set.
   */
  public static Settings empty() {
    return builder().build();
  }

  @Nullable
  public abstract List<Text> getTexts();

  @Nullable
  @SerializedName("terms_and_conditions_url")
  public abstract String getTermsUrl();

  @Nullable
  @SerializedName("privacy_policy_url")
  public abstract String getPrivacyUrl();

  public abstract static class Builder {
    public abstract Builder texts(@Nullable List<Text> texts);

    public abstract Builder termsUrl(@Nullable String termsUrl);

    public abstract Builder privacyUrl(@Nullable String privacyUrl);

    public abstract Settings build();
  }
}
