/*
 * Immutable page of products: a required product list plus the page, nextPage and itemCount
 * integers. A Builder assembles it, with the int setters stored in Integer fields so build can
 * tell an unset value from zero, and toBuilder seeds a Builder from an existing model so one
 * field, such as the product list, can be replaced while the paging numbers carry over. Equality
 * and hashing cover all four fields.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

abstract class $$AutoValue_ProductsPresentationModel extends ProductsPresentationModel {

  private final List<Product> products;

  private final int page;

  private final int nextPage;

  private final int itemCount;

  public $$AutoValue_ProductsPresentationModel(
      List<Product> products,
      int page,
      int nextPage,
      int itemCount) {
    // Only the list is null-checked; the three ints have no range checks, so negative or zero
    // values are stored as given.
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    this.page = page;
    this.nextPage = nextPage;
    this.itemCount = itemCount;
  }

  @Override
  public List<Product> getProducts() {
    return products;
  }

  @Override
  public int getPage() {
    return page;
  }

  @Override
  public int getNextPage() {
    return nextPage;
  }

  @Override
  public int getItemCount() {
    return itemCount;
  }

  @Override
  public String toString() {
    return "ProductsPresentationModel{"
        + "products=" + products + ", "
        + "page=" + page + ", "
        + "nextPage=" + nextPage + ", "
        + "itemCount=" + itemCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProductsPresentationModel) {
      ProductsPresentationModel that = (ProductsPresentationModel) o;
      return this.products.equals(that.getProducts())
          && this.page == that.getPage()
          && this.nextPage == that.getNextPage()
          && this.itemCount == that.getItemCount();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= products.hashCode();
    h$ *= 1000003;
    // Ints are XORed in directly, so, for example, page 0 leaves h unchanged at this step.
    h$ ^= page;
    h$ *= 1000003;
    h$ ^= nextPage;
    h$ *= 1000003;
    h$ ^= itemCount;
    return h$;
  }

  @Override
  public ProductsPresentationModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends ProductsPresentationModel.Builder {
    private List<Product> products;
    /**
     * Boxed so that null means never set; a primitive default of 0 could not be told apart from an
     * explicit page(0).
     */
    private Integer page;
    private Integer nextPage;
    private Integer itemCount;
    public Builder() {
    }
    /**
     * Copies all four values, so build on the result succeeds without any further setter calls.
     */
    private Builder(ProductsPresentationModel source) {
      this.products = source.getProducts();
      this.page = source.getPage();
      this.nextPage = source.getNextPage();
      this.itemCount = source.getItemCount();
    }
    @Override
    public ProductsPresentationModel.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    @Override
    public ProductsPresentationModel.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public ProductsPresentationModel.Builder nextPage(int nextPage) {
      this.nextPage = nextPage;
      return this;
    }
    @Override
    public ProductsPresentationModel.Builder itemCount(int itemCount) {
      this.itemCount = itemCount;
      return this;
    }
    @Override
    public ProductsPresentationModel build() {
      // Appends each unset name in declaration order; setting only products gives "Missing
      // required properties: page nextPage itemCount".
      String missing = "";
      if (this.products == null) {
        missing += " products";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.nextPage == null) {
        missing += " nextPage";
      }
      if (this.itemCount == null) {
        missing += " itemCount";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the Integer fields into int parameters; the check above has already ruled out null
      // for each.
      return new AutoValue_ProductsPresentationModel(
          this.products,
          this.page,
          this.nextPage,
          this.itemCount);
    }
  }

}
