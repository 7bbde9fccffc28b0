/*
 * Holds one page of product results together with its pagination data, and derives the current and
 * next page numbers from it. The builder defaults products to an empty list, so builder() or
 * empty() gives a list with no pagination and zero products.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class ProductList implements Parcelable {

  public static Builder builder() {
    return new AutoValue_ProductList.Builder()
        .products(Collections.emptyList());
  }

  public static ProductList empty() {
    return builder().build();
  }

  public static ProductList create(Pagination pagination, @NonNull List<Product> products) {
    return builder()
        .pagination(pagination)
        .products(products)
        .build();
  }

  public static TypeAdapter<ProductList> typeAdapter(Gson gson) {
    return new AutoValue_ProductList.GsonTypeAdapter(gson);
  }

  @Nullable
  public abstract Pagination getPagination();

  @SerializedName("items")
  public abstract List<Product> getProducts();

  /**
   * Falls back to page 0 when pagination is absent.
   */
  public int getCurrentPage() {
    Pagination pagination = getPagination();
    return pagination != null ? pagination.getCurrentPage() : 0;
  }

  public int getNextPage() {
    Pagination pagination = getPagination();
    // Returns 0 when the page holds no products or pagination is absent, so an empty page yields 0
    // even if pagination reports a next page. For example, next page 3 with zero items gives 0.
    return getProducts().size() > 0 && pagination != null ? pagination.getNextPage() : 0;
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract Builder pagination(Pagination value);

    public abstract Builder products(List<Product> items);

    public abstract ProductList build();
  }
}
