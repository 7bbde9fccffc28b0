/*
 * Holds one catalog taxon as an immutable value: seven fields set once in the constructor, getters
 * that return them, and equals and hashCode that take every field into account. The nested Builder
 * collects the same fields in boxed form, so it can tell an unset value from a zero or false. Its
 * build() refuses to create an instance until id, productCount and leaf have been given. The
 * SerializedName annotations on the getters hold the JSON key names products_count, leaf?,
 * created_at and updated_at.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_CatalogTaxon extends CatalogTaxon {

  private final long id;
  private final String title;
  private final int productCount;
  private final boolean leaf;
  /**
   * Boxed so that an absent rank can be held as null, unlike the primitive productCount, which
   * always has a number.
   */
  private final Integer rank;
  private final String createdAt;
  private final String updatedAt;

  public $$AutoValue_CatalogTaxon(long id, @Nullable String title, int productCount, boolean leaf, @Nullable Integer rank,
      @Nullable String createdAt, @Nullable String updatedAt) {
    this.id = id;
    this.title = title;
    this.productCount = productCount;
    this.leaf = leaf;
    this.rank = rank;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getTitle() {
    return title;
  }

  @SerializedName("products_count")
  @Override
  public int getProductCount() {
    return productCount;
  }

  @SerializedName("leaf?")
  @Override
  public boolean isLeaf() {
    return leaf;
  }

  @Nullable
  @Override
  public Integer getRank() {
    return rank;
  }

  @SerializedName("created_at")
  @Nullable
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "CatalogTaxon{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "productCount=" + productCount + ", "
        + "leaf=" + leaf + ", "
        + "rank=" + rank + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any CatalogTaxon, not only this class, by going through the other object's
    // getters. A nullable field counts as equal when both sides are null, and otherwise uses that
    // value's own equals.
    if (o instanceof CatalogTaxon) {
      CatalogTaxon that = (CatalogTaxon) o;
      return this.id == that.getId()
          && (this.title == null ? that.getTitle() == null : this.title.equals(that.getTitle()))
          && this.productCount == that.getProductCount()
          && this.leaf == that.isLeaf()
          && (this.rank == null ? that.getRank() == null : this.rank.equals(that.getRank()))
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, before each field, multiplies by 1000003 and then XORs in that field's
    // hash, so the field order affects the result. Null fields contribute 0. Values that equals
    // treats as equal produce equal field hashes, which keeps this consistent with equals.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits the way Long.hashCode does: for id 4294967296 (2^32), id
    // >>> 32 is 1, the XOR gives 4294967297, and the int cast keeps the low 32 bits, giving 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (title == null) ? 0 : title.hashCode();
    h$ *= 1000003;
    h$ ^= productCount;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h$ ^= leaf ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (rank == null) ? 0 : rank.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  public static class Builder extends CatalogTaxon.Builder {
    /**
     * Boxed so that null means never set; build() checks id, productCount and leaf against null,
     * while the other four may stay null.
     */
    private Long id;
    private String title;
    private Integer productCount;
    private Boolean leaf;
    private Integer rank;
    private String createdAt;
    private String updatedAt;
    @Override
    public CatalogTaxon.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public CatalogTaxon.Builder title(@Nullable String title) {
      this.title = title;
      return this;
    }
    @Override
    public CatalogTaxon.Builder productCount(int productCount) {
      this.productCount = productCount;
      return this;
    }
    @Override
    public CatalogTaxon.Builder leaf(boolean leaf) {
      this.leaf = leaf;
      return this;
    }
    @Override
    public CatalogTaxon.Builder rank(@Nullable Integer rank) {
      this.rank = rank;
      return this;
    }
    @Override
    public CatalogTaxon.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public CatalogTaxon.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public CatalogTaxon build() {
      // Collects each missing required name with a leading space, so with id and leaf unset the
      // message reads "Missing required properties: id leaf". The optional fields are passed on as
      // they are, null or not.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.productCount == null) {
        missing += " productCount";
      }
      if (this.leaf == null) {
        missing += " leaf";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes id, productCount and leaf, which the checks above have just shown to be non-null.
      return new AutoValue_CatalogTaxon(
          this.id,
          this.title,
          this.productCount,
          this.leaf,
          this.rank,
          this.createdAt,
          this.updatedAt);
    }
  }

}
