/*
 * Holds a search method's optional name and description plus a required numeric id, with
 * field-by-field equality and hashing. The id is a primitive long, so it is never null on a built
 * instance. The Builder keeps id boxed so it can tell an unset id apart from zero, and it refuses
 * to build without one.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import androidx.annotation.Nullable;

/**
 * Value class for LoyaltySearchMethod: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_LoyaltySearchMethod extends LoyaltySearchMethod {

  private final String name;
  private final String description;
  private final long id;

  $$AutoValue_LoyaltySearchMethod(
      @Nullable String name,
      @Nullable String description,
      long id) {
    this.name = name;
    this.description = description;
    this.id = id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "LoyaltySearchMethod{"
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoyaltySearchMethod) {
      LoyaltySearchMethod that = (LoyaltySearchMethod) o;
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does;
    // for example, id 5 adds 5, and id 4294967296 (1 << 32) adds 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    return h$;
  }

  static class Builder extends LoyaltySearchMethod.Builder {
    private String name;
    private String description;
    /**
     * Boxed here, unlike the final field, so null can mean that id was never set.
     */
    private Long id;

    Builder() {
    }

    @Override
    public LoyaltySearchMethod.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public LoyaltySearchMethod.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public LoyaltySearchMethod.Builder id(long id) {
      this.id = id;
      return this;
    }

    @Override
    public LoyaltySearchMethod build() {
      // Collects the names of unset required properties. Only id is required, so a builder without
      // id(...) throws IllegalStateException with the message "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LoyaltySearchMethod(
          this.name,
          this.description,
          this.id);
    }
  }
}
