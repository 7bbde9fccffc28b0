/*
 * Holds the fourteen properties of a loyalty card in final fields and gives them value semantics:
 * equality and hashing go field by field, so two cards with the same contents are interchangeable
 * as map keys or set members. The nested Builder's build() creates the concrete subclass
 * AutoValue_LoyaltyCard, as does the Parcel CREATOR; the constructor is reached through that
 * subclass chain, which passes the arguments in one fixed order. No property is required, so a
 * builder with nothing set still yields a card whose every getter returns null.
 */
package com.raldarel.android.senukai.data.models.response.loyalty;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * Value class for LoyaltyCard: fields, equals, hashCode and toString, and its Builder.
 */
abstract class $$AutoValue_LoyaltyCard extends LoyaltyCard {

  /**
   * Every field may be null, since the constructor checks none of them; the fields are final, so a
   * card never changes after it is built.
   */
  private final String id;
  private final String type;
  private final String name;
  private final String state;
  private final String maskedNumber;
  private final String email;
  private final String phoneNumber;
  private final String address;
  private final String birthDate;
  private final String imageUrl;
  /**
   * balance is a boxed Double, so an absent amount is null rather than 0.0, and callers that unbox
   * it must check for null first.
   */
  private final Double balance;
  private final LoyaltyProgram loyaltyProgram;
  private final String createdAt;
  private final String updatedAt;

