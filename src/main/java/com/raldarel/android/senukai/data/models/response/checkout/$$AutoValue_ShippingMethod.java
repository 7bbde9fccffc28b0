/*
 * Holds one shipping method as an immutable value: a numeric id, an availability flag and four
 * nullable strings. Builder requires id and available and passes the values to the
 * AutoValue_ShippingMethod constructor. equals, hashCode and toString cover all six properties,
 * and available is hashed the same way Boolean hashes.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ShippingMethod extends ShippingMethod {

  private final long id;

  private final String name;

  private final String description;

  private final String identifier;

  /**
   * available is a primitive, so a built instance always has a definite true or false.
   */
  private final boolean available;

  private final String mobileImageUrl;

  public $$AutoValue_ShippingMethod(
      long id,
      @Nullable String name,
      @Nullable String description,
      @Nullable String identifier,
      boolean available,
      @Nullable String mobileImageUrl) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.identifier = identifier;
    this.available = available;
    this.mobileImageUrl = mobileImageUrl;
  }

  @Override
  public long getId() {
    return id;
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

  @Nullable
  @Override
  public String getIdentifier() {
    return identifier;
  }

  @Override
  public boolean isAvailable() {
    return available;
  }

  /**
   * mobileImageUrl is the only property in this class with a serialized name.
   */
  @SerializedName("mobile_image_url")
  @Nullable
  @Override
  public String getMobileImageUrl() {
    return mobileImageUrl;
  }

  @Override
  public String toString() {
    return "ShippingMethod{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "identifier=" + identifier + ", "
        + "available=" + available + ", "
        + "mobileImageUrl=" + mobileImageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShippingMethod matches when every getter agrees; null strings equal only null.
    if (o instanceof ShippingMethod) {
      ShippingMethod that = (ShippingMethod) o;
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.identifier == null ? that.getIdentifier() == null : this.identifier.equals(that.getIdentifier()))
          && this.available == that.isAvailable()
          && (this.mobileImageUrl == null ? that.getMobileImageUrl() == null : this.mobileImageUrl.equals(that.getMobileImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003 and XOR scheme. An id of 1L << 32 folds to 1, because the
    // high word 1 XOR the low word 0 is 1, and the int cast drops the upper half.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (identifier == null) ? 0 : identifier.hashCode();
    h *= 1000003;
    h ^= available ? 1231 : 1237;
    h *= 1000003;
    h ^= (mobileImageUrl == null) ? 0 : mobileImageUrl.hashCode();
    return h;
  }

  /**
   * The Boolean box lets build tell a builder where available was never set apart from one given
   * available(false).
   */
  public static class Builder extends ShippingMethod.Builder {
    private Long id;
    private String name;
    private String description;
    private String identifier;
    private Boolean available;
    private String mobileImageUrl;
    @Override
    public ShippingMethod.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public ShippingMethod.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ShippingMethod.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public ShippingMethod.Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public ShippingMethod.Builder available(boolean available) {
      this.available = available;
      return this;
    }
    @Override
    public ShippingMethod.Builder mobileImageUrl(String mobileImageUrl) {
      this.mobileImageUrl = mobileImageUrl;
      return this;
    }
    @Override
    public ShippingMethod build() {
      // Setting id but not available throws with the message Missing required properties:
      // available.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (available == null) {
        missing += " available";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Both required values are unboxed here only after the checks above have passed.
      return new AutoValue_ShippingMethod(
          id,
          name,
          description,
          identifier,
          available,
          mobileImageUrl);
    }
  }

}
