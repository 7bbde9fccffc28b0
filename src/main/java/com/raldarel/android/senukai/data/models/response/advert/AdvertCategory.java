/*
 * Parcelable value type for a single advert category: optional content, name, icon URL and colour.
 * It is created through the Builder and read from JSON through the adapter that typeAdapter
 * returns.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class AdvertCategory implements Parcelable {

  @Nullable
  public abstract AdvertCategoryContent getContent();

  @Nullable
  public abstract String getName();

  /**
   * Maps the JSON key "icon_url" to this property.
   */
  @SerializedName("icon_url")
  @Nullable
  public abstract String getIconUrl();

  /**
   * The JSON key is spelled "colour", while the getter is getColor.
   */
  @SerializedName("colour")
  @Nullable
  public abstract String getColor();

  public static AdvertCategory.Builder builder() {
    return new $$AutoValue_AdvertCategory.Builder();
  }

  /**
   * Calls build() with nothing set, so it gives a category with every field left unset.
   */
  public static AdvertCategory empty() {
    return builder().build();
  }

  public static TypeAdapter<AdvertCategory> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertCategory.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {

    public abstract Builder content(AdvertCategoryContent content);

    public abstract Builder name(String name);

    public abstract Builder iconUrl(String iconUrl);

    public abstract Builder color(String color);

    public abstract AdvertCategory build();
  }
}
