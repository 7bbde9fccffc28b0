/*
 * Holds the advert categories shown by an activity together with the selected position. It
 * resolves a position to a category or a title, with empty fallbacks instead of nulls.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.List;

public abstract class AdvertCategoryActivityPresentationModel implements Parcelable {

  public static Builder builder() {
    // Only position is preset, to 0; categories may stay null, which the getters below treat as
    // zero items.
    return new $$AutoValue_AdvertCategoryActivityPresentationModel.Builder().position(0);
  }

  public static AdvertCategoryActivityPresentationModel empty() {
    return builder().build();
  }

  public static TypeAdapter<AdvertCategoryActivityPresentationModel> typeAdapter(Gson gson) {
    return new $AutoValue_AdvertCategoryActivityPresentationModel.GsonTypeAdapter(gson);
  }

  public abstract Builder toBuilder();

  public abstract @Nullable List<AdvertCategory> getCategories();

  public abstract int getPosition();

  /**
   * Returns the placeholder whenever position is not below the item count. For example, with two
   * categories, position 2 gives AdvertCategory.empty(); with null categories, every position
   * does.
   */
  public @NonNull AdvertCategory getCategory(int position) {
    if (getItemCount() > position) {
      return getCategories().get(position);
    }
    return AdvertCategory.empty();
  }

  /**
   * Counts a null list as zero, so callers need not null-check.
   */
  public int getItemCount() {
    return getCategories() != null ? getCategories().size() : 0;
  }

  @NonNull
  public CharSequence getTitle(int position) {
    String title = getCategory(position).getName();
    // A category without a name, including the placeholder, gives an empty title.
    return title == null ? "" : title;
  }

  @NonNull
  public CharSequence getTitle() {
    String title = getCategory(getPosition()).getName();
    return title == null ? "" : title;
  }

  public static abstract class Builder {

    public abstract Builder position(int position);

    public abstract Builder categories(List<AdvertCategory> categories);

    public abstract AdvertCategoryActivityPresentationModel build();
  }
}
