/*
 * Holds a category view as an immutable value made of an optional parent taxon, an optional
 * current taxon and an optional list of child taxa. Equality and hashing combine all three, so two
 * instances match only when parent, current and children each match through their own equals. Its
 * Builder has no required fields, so build() succeeds even when nothing was set.
 */
package com.raldarel.android.senukai.data.models.response.catalog;

import androidx.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_CategoryInfo extends CategoryInfo {

  private final CatalogTaxon parent;
  private final CatalogTaxon current;
  /**
   * Stores the list reference it is given, and the getter hands out that same reference, so later
   * changes to the list show up in this value, its equals and its hashCode.
   */
  private final List<CatalogTaxon> children;

  public $$AutoValue_CategoryInfo(@Nullable CatalogTaxon parent, @Nullable CatalogTaxon current,
      @Nullable List<CatalogTaxon> children) {
    this.parent = parent;
    this.current = current;
    this.children = children;
  }

  @Nullable
  @Override
  public CatalogTaxon getParent() {
    return parent;
  }

  @Nullable
  @Override
  public CatalogTaxon getCurrent() {
    return current;
  }

  @Nullable
  @Override
  public List<CatalogTaxon> getChildren() {
    return children;
  }

  @Override
  public String toString() {
    return "CategoryInfo{"
        + "parent=" + parent + ", "
        + "current=" + current + ", "
        + "children=" + children
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryInfo) {
      CategoryInfo that = (CategoryInfo) o;
      // Children compare by the List contract: the same size and equal elements in the same order.
      // A null list equals only another null list, never an empty one.
      return (this.parent == null ? that.getParent() == null : this.parent.equals(that.getParent()))
          && (this.current == null ? that.getCurrent() == null : this.current.equals(that.getCurrent()))
          && (this.children == null ? that.getChildren() == null : this.children.equals(that.getChildren()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (parent == null) ? 0 : parent.hashCode();
    h$ *= 1000003;
    h$ ^= (current == null) ? 0 : current.hashCode();
    h$ *= 1000003;
    // A null list contributes 0, while an empty list contributes the empty list's hashCode, which
    // is 1 under the List contract.
    h$ ^= (children == null) ? 0 : children.hashCode();
    return h$;
  }

  public static class Builder extends CategoryInfo.Builder {
    private CatalogTaxon parent;
    private CatalogTaxon current;
    private List<CatalogTaxon> children;
    @Override
    public CategoryInfo.Builder parent(@Nullable CatalogTaxon parent) {
      this.parent = parent;
      return this;
    }
    @Override
    public CategoryInfo.Builder current(@Nullable CatalogTaxon current) {
      this.current = current;
      return this;
    }
    @Override
    public CategoryInfo.Builder children(@Nullable List<CatalogTaxon> children) {
      this.children = children;
      return this;
    }
    @Override
    public CategoryInfo build() {
      return new AutoValue_CategoryInfo(
          this.parent,
          this.current,
          this.children);
    }
  }

}
