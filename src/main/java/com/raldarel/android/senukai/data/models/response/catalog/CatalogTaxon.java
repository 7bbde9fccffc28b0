/*
 * Immutable, parcelable catalog category node, read from JSON through Gson and holding a title,
 * rank, timestamps, id, product count and leaf flag. Gson reaches it through typeAdapter. Code
 * that builds one by hand goes through builder, which presets the three primitive properties so
 * that build cannot fail for lack of them. empty is that default instance, with every nullable
 * property null.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class CatalogTaxon implements Parcelable {

  @Nullable
  public abstract String getTitle();

  @Nullable
  public abstract Integer getRank();

  @Nullable
  @SerializedName("created_at")
  public abstract String getCreatedAt();

  @Nullable
  @SerializedName("updated_at")
  public abstract String getUpdatedAt();

  public abstract long getId();

  @SerializedName("products_count")
  public abstract int getProductCount();

  /**
   * The JSON key keeps the trailing question mark so that it matches the server field exactly; a
   * key spelled any other way is not read into this property.
   */
  @SerializedName("leaf?")
  public abstract boolean isLeaf();

  public static TypeAdapter<CatalogTaxon> typeAdapter(Gson gson) {
    return new AutoValue_CatalogTaxon.GsonTypeAdapter(gson);
  }

  public static Builder builder() {
    // AutoValue requires every primitive property to be set before build, so id, productCount and
    // leaf start at 0, 0 and false here; without these calls, builder().build() as used by empty()
    // would throw.
    return new AutoValue_CatalogTaxon.Builder()
        .id(0)
        .productCount(0)
        .leaf(false);
  }

  public static CatalogTaxon empty() {
    return builder().build();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder title(String title);

    public abstract Builder rank(Integer rank);

    public abstract Builder createdAt(String createdAt);

    public abstract Builder updatedAt(String updatedAt);

    public abstract Builder id(long id);

    public abstract Builder productCount(int productCount);

    public abstract Builder leaf(boolean leaf);

    public abstract CatalogTaxon build();
  }
}
