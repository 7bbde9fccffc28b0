/*
 * Declares the title, url and resolver of a Text, with factory methods that fill some or all of
 * them through the builder and a static method returning its Gson adapter.
 */
package com.raldarel.android.senukai.data.models.response.settings;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class Text implements Parcelable {

  public static TypeAdapter<Text> typeAdapter(Gson gson) {
    return new $AutoValue_Text.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    return new $$AutoValue_Text.Builder();
  }

  /**
   * The resolver is left null here; the three-argument overload sets it.
   */
  public static Text create(String title, String url) {
    return builder()
        .title(title)
        .url(url)
        .build();
  }

  public static Text create(String title, String url, String resolver) {
    return builder()
        .title(title)
        .url(url)
        .resolver(resolver)
        .build();
  }

  /**
   * Every field is null, which is also what reading an empty JSON object produces.
   */
  public static Text empty() {
    return builder().build();
  }

  @Nullable
  public abstract String getTitle();

  @Nullable
  public abstract String getUrl();

  @Nullable
  public abstract String getResolver();

  /**
   * Gives a builder holding this object's values, for making a changed copy without touching the
   * original.
   */
  public abstract Builder toBuilder();

  public abstract static class Builder {
    public abstract Builder title(@Nullable String title);

    public abstract Builder url(@Nullable String url);

    public abstract Builder resolver(@Nullable String resolver);

    public abstract Text build();
  }
}
