/*
 * Holds a search operation's optional category id, query, category key and category value, plus a
 * required Filters object, with value-based equals, hashCode and toString. The nested Builder
 * collects the same five values one setter at a time. Its build() checks that filters was set
 * before creating the concrete instance. toBuilder() seeds a builder from an existing operation,
 * so a changed copy can be made without touching the original.
 */
package com.raldarel.android.senukai.data.models.response.filters;

import androidx.annotation.Nullable;

abstract class $$AutoValue_Operation extends Operation {

  private final Long categoryId;

  private final String query;

  private final String categoryKey;

  private final String categoryValue;

  private final Filters filters;

  public $$AutoValue_Operation(
      @Nullable Long categoryId,
      @Nullable String query,
      @Nullable String categoryKey,
      @Nullable String categoryValue,
      Filters filters) {
    // The four leading values may be null; only filters is enforced.
    this.categoryId = categoryId;
    this.query = query;
    this.categoryKey = categoryKey;
    this.categoryValue = categoryValue;
    if (filters == null) {
      throw new NullPointerException("Null filters");
    }
    this.filters = filters;
  }

  @Nullable
  @Override
  public Long getCategoryId() {
    return categoryId;
  }

  @Nullable
  @Override
  public String getQuery() {
    return query;
  }

  @Nullable
  @Override
  public String getCategoryKey() {
    return categoryKey;
  }

  @Nullable
  @Override
  public String getCategoryValue() {
    return categoryValue;
  }

  @Override
  public Filters getFilters() {
    return filters;
  }

  @Override
  public String toString() {
    return "Operation{"
        + "categoryId=" + categoryId + ", "
        + "query=" + query + ", "
        + "categoryKey=" + categoryKey + ", "
        + "categoryValue=" + categoryValue + ", "
        + "filters=" + filters
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Operation) {
      Operation that = (Operation) o;
      // Each nullable field is compared null-aware, so two operations that both lack a query are
      // equal on that field.
      return (this.categoryId == null ? that.getCategoryId() == null : this.categoryId.equals(that.getCategoryId()))
          && (this.query == null ? that.getQuery() == null : this.query.equals(that.getQuery()))
          && (this.categoryKey == null ? that.getCategoryKey() == null : this.categoryKey.equals(that.getCategoryKey()))
          && (this.categoryValue == null ? that.getCategoryValue() == null : this.categoryValue.equals(that.getCategoryValue()))
          && this.filters.equals(that.getFilters());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes fields by multiplying by 1000003 and XORing each field's hash, with 0 for a null
    // field. For an operation with only filters set, h becomes 1000003 raised to the fifth power
    // (wrapped to int) XOR filters.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (categoryId == null) ? 0 : categoryId.hashCode();
    h$ *= 1000003;
    h$ ^= (query == null) ? 0 : query.hashCode();
    h$ *= 1000003;
    h$ ^= (categoryKey == null) ? 0 : categoryKey.hashCode();
    h$ *= 1000003;
    h$ ^= (categoryValue == null) ? 0 : categoryValue.hashCode();
    h$ *= 1000003;
    h$ ^= filters.hashCode();
    return h$;
  }

  @Override
  public Operation.Builder toBuilder() {
    return new Builder(this);
  }

  public static class Builder extends Operation.Builder {
    private Long categoryId;
    private String query;
    private String categoryKey;
    private String categoryValue;
    private Filters filters;
    public Builder() {
    }
    /**
     * Copies the source's current values, so build() on an untouched copy returns an operation
     * equal to the source.
     */
    private Builder(Operation source) {
      this.categoryId = source.getCategoryId();
      this.query = source.getQuery();
      this.categoryKey = source.getCategoryKey();
      this.categoryValue = source.getCategoryValue();
      this.filters = source.getFilters();
    }
    @Override
    public Operation.Builder categoryId(@Nullable Long categoryId) {
      this.categoryId = categoryId;
      return this;
    }
    @Override
    public Operation.Builder query(@Nullable String query) {
      this.query = query;
      return this;
    }
    @Override
    public Operation.Builder categoryKey(@Nullable String categoryKey) {
      this.categoryKey = categoryKey;
      return this;
    }
    @Override
    public Operation.Builder categoryValue(@Nullable String categoryValue) {
      this.categoryValue = categoryValue;
      return this;
    }
    @Override
    public Operation.Builder filters(Filters filters) {
      // Rejects null at set time, so the builder's filters field is null only when this setter was
      // never called.
      if (filters == null) {
        throw new NullPointerException("Null filters");
      }
      this.filters = filters;
      return this;
    }
    @Override
    public Operation build() {
      // Gathers the names of unset required properties into one message; with filters unset it
      // reads "Missing required properties: filters".
      String missing = "";
      if (this.filters == null) {
        missing += " filters";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The builder's state is not cleared, so build() can be called again and reuses the same
      // values.
      return new AutoValue_Operation(
          this.categoryId,
          this.query,
          this.categoryKey,
          this.categoryValue,
          this.filters);
    }
  }

}
