/*
 * Immutable, parcelable view of one catalog position: the parent taxon, the current taxon and the
 * list of child taxa, all nullable and parsed through the Gson type adapter. No property is
 * required, so builder().build() in empty succeeds with all three null and gives callers a
 * non-null placeholder to hold instead of null.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class CategoryInfo implements Parcelable {

  @Nullable
  public abstract CatalogTaxon getParent();

  @Nullable
  public abstract CatalogTaxon getCurrent();

  @Nullable
  public abstract List<CatalogTaxon> getChildren();

  public static TypeAdapter<CategoryInfo> typeAdapter(Gson gson) {
    return new AutoValue_CategoryInfo.GsonTypeAdapter(gson);
  }

  public static CategoryInfo empty() {
    return builder().build();
  }

  public static Builder builder() {
    return new AutoValue_CategoryInfo.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder parent(CatalogTaxon parent);

    public abstract Builder current(CatalogTaxon current);

    public abstract Builder children(List<CatalogTaxon> children);

    public abstract CategoryInfo build();
  }
}
