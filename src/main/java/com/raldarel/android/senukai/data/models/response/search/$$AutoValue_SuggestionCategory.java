/*
 * Holds a suggestion count and a non-null list of suggestions with value equality. Both the
 * constructor and the Builder's suggestions setter reject a null list, and build refuses to run
 * until both properties are set, so every instance has a list. equals and hashCode rely on that to
 * call the list's methods without null checks.
 */
package com.raldarel.android.senukai.data.models.response.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Value class for SuggestionCategory: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_SuggestionCategory extends SuggestionCategory {

  private final int suggestionCount;
  private final List<Suggestion> suggestions;

  $$AutoValue_SuggestionCategory(
      int suggestionCount,
      List<Suggestion> suggestions) {
    this.suggestionCount = suggestionCount;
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
  public List<Suggestion> getSuggestions() {
    return suggestions;
  }

  @Override
  public String toString() {
    return "SuggestionCategory{"
        + "suggestionCount=" + suggestionCount + ", "
        + "suggestions=" + suggestions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuggestionCategory) {
      SuggestionCategory that = (SuggestionCategory) o;
      // Any SuggestionCategory can match. The count is compared as an int and the lists with
      // List.equals, so both elements and order must agree.
      return (this.suggestionCount == that.getSuggestionCount())
          && (this.suggestions.equals(that.getSuggestions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For example, with suggestionCount 5: 1 × 1000003 = 1000003, and XOR 5 gives 1000006. The
    // next multiply by 1000003 wraps in int before the list's hash is mixed in.
    h$ ^= suggestionCount;
    h$ *= 1000003;
    h$ ^= suggestions.hashCode();
    return h$;
  }

  static class Builder extends SuggestionCategory.Builder {
    /**
     * Boxed so that null can mark a count that was never set, which build reports.
     */
    private Integer suggestionCount;
    private List<Suggestion> suggestions;

    Builder() {
    }

    @Override
    public SuggestionCategory.Builder suggestionCount(int suggestionCount) {
      this.suggestionCount = suggestionCount;
      return this;
    }

    @Override
    public SuggestionCategory.Builder suggestions(List<Suggestion> suggestions) {
      if (suggestions == null) {
        throw new NullPointerException("Null suggestions");
      }
      this.suggestions = suggestions;
      return this;
    }

    @Override
    public SuggestionCategory build() {
      // Names of unset properties are collected here. With neither set, the message is "Missing
      // required properties: suggestionCount suggestions".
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
      return new AutoValue_SuggestionCategory(
          this.suggestionCount,
          this.suggestions);
    }
  }
}
