/*
 * Wraps one optional SuggestionsResponse as an immutable value. Null is accepted by the
 * constructor and the builder, and it is handled in the comparisons.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

/**
 * Value class for SuggestionsBaseResponse: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_SuggestionsBaseResponse extends SuggestionsBaseResponse {

  private final SuggestionsResponse suggestions;

  $$AutoValue_SuggestionsBaseResponse(
      @Nullable SuggestionsResponse suggestions) {
    this.suggestions = suggestions;
  }

  @Nullable
  @Override
  public SuggestionsResponse getSuggestions() {
    return suggestions;
  }

  @Override
  public String toString() {
    return "SuggestionsBaseResponse{"
        + "suggestions=" + suggestions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SuggestionsBaseResponse) {
      SuggestionsBaseResponse that = (SuggestionsBaseResponse) o;
      // Two values whose suggestions are both null are equal. Otherwise the decision is left to
      // SuggestionsResponse.equals.
      return ((this.suggestions == null) ? (that.getSuggestions() == null) : this.suggestions.equals(that.getSuggestions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field contributes 0, so a value without suggestions hashes to 1000003.
    h$ ^= (suggestions == null) ? 0 : suggestions.hashCode();
    return h$;
  }

  static class Builder extends SuggestionsBaseResponse.Builder {
    private SuggestionsResponse suggestions;

    Builder() {
    }

    @Override
    public SuggestionsBaseResponse.Builder suggestions(SuggestionsResponse suggestions) {
      this.suggestions = suggestions;
      return this;
    }

    @Override
    public SuggestionsBaseResponse build() {
      // No property is required, so build succeeds even from a fresh Builder whose suggestions is
      // still null.
      return new AutoValue_SuggestionsBaseResponse(
          this.suggestions);
    }
  }
}