  /**
   * The fourteen parameters are stored in this exact order, which the subclass constructors and
   * the Parcel reader repeat; swapping two String arguments anywhere in that chain would compile
   * and silently swap the values.
   */
  $$AutoValue_LoyaltyCard(
      @Nullable String id,
      @Nullable String type,
      @Nullable String name,
      @Nullable String state,
      @Nullable String maskedNumber,
      @Nullable String email,
      @Nullable String phoneNumber,
      @Nullable String address,
      @Nullable String birthDate,
      @Nullable String imageUrl,
      @Nullable Double balance,
      @Nullable LoyaltyProgram loyaltyProgram,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.type = type;
    this.name = name;
    this.state = state;
    this.maskedNumber = maskedNumber;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.address = address;
    this.birthDate = birthDate;
    this.imageUrl = imageUrl;
    this.balance = balance;
    this.loyaltyProgram = loyaltyProgram;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getType() {
    return type;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public String getState() {
    return state;
  }

  /**
   * JSON keys named on getters here, such as masked_number, match the literal keys that the Gson
   * adapter in $AutoValue_LoyaltyCard reads and writes, so a key must change in both places
   * together.
   */
  @SerializedName("masked_number")
  @Nullable
  @Override
  public String getMaskedNumber() {
    return maskedNumber;
  }

  @Nullable
  @Override
  public String getEmail() {
    return email;
  }

  @SerializedName("phone_number")
  @Nullable
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Nullable
  @Override
  public String getAddress() {
    return address;
  }

  @SerializedName("birth_date")
  @Nullable
  @Override
  public String getBirthDate() {
    return birthDate;
  }

  @SerializedName("image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Nullable
  @Override
  public Double getBalance() {
    return balance;
  }

  @SerializedName("loyalty_program")
  @Nullable
  @Override
  public LoyaltyProgram getLoyaltyProgram() {
    return loyaltyProgram;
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

  /**
   * Prints every field in declaration order, writing null properties as the text null.
   */
  @Override
  public String toString() {
    return "LoyaltyCard{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "name=" + name + ", "
        + "state=" + state + ", "
        + "maskedNumber=" + maskedNumber + ", "
        + "email=" + email + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "address=" + address + ", "
        + "birthDate=" + birthDate + ", "
        + "imageUrl=" + imageUrl + ", "
        + "balance=" + balance + ", "
        + "loyaltyProgram=" + loyaltyProgram + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  /**
   * Compares against any LoyaltyCard through its getters, not only this class, so another
   * implementation with equal properties is equal to this one.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoyaltyCard) {
      LoyaltyCard that = (LoyaltyCard) o;
      // Each property is compared null-safely: two nulls match, and a null never matches a value.
      // balance goes through Double.equals, so 0.0 and -0.0 differ while NaN equals NaN.
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
          && ((this.type == null) ? (that.getType() == null) : this.type.equals(that.getType()))
          && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && ((this.state == null) ? (that.getState() == null) : this.state.equals(that.getState()))
          && ((this.maskedNumber == null) ? (that.getMaskedNumber() == null) : this.maskedNumber.equals(that.getMaskedNumber()))
          && ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
          && ((this.phoneNumber == null) ? (that.getPhoneNumber() == null) : this.phoneNumber.equals(that.getPhoneNumber()))
          && ((this.address == null) ? (that.getAddress() == null) : this.address.equals(that.getAddress()))
          && ((this.birthDate == null) ? (that.getBirthDate() == null) : this.birthDate.equals(that.getBirthDate()))
          && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
          && ((this.balance == null) ? (that.getBalance() == null) : this.balance.equals(that.getBalance()))
          && ((this.loyaltyProgram == null) ? (that.getLoyaltyProgram() == null) : this.loyaltyProgram.equals(that.getLoyaltyProgram()))
          && ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
          && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  /**
   * Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then XORs in
   * the field's hash, with null counting as 0; int overflow simply wraps. For example, with id "a"
   * (hash 97) the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 97 = 999970. Cards equal
   * under equals always hash alike because both methods use the same fields.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (id == null) ? 0 : id.hashCode();
    h$ *= 1000003;
    h$ ^= (type == null) ? 0 : type.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : state.hashCode();
    h$ *= 1000003;
    h$ ^= (maskedNumber == null) ? 0 : maskedNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : email.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : address.hashCode();
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (balance == null) ? 0 : balance.hashCode();
    h$ *= 1000003;
    h$ ^= (loyaltyProgram == null) ? 0 : loyaltyProgram.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  /**
   * The Builder is mutable and reusable: each setter overwrites the held value and returns this
   * for chaining, so calling a setter twice keeps the last value.
   */
  static class Builder extends LoyaltyCard.Builder {
    private String id;
    private String type;
    private String name;
    private String state;
    private String maskedNumber;
    private String email;
    private String phoneNumber;
    private String address;
    private String birthDate;
    private String imageUrl;
    private Double balance;
    private LoyaltyProgram loyaltyProgram;
    private String createdAt;
    private String updatedAt;

    Builder() {
    }

    @Override
    public LoyaltyCard.Builder id(String id) {
      this.id = id;
      return this;
    }

    @Override
    public LoyaltyCard.Builder type(String type) {
      this.type = type;
      return this;
    }

    @Override
    public LoyaltyCard.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public LoyaltyCard.Builder state(String state) {
      this.state = state;
      return this;
    }

    @Override
    public LoyaltyCard.Builder maskedNumber(String maskedNumber) {
      this.maskedNumber = maskedNumber;
      return this;
    }

    @Override
    public LoyaltyCard.Builder email(String email) {
      this.email = email;
      return this;
    }

    @Override
    public LoyaltyCard.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    @Override
    public LoyaltyCard.Builder address(String address) {
      this.address = address;
      return this;
    }

    @Override
    public LoyaltyCard.Builder birthDate(String birthDate) {
      this.birthDate = birthDate;
      return this;
    }

    @Override
    public LoyaltyCard.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public LoyaltyCard.Builder balance(Double balance) {
      this.balance = balance;
      return this;
    }

    @Override
    public LoyaltyCard.Builder loyaltyProgram(LoyaltyProgram loyaltyProgram) {
      this.loyaltyProgram = loyaltyProgram;
      return this;
    }

    @Override
    public LoyaltyCard.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }

    @Override
    public LoyaltyCard.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }

    /**
     * Checks nothing, so unset properties become null; each call makes a new card from the current
     * values, and later setter calls do not affect cards already built.
     */
    @Override
    public LoyaltyCard build() {
      return new AutoValue_LoyaltyCard(
          this.id,
          this.type,
          this.name,
          this.state,
          this.maskedNumber,
          this.email,
          this.phoneNumber,
          this.address,
          this.birthDate,
          this.imageUrl,
          this.balance,
          this.loyaltyProgram,
          this.createdAt,
          this.updatedAt);
    }
  }
}
