/*
 * Immutable model holding one optional advert category, with null-tolerant equals, hashCode and
 * toString. Its builder has no required values.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

abstract class $$AutoValue_AdvertCategoryFragmentPresentationModel
    extends AdvertCategoryFragmentPresentationModel {

  private final AdvertCategory category;

  public $$AutoValue_AdvertCategoryFragmentPresentationModel(
      @Nullable AdvertCategory category) {
    this.category = category;
  }

  @Nullable
  @Override
  public AdvertCategory getCategory() {
    return category;
  }

  @Override
  public String toString() {
    return "AdvertCategoryFragmentPresentationModel{"
        + "category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdvertCategoryFragmentPresentationModel) {
      AdvertCategoryFragmentPresentationModel that = (AdvertCategoryFragmentPresentationModel) o;
      // Two models are equal when both categories are null or when they are equal by
      // AdvertCategory.equals.
      return (this.category == null ? that.getCategory() == null : this.category.equals(that.getCategory()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null category contributes 0, so a model without a category hashes to 1000003.
    h$ ^= (category == null) ? 0 : category.hashCode();
    return h$;
  }

  public static class Builder extends AdvertCategoryFragmentPresentationModel.Builder {
    private AdvertCategory category;
    public Builder() {
    }
    @Override
    public AdvertCategoryFragmentPresentationModel.Builder category(AdvertCategory category) {
      this.category = category;
      return this;
    }
    @Override
    public AdvertCategoryFragmentPresentationModel build() {
      // build never throws, and with no category() call it yields a model whose getCategory is
      // null.
      return new AutoValue_AdvertCategoryFragmentPresentationModel(
          this.category);
    }
  }

}
