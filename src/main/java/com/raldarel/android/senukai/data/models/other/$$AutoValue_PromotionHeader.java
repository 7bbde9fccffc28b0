/*
 * Holds the three nullable strings of a PromotionHeader and gives them value semantics. The nested
 * Builder collects the fields, and build creates the Parcelable subclass
 * AutoValue_PromotionHeader. Headers made by the builder therefore carry the parceling code as
 * well as the Gson adapter declared in between.
 */
package com.raldarel.android.senukai.data.models.other;

import androidx.annotation.Nullable;

/**
 * Value class for PromotionHeader: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_PromotionHeader extends PromotionHeader {

  private final String name;
  private final String heading;
  private final String description;

  $$AutoValue_PromotionHeader(
      @Nullable String name,
      @Nullable String heading,
      @Nullable String description) {
    this.name = name;
    this.heading = heading;
    this.description = description;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getHeading() {
    return heading;
  }

  @Nullable
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "PromotionHeader{"
        + "name=" + name + ", "
        + "heading=" + heading + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any PromotionHeader through its getters, not only this class, so another
    // implementation holding equal strings compares equal. A null field matches only a null field.
    if (o instanceof PromotionHeader) {
      PromotionHeader that = (PromotionHeader) o;
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.heading == null) ? (that.getHeading() == null) : this.heading.equals(that.getHeading()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs that field's
    // hash (0 for null). Field order therefore matters: name "a" with a null heading hashes
    // differently from a null name with heading "a". Overflow simply wraps in int arithmetic.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (heading == null) ? 0 : heading.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    return h$;
  }

  /**
   * Setters overwrite earlier values and accept null. A field never set stays null, so build never
   * fails for a missing value.
   */
  static class Builder extends PromotionHeader.Builder {
    private String name;
    private String heading;
    private String description;

    Builder() {
    }

    @Override
    public PromotionHeader.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public PromotionHeader.Builder heading(String heading) {
      this.heading = heading;
      return this;
    }

    @Override
    public PromotionHeader.Builder description(String description) {
      this.description = description;
      return this;
    }

    @Override
    public PromotionHeader build() {
      return new AutoValue_PromotionHeader(
          this.name,
          this.heading,
          this.description);
    }
  }
}
