/*
 * Pairs an int count, read under the Gson name suggestion_count, with a required list of
 * SuggestionProduct values. Both are stored exactly as given, and the count is not derived from
 * the list. Builder.build assembles the value and throws if either property was never set.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Value class for SuggestionProducts: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_SuggestionProducts extends SuggestionProducts {

  private final int suggestionCount;
  private final List<SuggestionProduct> suggestions;

  $$AutoValue_SuggestionProducts(
      int suggestionCount,
      List<SuggestionProduct> suggestions) {
    this.suggestionCount = suggestionCount;
    // Only the list is null-checked, because the int count cannot be null.
    if (suggestions == null) {
      throw new NullPointerException("Null suggestions");
    }
    this.suggestions = suggestions;
  }

  @SerializedName("suggestion_count")
  @Override
  public int getSuggestionCount() {
    return suggestionCount;
  }

  @Override
  public List<SuggestionProduct> getSuggestions() {
    // Returns the stored list itself, so changes made through it show up in this value's equals
    // and hashCode.
    return suggestions;
  }

  @Override
  public String toString() {
    return "SuggestionProducts{"
        + "suggestionCount=" + suggestionCount + ", "
        + "suggestions=" + suggestions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuggestionProducts) {
      SuggestionProducts that = (SuggestionProducts) o;
      return (this.suggestionCount == that.getSuggestionCount())
          && (this.suggestions.equals(that.getSuggestions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The int arithmetic wraps on overflow. With suggestionCount 0, the second step multiplies
    // 1000003 by 1000003 and wraps to -721379959 before the list hash is XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= suggestionCount;
    h$ *= 1000003;
    h$ ^= suggestions.hashCode();
    return h$;
  }

  static class Builder extends SuggestionProducts.Builder {
    /**
     * Boxed so that null can mean never set. A count of 0 that was explicitly set still passes
     * build.
     */
    private Integer suggestionCount;
    private List<SuggestionProduct> suggestions;

    Builder() {
    }

    @Override
    public SuggestionProducts.Builder suggestionCount(int suggestionCount) {
      this.suggestionCount = suggestionCount;
      return this;
    }

    @Override
    public SuggestionProducts.Builder suggestions(List<SuggestionProduct> suggestions) {
      if (suggestions == null) {
        throw new NullPointerException("Null suggestions");
      }
      this.suggestions = suggestions;
      return this;
    }

    @Override
    public SuggestionProducts build() {
      // Unset names are appended in declaration order. With neither setter called, the message is
      // "Missing required properties: suggestionCount suggestions".
      String missing = "";
      if (this.suggestionCount == null) {
        missing += " suggestionCount";
      }
      if (this.suggestions == null) {
        missing += " suggestions";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SuggestionProducts(
          this.suggestionCount,
          this.suggestions);
    }
  }
}
