/*
 * Immutable attribute/value pair of strings in which neither part may be null. The constructor and
 * both builder setters throw NullPointerException on null, and build() throws
 * IllegalStateException naming every property still unset.
 */
package com.raldarel.android.senukai.data.models.response.products;

abstract class $$AutoValue_Attribute extends Attribute {

  private final String attribute;
  private final String value;

  public $$AutoValue_Attribute(
      String attribute,
      String value) {
    if (attribute == null) {
      throw new NullPointerException("Null attribute");
    }
    this.attribute = attribute;
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Override
  public String getAttribute() {
    return attribute;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any Attribute through its getters, so an instance of another Attribute
    // subclass can equal this one.
    if (o instanceof Attribute) {
      Attribute that = (Attribute) o;
      return (this.attribute.equals(that.getAttribute()))
           && (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field in turn by multiplying by 1000003 and xoring in its hash; int overflow
    // wraps, and equal attribute and value strings always give equal hashes.
    int h = 1;
    h *= 1000003;
    h ^= this.attribute.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

  public static class Builder extends Attribute.Builder {
    private String attribute;
    private String value;
    public Attribute.Builder attribute(String attribute) {
      if (attribute == null) {
        throw new NullPointerException("Null attribute");
      }
      this.attribute = attribute;
      return this;
    }
    public Attribute.Builder value(String value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }
    public Attribute build() {
      // Collects the names of unset properties so one exception lists them all; with neither set,
      // the message is "Missing required properties: attribute value".
      String missing = "";
      if (this.attribute == null) {
        missing += " attribute";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Attribute(
          this.attribute,
          this.value);
    }
  }

}
