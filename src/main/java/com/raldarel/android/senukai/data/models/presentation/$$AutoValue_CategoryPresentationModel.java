/*
 * Immutable value holding an optional parent catalog taxon and an optional list of child taxa,
 * with value-based equality, hashing and a fluent Builder. Callers call the Builder's two setters
 * in any order and then build, which passes the stored values straight to the
 * AutoValue_CategoryPresentationModel constructor; neither field is checked, so either may be
 * null.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.List;

abstract class $$AutoValue_CategoryPresentationModel extends CategoryPresentationModel {

  private final CatalogTaxon parent;

  private final List<CatalogTaxon> categories;

  public $$AutoValue_CategoryPresentationModel(
      @Nullable CatalogTaxon parent,
      @Nullable List<CatalogTaxon> categories) {
    this.parent = parent;
    this.categories = categories;
  }

  @Nullable
  @Override
  public CatalogTaxon getParent() {
    return parent;
  }

  @Nullable
  @Override
  public List<CatalogTaxon> getCategories() {
    return categories;
  }

  @Override
  public String toString() {
    return "CategoryPresentationModel{"
        + "parent=" + parent + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any CategoryPresentationModel and reads the other side through its getters, so
    // models of different subclasses holding equal values compare equal.
    if (o instanceof CategoryPresentationModel) {
      CategoryPresentationModel that = (CategoryPresentationModel) o;
      return (this.parent == null ? that.getParent() == null : this.parent.equals(that.getParent()))
           && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0 at its step, so a model with both fields null hashes to 1000003 *
    // 1000003 with int overflow wrapping.
    h$ ^= (parent == null) ? 0 : parent.hashCode();
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : categories.hashCode();
    return h$;
  }

  public static class Builder extends CategoryPresentationModel.Builder {
    private CatalogTaxon parent;
    private List<CatalogTaxon> categories;
    public Builder() {
    }
    @Override
    public CategoryPresentationModel.Builder parent(CatalogTaxon parent) {
      this.parent = parent;
      return this;
    }
    @Override
    public CategoryPresentationModel.Builder categories(List<CatalogTaxon> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public CategoryPresentationModel build() {
      return new AutoValue_CategoryPresentationModel(
          this.parent,
          this.categories);
    }
  }

}
