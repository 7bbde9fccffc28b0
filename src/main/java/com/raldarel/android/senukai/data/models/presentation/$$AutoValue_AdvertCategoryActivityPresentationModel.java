/*
 * Immutable model pairing a required int position with an optional list of advert categories, with
 * value equality and a builder that toBuilder can seed from an existing model. The builder keeps
 * position boxed so it can tell an unset position from zero. build refuses to create a model until
 * position has been set, while categories may stay null.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.List;

abstract class $$AutoValue_AdvertCategoryActivityPresentationModel
    extends AdvertCategoryActivityPresentationModel {

  private final int position;

  private final List<AdvertCategory> categories;

  public $$AutoValue_AdvertCategoryActivityPresentationModel(
      int position,
      @Nullable List<AdvertCategory> categories) {
    this.position = position;
    this.categories = categories;
  }

  @Override
  public int getPosition() {
    return position;
  }

  @Nullable
  @Override
  public List<AdvertCategory> getCategories() {
    return categories;
  }

  @Override
  public String toString() {
    return "AdvertCategoryActivityPresentationModel{"
        + "position=" + position + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdvertCategoryActivityPresentationModel) {
      AdvertCategoryActivityPresentationModel that = (AdvertCategoryActivityPresentationModel) o;
      // Position is compared first with ==. Categories match when both are null or when the two
      // lists are equal.
      return this.position == that.getPosition()
          && (this.categories == null ? that.getCategories() == null : this.categories.equals(that.getCategories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Position is mixed in as its raw int value, so position 2 with null categories gives
    // ((1000003 ^ 2) * 1000003) ^ 0.
    h$ ^= position;
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : categories.hashCode();
    return h$;
  }

  @Override
  public AdvertCategoryActivityPresentationModel.Builder toBuilder() {
    return new $$AutoValue_AdvertCategoryActivityPresentationModel.Builder(this);
  }

  public static class Builder extends AdvertCategoryActivityPresentationModel.Builder {
    /**
     * Boxed so that null means the value was never set, while position(0) still counts as set.
     */
    private Integer position;
    private List<AdvertCategory> categories;
    public Builder() {
    }
    private Builder(AdvertCategoryActivityPresentationModel source) {
      // Auto-unboxing the source's int leaves position set, so build on a builder from toBuilder
      // cannot fail.
      this.position = source.getPosition();
      this.categories = source.getCategories();
    }
    @Override
    public AdvertCategoryActivityPresentationModel.Builder position(int position) {
      this.position = position;
      return this;
    }
    @Override
    public AdvertCategoryActivityPresentationModel.Builder categories(List<AdvertCategory> categories) {
      this.categories = categories;
      return this;
    }
    @Override
    public AdvertCategoryActivityPresentationModel build() {
      String missing = "";
      // Only position is checked, because a null categories list is allowed.
      if (this.position == null) {
        missing += " position";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AdvertCategoryActivityPresentationModel(
          this.position,
          this.categories);
    }
  }

}
