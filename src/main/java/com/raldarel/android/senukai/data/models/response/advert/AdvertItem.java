/*
 * Parcelable value type for a product shown in an advert. Besides its JSON-mapped properties, it
 * derives the price, variant id and first photo URL from the default variant, falling back when
 * there is no default variant. toProduct copies its fields into a Product so it can be passed to
 * product-based code.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.data.models.response.products.Photo;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.List;

public abstract class AdvertItem implements Parcelable {

  public abstract long getId();

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract String getDescription();

  @SerializedName("default_variant")
  @Nullable
  public abstract Variant getDefaultVariant();

  @SerializedName("has_many_variants")
  public abstract boolean getHasManyVariants();

  /**
   * The JSON key "extra" fills this list of InfoTag entries.
   */
  @SerializedName("extra")
  @Nullable
  public abstract List<InfoTag> getTags();

  @SerializedName("created_at")
  @Nullable
  public abstract String getCreatedAt();

  @SerializedName("updated_at")
  @Nullable
  public abstract String getUpdatedAt();

  /**
   * Returns 0 when there is no default variant, so callers always get a number. For example, an
   * item with a null default variant reports a price of 0.0.
   */
  public double getPrice() {
    return getDefaultVariant() != null ? getDefaultVariant().getPrice() : 0;
  }

  /**
   * Returns 0 when there is no default variant, which is the same value builder() presets for id.
   */
  public long getDefaultVariantId() {
    return getDefaultVariant() != null ? getDefaultVariant().getId() : 0;
  }

  /**
   * Returns the URL of the first photo of the default variant. The result is null when there is no
   * variant, when its photo list is null or empty, or when the first photo is null.
   */
  public String getDefaultPhotoUrl() {
    final String url;
    if (getDefaultVariant() != null) {
      List<Photo> photos = getDefaultVariant().getPhotos();
      if (photos != null && !photos.isEmpty()) {
        Photo photo = photos.get(0);
        url = photo != null ? photo.getUrl() : null;
      } else {
        url = null;
      }
    } else {
      url = null;
    }
    return url;
  }

  public abstract static class Builder {

    public abstract Builder id(long id);

    public abstract Builder name(String name);

    public abstract Builder description(String description);

    public abstract Builder defaultVariant(Variant defaultVariant);

    public abstract Builder hasManyVariants(boolean hasManyVariants);

    public abstract Builder tags(List<InfoTag> infoTags);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract AdvertItem build();
  }

  /**
   * Presets the two primitive properties, so build() can succeed even when the JSON supplies
   * neither id nor has_many_variants.
   */
  public static Builder builder() {
    return new $$AutoValue_AdvertItem.Builder()
        .id(0)
        .hasManyVariants(false);
  }

  /**
   * Copies id, name, description, the variant flag, the default variant and both timestamps into a
   * Product. getTags() is not passed to the Product builder.
   */
  public Product toProduct() {
    return Product.builder()
        .id(getId())
        .name(getName())
        .description(getDescription())
        .hasManyVariants(getHasManyVariants())
        .defaultVariant(getDefaultVariant())
        .createdAt(getCreatedAt())
        .updatedAt(getUpdatedAt())
        .build();
  }

  /**
   * Relies on the defaults set in builder(), so this gives id 0, hasManyVariants false and every
   * nullable property unset.
   */
  public static AdvertItem empty() {
    return builder().build();
  }

  public static TypeAdapter<AdvertItem> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertItem.GsonTypeAdapter(gson);
  }
}
