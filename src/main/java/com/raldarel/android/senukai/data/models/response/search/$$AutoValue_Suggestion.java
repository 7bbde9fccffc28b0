/*
 * Holds one search suggestion as an immutable value in which every field may be null: the
 * suggestion text, a parent, an object type and id, and a key/value pair. Values come from the
 * nested Builder or the constructor, and neither checks its arguments. equals, hashCode and
 * toString cover all six fields with null-aware comparison. The object id and object type getters
 * carry the JSON names object_id and object_type.
 */
package com.raldarel.android.senukai.data.models.response.search;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Suggestion extends Suggestion {


  private final String suggestion;

  private final String parent;

  private final String objectType;

  private final Long objectId;

  private final String key;

  private final String value;

  public $$AutoValue_Suggestion(
      @Nullable String suggestion,
      @Nullable String parent,
      @Nullable String objectType,
      @Nullable Long objectId,
      @Nullable String key,
      @Nullable String value) {
    this.suggestion = suggestion;
    this.parent = parent;
    this.objectType = objectType;
    this.objectId = objectId;
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Suggestion through its getters. A field matches when both sides are
    // null or equals() returns true, so objectId null and objectId 0 differ.
    if (o instanceof Suggestion) {
      Suggestion that = (Suggestion) o;
      return (this.suggestion == null ? that.getSuggestion() == null : this.suggestion.equals(that.getSuggestion()))
           && (this.parent == null ? that.getParent() == null : this.parent.equals(that.getParent()))
           && (this.objectType == null ? that.getObjectType() == null : this.objectType.equals(that.getObjectType()))
           && (this.objectId == null ? that.getObjectId() == null : this.objectId.equals(that.getObjectId()))
           && (this.key == null ? that.getKey() == null : this.key.equals(that.getKey()))
           && (this.value == null ? that.getValue() == null : this.value.equals(that.getValue()));
    }
    return false;
  }

  @Nullable
  @Override
  public String getKey() {
    return key;
  }

  @SerializedName("object_id")
  @Nullable
  @Override
  public Long getObjectId() {
    return objectId;
  }

  @SerializedName("object_type")
  @Nullable
  @Override
  public String getObjectType() {
    return objectType;
  }

  @Nullable
  @Override
  public String getParent() {
    return parent;
  }

  @Nullable
  @Override
  public String getSuggestion() {
    return suggestion;
  }

  @Nullable
  @Override
  public String getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Follows the same rule as equals: null adds 0, and each field is mixed in by multiplying by
    // 1000003 before the XOR, so equal suggestions get equal hashes. For example, all six fields
    // null gives 1000003 to the sixth power, wrapped to int.
    int h = 1;
    h *= 1000003;
    h ^= (suggestion == null) ? 0 : this.suggestion.hashCode();
    h *= 1000003;
    h ^= (parent == null) ? 0 : this.parent.hashCode();
    h *= 1000003;
    h ^= (objectType == null) ? 0 : this.objectType.hashCode();
    h *= 1000003;
    h ^= (objectId == null) ? 0 : this.objectId.hashCode();
    h *= 1000003;
    h ^= (key == null) ? 0 : this.key.hashCode();
    h *= 1000003;
    h ^= (value == null) ? 0 : this.value.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as null, so this text alone cannot tell a missing value from the string
    // "null".
    return "Suggestion{"
         + "suggestion=" + suggestion + ", "
         + "parent=" + parent + ", "
         + "objectType=" + objectType + ", "
         + "objectId=" + objectId + ", "
         + "key=" + key + ", "
         + "value=" + value
        + "}";
  }

  /**
   * Setters accept null and may be repeated, with the last call winning. build() copies the
   * current values into a new AutoValue_Suggestion each time it is called.
   */
  public static class Builder extends Suggestion.Builder {
    private String suggestion;
    private String parent;
    private String objectType;
    private Long objectId;
    private String key;
    private String value;
    Builder() {
    }

    @Override
    public Suggestion build() {
      // No required-property check: a builder with nothing set still yields a suggestion whose six
      // fields are null.
      return new AutoValue_Suggestion(
          this.suggestion,
          this.parent,
          this.objectType,
          this.objectId,
          this.key,
          this.value);
    }

    @Override
    public Suggestion.Builder key(@Nullable String key) {
      this.key = key;
      return this;
    }

    @Override
    public Suggestion.Builder objectId(@Nullable Long objectId) {
      this.objectId = objectId;
      return this;
    }

    @Override
    public Suggestion.Builder objectType(@Nullable String objectType) {
      this.objectType = objectType;
      return this;
    }

    @Override
    public Suggestion.Builder parent(@Nullable String parent) {
      this.parent = parent;
      return this;
    }

    @Override
    public Suggestion.Builder suggestion(@Nullable String suggestion) {
      this.suggestion = suggestion;
      return this;
    }

    @Override
    public Suggestion.Builder value(@Nullable String value) {
      this.value = value;
      return this;
    }
  }

}
