/*
 * Holds one search-history record as an immutable value in which every field may be null: id,
 * type, query text and info, query id, category key and value, time and count. The constructor
 * stores its arguments without checks. The nested Builder lets callers set any subset before
 * build() and leaves the rest null. equals, hashCode and toString cover all nine fields and treat
 * two nulls as equal, so records can be compared or used as map keys by content.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

abstract class $$AutoValue_SearchHistory extends SearchHistory {


  private final Long id;

  private final Integer type;

  private final String query;

  private final String queryInfo;

  private final Long queryId;

  private final String categoryKey;

  private final String categoryValue;

  private final Long time;

  private final Integer count;

  /**
   * No validation: a record with every field null is accepted and equals any other such record.
   */
  public $$AutoValue_SearchHistory(
      @Nullable Long id,
      @Nullable Integer type,
      @Nullable String query,
      @Nullable String queryInfo,
      @Nullable Long queryId,
      @Nullable String categoryKey,
      @Nullable String categoryValue,
      @Nullable Long time,
      @Nullable Integer count) {
    this.id = id;
    this.type = type;
    this.query = query;
    this.queryInfo = queryInfo;
    this.queryId = queryId;
    this.categoryKey = categoryKey;
    this.categoryValue = categoryValue;
    this.time = time;
    this.count = count;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SearchHistory and reads the other side through its getters. Another
    // implementation holding the same values therefore compares equal.
    if (o instanceof SearchHistory) {
      SearchHistory that = (SearchHistory) o;
      // Each field comparison is null-aware: null matches only null, and otherwise equals()
      // decides. A record with id null and one with id 0 therefore differ.
      return (this.id == null ? that.getId() == null : this.id.equals(that.getId()))
           && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.query == null ? that.getQuery() == null : this.query.equals(that.getQuery()))
           && (this.queryInfo == null ? that.getQueryInfo() == null : this.queryInfo.equals(that.getQueryInfo()))
           && (this.queryId == null ? that.getQueryId() == null : this.queryId.equals(that.getQueryId()))
           && (this.categoryKey == null ? that.getCategoryKey() == null : this.categoryKey.equals(that.getCategoryKey()))
           && (this.categoryValue == null ? that.getCategoryValue() == null : this.categoryValue.equals(that.getCategoryValue()))
           && (this.time == null ? that.getTime() == null : this.time.equals(that.getTime()))
           && (this.count == null ? that.getCount() == null : this.count.equals(that.getCount()));
    }
    return false;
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

  @Nullable
  @Override
  public Integer getCount() {
    return count;
  }

  @Nullable
  @Override
  public Long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getQuery() {
    return query;
  }

  @Nullable
  @Override
  public Long getQueryId() {
    return queryId;
  }

  @Nullable
  @Override
  public String getQueryInfo() {
    return queryInfo;
  }

  @Nullable
  @Override
  public Long getTime() {
    return time;
  }

  @Nullable
  @Override
  public Integer getType() {
    return type;
  }

  @Override
  public int hashCode() {
    // A null field contributes 0 after the multiply, consistent with equals. Field order matters
    // because each step multiplies before it XORs. For example, a null id leaves h at 1000003
    // after the first step.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (query == null) ? 0 : this.query.hashCode();
    h *= 1000003;
    h ^= (queryInfo == null) ? 0 : this.queryInfo.hashCode();
    h *= 1000003;
    h ^= (queryId == null) ? 0 : this.queryId.hashCode();
    h *= 1000003;
    h ^= (categoryKey == null) ? 0 : this.categoryKey.hashCode();
    h *= 1000003;
    h ^= (categoryValue == null) ? 0 : this.categoryValue.hashCode();
    h *= 1000003;
    h ^= (time == null) ? 0 : this.time.hashCode();
    h *= 1000003;
    h ^= (count == null) ? 0 : this.count.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as the text null. A record with only query "tv" set shows query=tv and
    // null for the other eight fields.
    return "SearchHistory{"
         + "id=" + id + ", "
         + "type=" + type + ", "
         + "query=" + query + ", "
         + "queryInfo=" + queryInfo + ", "
         + "queryId=" + queryId + ", "
         + "categoryKey=" + categoryKey + ", "
         + "categoryValue=" + categoryValue + ", "
         + "time=" + time + ", "
         + "count=" + count
        + "}";
  }

  /**
   * Plain mutable holder. Setters can be called in any order and repeatedly, with the last value
   * winning. build() may be called several times to make separate records from the same values.
   */
  public static class Builder extends SearchHistory.Builder {
    private Long id;
    private Integer type;
    private String query;
    private String queryInfo;
    private Long queryId;
    private String categoryKey;
    private String categoryValue;
    private Long time;
    private Integer count;
    /**
     * Package-private: code outside this package cannot call it directly.
     */
    Builder() {
    }

    @Override
    public SearchHistory build() {
      // Nothing is checked here; unset fields reach the constructor as null.
      return new AutoValue_SearchHistory(
          this.id,
          this.type,
          this.query,
          this.queryInfo,
          this.queryId,
          this.categoryKey,
          this.categoryValue,
          this.time,
          this.count);
    }

    @Override
    public SearchHistory.Builder categoryKey(@Nullable String categoryKey) {
      this.categoryKey = categoryKey;
      return this;
    }

    @Override
    public SearchHistory.Builder categoryValue(@Nullable String categoryValue) {
      this.categoryValue = categoryValue;
      return this;
    }

    @Override
    public SearchHistory.Builder count(@Nullable Integer count) {
      this.count = count;
      return this;
    }

    @Override
    public SearchHistory.Builder id(@Nullable Long id) {
      this.id = id;
      return this;
    }

    @Override
    public SearchHistory.Builder query(@Nullable String query) {
      this.query = query;
      return this;
    }

    @Override
    public SearchHistory.Builder queryId(@Nullable Long queryId) {
      this.queryId = queryId;
      return this;
    }

    @Override
    public SearchHistory.Builder queryInfo(@Nullable String queryInfo) {
      this.queryInfo = queryInfo;
      return this;
    }

    @Override
    public SearchHistory.Builder time(@Nullable Long time) {
      this.time = time;
      return this;
    }

    @Override
    public SearchHistory.Builder type(@Nullable Integer type) {
      this.type = type;
      return this;
    }
  }

}
