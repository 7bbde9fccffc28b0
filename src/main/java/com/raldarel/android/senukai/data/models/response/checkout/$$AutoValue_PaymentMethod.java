/*
 * Holds one payment method as an immutable value: a numeric id, a bank-link flag and six nullable
 * strings, set once in the constructor and read back through getters. Builder collects the same
 * properties one call at a time. Its build method checks that id and bankLink were set and then
 * passes everything to the AutoValue_PaymentMethod constructor. equals, hashCode and toString
 * cover all eight properties, so two instances holding the same values behave as the same key in a
 * map or set.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so instances come only through a concrete subclass such as the one build constructs;
 * every field is final, and nothing here changes state after construction.
 */
abstract class $$AutoValue_PaymentMethod extends PaymentMethod {

  private final long id;

  private final String name;

  private final String description;

  private final String identifier;

  private final String type;

  private final boolean bankLink;

  private final String imageUrl;

  private final String mobileImageUrl;

  /**
   * Stores each argument as given, with no null checks; only id and bankLink are primitives, so
   * they are the only properties that always have a value.
   */
  public $$AutoValue_PaymentMethod(
      long id,
      @Nullable String name,
      @Nullable String description,
      @Nullable String identifier,
      @Nullable String type,
      boolean bankLink,
      @Nullable String imageUrl,
      @Nullable String mobileImageUrl) {
    this.id = id;
    this.name = name;
    this.description = description;
    this.identifier = identifier;
    this.type = type;
    this.bankLink = bankLink;
    this.imageUrl = imageUrl;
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

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  /**
   * The serialized name banklink is all lower case, while the property name is bankLink.
   */
  @SerializedName("banklink")
  @Override
  public boolean isBankLink() {
    return bankLink;
  }

  @SerializedName("image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @SerializedName("mobile_image_url")
  @Nullable
  @Override
  public String getMobileImageUrl() {
    return mobileImageUrl;
  }

  @Override
  public String toString() {
    return "PaymentMethod{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "identifier=" + identifier + ", "
        + "type=" + type + ", "
        + "bankLink=" + bankLink + ", "
        + "imageUrl=" + imageUrl + ", "
        + "mobileImageUrl=" + mobileImageUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PaymentMethod, not only this class, and reads the other side through its
    // getters, so equality holds across implementations whose getters return the same values.
    // Strings compare by equals, and two nulls count as equal.
    if (o instanceof PaymentMethod) {
      PaymentMethod that = (PaymentMethod) o;
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.identifier == null ? that.getIdentifier() == null : this.identifier.equals(that.getIdentifier()))
          && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && this.bankLink == that.isBankLink()
          && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
          && (this.mobileImageUrl == null ? that.getMobileImageUrl() == null : this.mobileImageUrl.equals(that.getMobileImageUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in declaration order, multiplies by 1000003 and then XORs
    // in that property's hash, so field order matters and a null contributes 0. For example, with
    // id = 5 the first steps give 1 * 1000003 = 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    // Folds the high 32 bits of the long into the low 32, as Long.hashCode does; an id that fits
    // in 32 bits, such as 5, stays 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (identifier == null) ? 0 : identifier.hashCode();
    h *= 1000003;
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= bankLink ? 1231 : 1237;
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (mobileImageUrl == null) ? 0 : mobileImageUrl.hashCode();
    return h;
  }

  /**
   * Uses boxed Long and Boolean so that null means not yet set; each setter overwrites freely and
   * returns this for chaining, so the last value set wins.
   */
  public static class Builder extends PaymentMethod.Builder {
    private Long id;
    private String name;
    private String description;
    private String identifier;
    private String type;
    private Boolean bankLink;
    private String imageUrl;
    private String mobileImageUrl;
    @Override
    public PaymentMethod.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public PaymentMethod.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public PaymentMethod.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public PaymentMethod.Builder identifier(String identifier) {
      this.identifier = identifier;
      return this;
    }
    @Override
    public PaymentMethod.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public PaymentMethod.Builder bankLink(boolean bankLink) {
      this.bankLink = bankLink;
      return this;
    }
    @Override
    public PaymentMethod.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public PaymentMethod.Builder mobileImageUrl(String mobileImageUrl) {
      this.mobileImageUrl = mobileImageUrl;
      return this;
    }
    @Override
    public PaymentMethod build() {
      // Collects the name of every unset required property before throwing. With neither id nor
      // bankLink set, the message reads Missing required properties: id bankLink. String
      // properties are optional and may stay null.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (bankLink == null) {
        missing += " bankLink";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing id and bankLink cannot throw NullPointerException here, because both were checked
      // above; the builder's state is not reset, so calling build again yields a new, equal
      // instance.
      return new AutoValue_PaymentMethod(
          id,
          name,
          description,
          identifier,
          type,
          bankLink,
          imageUrl,
          mobileImageUrl);
    }
  }

}
