/*
 * Holds one address record as an immutable value: a required long id, a nullable City, and
 * thirteen nullable strings for street, postal code, names, phone, company details, comment, type
 * and timestamps. Getters return the stored fields, equals and hashCode compare and mix all
 * fifteen with null checks, and toString prints every one. The nested Builder collects the same
 * properties and, on build, checks only that id was set before constructing AutoValue_Address.
 */
package com.raldarel.android.senukai.data.models.response.addresses;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.cities.City;

abstract class $$AutoValue_Address extends Address {

  /**
   * id is a primitive long, so a built record always has one; every other field may be null.
   */
  private final long id;
  private final City city;
  private final String street;
  private final String postalCode;
  private final String firstName;
  private final String lastName;
  private final String phoneNumber;
  private final String companyName;
  private final String companyAddress;
  private final String companyCode;
  private final String companyVatCode;
  private final String comment;
  private final String type;
  /**
   * The timestamps are kept as raw strings; nothing here parses or validates them.
   */
  private final String createdAt;
  private final String updatedAt;

  /**
   * Stores every argument as given without checks; the Builder's id check is the only one made
   * before a record exists.
   */
  public $$AutoValue_Address(
      long id,
      @Nullable City city,
      @Nullable String street,
      @Nullable String postalCode,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String phoneNumber,
      @Nullable String companyName,
      @Nullable String companyAddress,
      @Nullable String companyCode,
      @Nullable String companyVatCode,
      @Nullable String comment,
      @Nullable String type,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.city = city;
    this.street = street;
    this.postalCode = postalCode;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.companyName = companyName;
    this.companyAddress = companyAddress;
    this.companyCode = companyCode;
    this.companyVatCode = companyVatCode;
    this.comment = comment;
    this.type = type;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public City getCity() {
    return city;
  }

  @Nullable
  @Override
  public String getStreet() {
    return street;
  }

  @SerializedName("postal_code")
  @Nullable
  @Override
  public String getPostalCode() {
    return postalCode;
  }

  @SerializedName("first_name")
  @Nullable
  @Override
  public String getFirstName() {
    return firstName;
  }

  @SerializedName("last_name")
  @Nullable
  @Override
  public String getLastName() {
    return lastName;
  }

  @SerializedName("phone_number")
  @Nullable
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @SerializedName("company_name")
  @Nullable
  @Override
  public String getCompanyName() {
    return companyName;
  }

  @SerializedName("company_address")
  @Nullable
  @Override
  public String getCompanyAddress() {
    return companyAddress;
  }

  @SerializedName("company_code")
  @Nullable
  @Override
  public String getCompanyCode() {
    return companyCode;
  }

  @SerializedName("company_vat_code")
  @Nullable
  @Override
  public String getCompanyVatCode() {
    return companyVatCode;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @SerializedName("created_at")
  @Nullable
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName("updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    // The nested city is printed through City's own toString, and a null field prints as the text
    // null.
    return "Address{"
        + "id=" + id + ", "
        + "city=" + city + ", "
        + "street=" + street + ", "
        + "postalCode=" + postalCode + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "companyName=" + companyName + ", "
        + "companyAddress=" + companyAddress + ", "
        + "companyCode=" + companyCode + ", "
        + "companyVatCode=" + companyVatCode + ", "
        + "comment=" + comment + ", "
        + "type=" + type + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any Address through its getters. Two nulls count as equal and a null on one
    // side only as unequal, and city equality is left to City's equals.
    if (o instanceof Address) {
      Address that = (Address) o;
      return this.id == that.getId()
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.street == null ? that.getStreet() == null : this.street.equals(that.getStreet()))
          && (this.postalCode == null ? that.getPostalCode() == null : this.postalCode.equals(that.getPostalCode()))
          && (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
          && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
          && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
          && (this.companyName == null ? that.getCompanyName() == null : this.companyName.equals(that.getCompanyName()))
          && (this.companyAddress == null ? that.getCompanyAddress() == null : this.companyAddress.equals(that.getCompanyAddress()))
          && (this.companyCode == null ? that.getCompanyCode() == null : this.companyCode.equals(that.getCompanyCode()))
          && (this.companyVatCode == null ? that.getCompanyVatCode() == null : this.companyVatCode.equals(that.getCompanyVatCode()))
          && (this.comment == null ? that.getComment() == null : this.comment.equals(that.getComment()))
          && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
          && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
          && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Starts at 1 and, for each of the fifteen fields in declaration order, multiplies by 1000003
    // and then XORs in the field's hash; int overflow wraps.
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half, the same fold
    // Long.hashCode uses. For id 1 this gives 1; for id 4294967297 (2^32 + 1) both halves are 1,
    // so it gives 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    // A null field XORs in 0, in line with equals treating two nulls as equal.
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (street == null) ? 0 : street.hashCode();
    h$ *= 1000003;
    h$ ^= (postalCode == null) ? 0 : postalCode.hashCode();
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (companyName == null) ? 0 : companyName.hashCode();
    h$ *= 1000003;
    h$ ^= (companyAddress == null) ? 0 : companyAddress.hashCode();
    h$ *= 1000003;
    h$ ^= (companyCode == null) ? 0 : companyCode.hashCode();
    h$ *= 1000003;
    h$ ^= (companyVatCode == null) ? 0 : companyVatCode.hashCode();
    h$ *= 1000003;
    h$ ^= (comment == null) ? 0 : comment.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  /**
   * id is held as a boxed Long so that a never-set id is null and can be told apart from 0. The
   * other fields are already references, and null is a legal final value for them.
   */
  public static class Builder extends Address.Builder {
    private Long id;
    private City city;
    private String street;
    private String postalCode;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String companyName;
    private String companyAddress;
    private String companyCode;
    private String companyVatCode;
    private String comment;
    private String type;
    private String createdAt;
    private String updatedAt;
    /**
     * Each setter overwrites the previous value and returns this builder, so calls can be chained
     * or repeated, and the last call for a property wins.
     */
    @Override
    public Address.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Address.Builder city(@Nullable City city) {
      this.city = city;
      return this;
    }
    @Override
    public Address.Builder street(@Nullable String street) {
      this.street = street;
      return this;
    }
    @Override
    public Address.Builder postalCode(@Nullable String postalCode) {
      this.postalCode = postalCode;
      return this;
    }
    @Override
    public Address.Builder firstName(@Nullable String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public Address.Builder lastName(@Nullable String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public Address.Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public Address.Builder companyName(@Nullable String companyName) {
      this.companyName = companyName;
      return this;
    }
    @Override
    public Address.Builder companyAddress(@Nullable String companyAddress) {
      this.companyAddress = companyAddress;
      return this;
    }
    @Override
    public Address.Builder companyCode(@Nullable String companyCode) {
      this.companyCode = companyCode;
      return this;
    }
    @Override
    public Address.Builder companyVatCode(@Nullable String companyVatCode) {
      this.companyVatCode = companyVatCode;
      return this;
    }
    @Override
    public Address.Builder comment(@Nullable String comment) {
      this.comment = comment;
      return this;
    }
    @Override
    public Address.Builder type(@Nullable String type) {
      this.type = type;
      return this;
    }
    @Override
    public Address.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Address.Builder updatedAt(@Nullable String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public Address build() {
      String missing = "";
      // Only id is required, so the only possible message is "Missing required properties: id".
      // Every other property stays null when it was not set.
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // this.id is unboxed to long here and cannot be null, because the check above would already
      // have thrown.
      return new AutoValue_Address(
          this.id,
          this.city,
          this.street,
          this.postalCode,
          this.firstName,
          this.lastName,
          this.phoneNumber,
          this.companyName,
          this.companyAddress,
          this.companyCode,
          this.companyVatCode,
          this.comment,
          this.type,
          this.createdAt,
          this.updatedAt);
    }
  }

}
