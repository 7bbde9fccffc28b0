/*
 * Defines the page-metadata value type as six int getters and an abstract Builder. Static
 * factories hand out the $$AutoValue_Pagination builder, an all-zero instance and the Gson adapter
 * from $AutoValue_Pagination.
 */
package com.raldarel.android.senukai.data.models.response;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Pagination implements Parcelable {

  @SerializedName("total_count")
  public abstract int getTotalCount();

  @SerializedName("total_pages")
  public abstract int getTotalPages();

  @SerializedName("previous_page")
  public abstract int getPreviousPage();

  @SerializedName("current_page")
  public abstract int getCurrentPage();

  @SerializedName("next_page")
  public abstract int getNextPage();

  @SerializedName("per_page")
  public abstract int getItemsPerPage();

  /**
   * Presets every property to 0, so build on this builder never throws; callers only set the
   * values they have.
   */
  public static Builder builder() {
    return new $$AutoValue_Pagination.Builder()
        .totalCount(0)
        .totalPages(0)
        .previousPage(0)
        .currentPage(0)
        .nextPage(0)
        .itemsPerPage(0);
  }

  public abstract static class Builder {
    public abstract Builder totalCount(int value);
    public abstract Builder totalPages(int value);
    public abstract Builder previousPage(int value);
    public abstract Builder currentPage(int value);
    public abstract Builder nextPage(int value);
    public abstract Builder itemsPerPage(int value);
    public abstract Pagination build();
  }

  /**
   * Returns a Pagination whose six values are all 0.
   */
  public static Pagination empty() {
    return builder().build();
  }

  /**
   * Returns a new adapter on each call, bound to the given Gson for its Integer adapter lookups.
   */
  public static TypeAdapter<Pagination> typeAdapter(Gson gson) {
    return new $AutoValue_Pagination.GsonTypeAdapter(gson);
  }
}
