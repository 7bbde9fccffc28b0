/*
 * Immutable description of a promotion block: an int type, a required PromotionHeader, required
 * lists of Promotion and Product objects, an optional CatalogTaxon category and page and nextPage
 * numbers. It is assembled through the Builder, whose non-null reference setters throw at once on
 * null and whose build reports every missing required property together, or derived from an
 * existing model via toBuilder. Equality and hashing cover all seven fields, and category is the
 * only one compared and hashed with a null check.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.other.PromotionHeader;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

abstract class $$AutoValue_PromotionPresentationModel extends PromotionPresentationModel {

  private final int type;

  private final PromotionHeader header;

  private final List<Promotion> promotions;

  private final List<Product> products;

  private final CatalogTaxon category;

  private final int page;

  private final int nextPage;

  public $$AutoValue_PromotionPresentationModel(
      int type,
      PromotionHeader header,
      List<Promotion> promotions,
      List<Product> products,
      @Nullable CatalogTaxon category,
      int page,
      int nextPage) {
    this.type = type;
    // header, promotions and products are checked in that order; category is not, because it is
    // the only nullable parameter.
    if (header == null) {
      throw new NullPointerException("Null header");
    }
    this.header = header;
    if (promotions == null) {
      throw new NullPointerException("Null promotions");
    }
    this.promotions = promotions;
    if (products == null) {
      throw new NullPointerException("Null products");
    }
    this.products = products;
    this.category = category;
    this.page = page;
    this.nextPage = nextPage;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public PromotionHeader getHeader() {
    return header;
  }

  @Override
  public List<Promotion> getPromotions() {
    return promotions;
  }

  @Override
  public List<Product> getProducts() {
    return products;
  }

  @Nullable
  @Override
  public CatalogTaxon getCategory() {
    return category;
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
  public String toString() {
    return "PromotionPresentationModel{"
        + "type=" + type + ", "
        + "header=" + header + ", "
        + "promotions=" + promotions + ", "
        + "products=" + products + ", "
        + "category=" + category + ", "
        + "page=" + page + ", "
        + "nextPage=" + nextPage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromotionPresentationModel) {
      PromotionPresentationModel that = (PromotionPresentationModel) o;
      // Fields are compared in declaration order, and the chain stops at the first mismatch; only
      // category needs the null-aware branch, because the constructor guarantees the other
      // references are non-null.
      return this.type == that.getType()
          && this.header.equals(that.getHeader())
          && this.promotions.equals(that.getPromotions())
          && this.products.equals(that.getProducts())
          && (this.category == null ? that.getCategory() == null : this.category.equals(that.getCategory()))
          && this.page == that.getPage()
          && this.nextPage == that.getNextPage();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    h$ ^= header.hashCode();
    h$ *= 1000003;
    h$ ^= promotions.hashCode();
    h$ *= 1000003;
    h$ ^= products.hashCode();
    h$ *= 1000003;
    // A null category contributes 0 at this step, the same as a category whose hashCode is 0.
    h$ ^= (category == null) ? 0 : category.hashCode();
    h$ *= 1000003;
    h$ ^= page;
    h$ *= 1000003;
    h$ ^= nextPage;
    return h$;
  }

  @Override
  public PromotionPresentationModel.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends PromotionPresentationModel.Builder {
    /**
     * type, page and nextPage are boxed so an unset value is null rather than 0, which lets build
     * detect them as missing.
     */
    private Integer type;
    private PromotionHeader header;
    private List<Promotion> promotions;
    private List<Product> products;
    /**
     * category stays null unless set, and build accepts that because the property is optional.
     */
    private CatalogTaxon category;
    private Integer page;
    private Integer nextPage;
    public Builder() {
    }
    /**
     * Copies all seven values, including a null category, so an unmodified copy rebuilds into a
     * model equal to the source.
     */
    private Builder(PromotionPresentationModel source) {
      this.type = source.getType();
      this.header = source.getHeader();
      this.promotions = source.getPromotions();
      this.products = source.getProducts();
      this.category = source.getCategory();
      this.page = source.getPage();
      this.nextPage = source.getNextPage();
    }
    @Override
    public PromotionPresentationModel.Builder type(int type) {
      this.type = type;
      return this;
    }
    @Override
    public PromotionPresentationModel.Builder header(PromotionHeader header) {
      if (header == null) {
        throw new NullPointerException("Null header");
      }
      this.header = header;
      return this;
    }
    @Override
    public PromotionPresentationModel.Builder promotions(List<Promotion> promotions) {
      if (promotions == null) {
        throw new NullPointerException("Null promotions");
      }
      this.promotions = promotions;
      return this;
    }
    @Override
    public PromotionPresentationModel.Builder products(List<Product> products) {
      if (products == null) {
        throw new NullPointerException("Null products");
      }
      this.products = products;
      return this;
    }
    /**
     * Accepts null, which clears any category set earlier.
     */
    @Override
    public PromotionPresentationModel.Builder category(CatalogTaxon category) {
      this.category = category;
      return this;
    }
    @Override
    public PromotionPresentationModel.Builder page(int page) {
      this.page = page;
      return this;
    }
    @Override
    public PromotionPresentationModel.Builder nextPage(int nextPage) {
      this.nextPage = nextPage;
      return this;
    }
    @Override
    public PromotionPresentationModel build() {
      // Checks six properties, skipping category; for example, a Builder with only type and header
      // set fails with "Missing required properties: promotions products page nextPage".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.header == null) {
        missing += " header";
      }
      if (this.promotions == null) {
        missing += " promotions";
      }
      if (this.products == null) {
        missing += " products";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (this.nextPage == null) {
        missing += " nextPage";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes type, page and nextPage into the int constructor parameters after the checks above
      // have excluded null.
      return new AutoValue_PromotionPresentationModel(
          this.type,
          this.header,
          this.promotions,
          this.products,
          this.category,
          this.page,
          this.nextPage);
    }
  }

}
