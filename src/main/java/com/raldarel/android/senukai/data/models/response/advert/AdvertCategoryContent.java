/*
 * Parcelable value type for the content of an advert category: a cover photo, a "view all"
 * resource, and text and visual lists of promotional categories. Each value is a ResourceItem or a
 * list of them. It is created through the Builder and read from JSON through typeAdapter.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class AdvertCategoryContent implements Parcelable {

  @SerializedName("cover_photo")
  @Nullable
  public abstract ResourceItem getCoverPhoto();

  /**
   * The JSON key "view_all" is exposed under the name getBaseResource.
   */
  @SerializedName("view_all")
  @Nullable
  public abstract ResourceItem getBaseResource();

  /**
   * "promo_categories_text" fills the text list and "promo_categories_visual" fills the visual
   * list. Both hold ResourceItem entries.
   */
  @SerializedName("promo_categories_text")
  @Nullable
  public abstract List<ResourceItem> getTextCategories();

  @SerializedName("promo_categories_visual")
  @Nullable
  public abstract List<ResourceItem> getVisualCategories();

  public static Builder builder() {
    return new $$AutoValue_AdvertCategoryContent.Builder();
  }

  /**
   * Gives an instance with no property set, usable as a placeholder.
   */
  public static AdvertCategoryContent empty() {
    return builder().build();
  }

  public static TypeAdapter<AdvertCategoryContent> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertCategoryContent.GsonTypeAdapter(gson);
  }

  public abstract static class Builder {

    public abstract Builder coverPhoto(ResourceItem coverPhoto);

    public abstract Builder baseResource(ResourceItem baseResource);

    public abstract Builder visualCategories(List<ResourceItem> visualCategories);

    public abstract Builder textCategories(List<ResourceItem> textCategories);

    public abstract AdvertCategoryContent build();
  }
}
