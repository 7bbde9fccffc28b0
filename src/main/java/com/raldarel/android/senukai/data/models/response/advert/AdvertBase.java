/*
 * Parcelable value type for the top-level advert payload: three optional lists of slider items,
 * item lists and categories. Instances are built through the Builder, and Gson reads them through
 * the adapter returned by typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AdvertBase implements Parcelable {

  /**
   * Maps the JSON key "slider_items" to this property.
   */
  @SerializedName("slider_items")
  @Nullable
  public abstract List<ResourceItem> getSliderItems();

  @Nullable
  public abstract List<AdvertItemList> getLists();

  @Nullable
  public abstract List<AdvertCategory> getCategories();

  public static Builder builder() {
    return new $$AutoValue_AdvertBase.Builder();
  }

  /**
   * Builds an instance with no property set, giving a placeholder that other code can use instead
   * of null.
   */
  public static AdvertBase empty() {
    return builder().build();
  }

  /**
   * Pass a Gson instance to get the adapter for this type, so that it can be registered with Gson.
   */
  public static TypeAdapter<AdvertBase> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertBase.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {

    public abstract Builder sliderItems(@Nullable List<ResourceItem> items);

    public abstract Builder lists(@Nullable List<AdvertItemList> lists);

    public abstract Builder categories(@Nullable List<AdvertCategory> categories);

    public abstract AdvertBase build();
  }
}
