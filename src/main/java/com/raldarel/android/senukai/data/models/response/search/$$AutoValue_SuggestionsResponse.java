/*
 * Groups three optional parts of a suggestions reply: categories and keywords as
 * SuggestionCategory, and products as SuggestionProducts. Any part may be null. Equality treats
 * two nulls as matching, and the builder can fill any subset before build.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

/**
 * Value class for SuggestionsResponse: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_SuggestionsResponse extends SuggestionsResponse {

  private final SuggestionCategory categories;
  private final SuggestionCategory keywords;
  private final SuggestionProducts products;

  $$AutoValue_SuggestionsResponse(
      @Nullable SuggestionCategory categories,
      @Nullable SuggestionCategory keywords,
      @Nullable SuggestionProducts products) {
    this.categories = categories;
    this.keywords = keywords;
    this.products = products;
  }

  @Nullable
  @Override
  public SuggestionCategory getCategories() {
    return categories;
  }

  @Nullable
  @Override
  public SuggestionCategory getKeywords() {
    return keywords;
  }

  @Nullable
  @Override
  public SuggestionProducts getProducts() {
    return products;
  }

  @Override
  public String toString() {
    return "SuggestionsResponse{"
        + "categories=" + categories + ", "
        + "keywords=" + keywords + ", "
        + "products=" + products
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuggestionsResponse) {
      SuggestionsResponse that = (SuggestionsResponse) o;
      // All three parts must match, each compared null-to-null or else by its own equals.
      return ((this.categories == null) ? (that.getCategories() == null) : this.categories.equals(that.getCategories()))
          && ((this.keywords == null) ? (that.getKeywords() == null) : this.keywords.equals(that.getKeywords()))
          && ((this.products == null) ? (that.getProducts() == null) : this.products.equals(that.getProducts()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the parts in declaration order with a multiply by 1000003 before each, so swapping
    // categories and keywords changes the hash. With all three null the wrapped result is
    // 583896283.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (categories == null) ? 0 : categories.hashCode();
    h$ *= 1000003;
    h$ ^= (keywords == null) ? 0 : keywords.hashCode();
    h$ *= 1000003;
    h$ ^= (products == null) ? 0 : products.hashCode();
    return h$;
  }

  static class Builder extends SuggestionsResponse.Builder {
    private SuggestionCategory categories;
    private SuggestionCategory keywords;
    private SuggestionProducts products;

    Builder() {
    }

    @Override
    public SuggestionsResponse.Builder categories(SuggestionCategory categories) {
      // Setters take null and leave the other parts untouched; a fresh Builder builds an all-null
      // response.
      this.categories = categories;
      return this;
    }

    @Override
    public SuggestionsResponse.Builder keywords(SuggestionCategory keywords) {
      this.keywords = keywords;
      return this;
    }

    @Override
    public SuggestionsResponse.Builder products(SuggestionProducts products) {
      this.products = products;
      return this;
    }

    @Override
    public SuggestionsResponse build() {
      return new AutoValue_SuggestionsResponse(
          this.categories,
          this.keywords,
          this.products);
    }
  }
}
