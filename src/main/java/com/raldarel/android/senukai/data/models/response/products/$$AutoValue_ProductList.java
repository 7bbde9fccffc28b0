/*
 * Holds one page of products, plus optional pagination, as an immutable value whose products list
 * is never null, since both the constructor and the builder reject null. The products come from
 * the JSON key items.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.List;

abstract class $$AutoValue_ProductList extends ProductList {

  @Nullable
  private final Pagination pagination;

  private final List<Product> products;

  public $$AutoValue_ProductList(
      @Nullable Pagination pagination,
      List<Product> products) {
    this.pagination = pagination;
    // Rejecting null here lets equals and hashCode call methods on the list without further
    // checks.
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
  }

  @Nullable
  @Override
  public Pagination getPagination() {
    return pagination;
  }

  @SerializedName("items")
  @Override
  public List<Product> getProducts() {
    return products;
  }

  @Override
  public String toString() {
    return "ProductList{"
        + "pagination=" + pagination + ", "
        + "products=" + products
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductList) {
      ProductList that = (ProductList) o;
      // products needs no null test because the constructor guarantees it is set; equal lists need
      // the same products in the same order.
      return (this.pagination == null ? that.getPagination() == null : this.pagination.equals(that.getPagination()))
          && this.products.equals(that.getProducts());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (pagination == null) ? 0 : pagination.hashCode();
    h$ *= 1000003;
    h$ ^= products.hashCode();
    return h$;
  }

  public static class Builder extends ProductList.Builder {
    private Pagination pagination;
    private List<Product> products;
    @Override
    public ProductList.Builder pagination(@Nullable Pagination pagination) {
      this.pagination = pagination;
      return this;
    }
    /**
     * Fails at this call instead of at build, so the stack trace points at the code that passed
     * null.
     */
    @Override
    public ProductList.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public ProductList build() {
      String missing = "";
      // Still needed, because a builder whose products setter was never called leaves this field
      // null.
      if (this.products == null) {
        missing += " products";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ProductList(
          this.pagination,
          this.products);
    }
  }

}
