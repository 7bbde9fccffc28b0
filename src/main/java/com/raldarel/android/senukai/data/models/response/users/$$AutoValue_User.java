/*
 * Immutable account record holding a numeric id; optional name, phone, email, token, profile and
 * timestamps; a guest flag and four consent flags. Value equality and hashing cover all fourteen
 * fields. The Builder keeps the primitives in boxed fields so build() can tell unset from false or
 * zero. It rejects any of the six required values left unset before calling AutoValue_User.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_User extends User {

  /**
   * Primitive, so a built User always carries an id; zero passes the builder check like any other
   * value.
   */
  private final long id;

  private final String firstName;

  private final String lastName;

  private final String phoneNumber;

  private final String email;

  private final String token;

  private final boolean guest;

  /**
   * Nested Profile value, whose own equals and hashCode take part in this record's.
   */
  private final Profile profile;

  private final boolean consentDesirable;

  private final boolean consentRequired;

  private final boolean registrationConsent;

  private final boolean marketingConsent;

  /**
   * Timestamps stay as raw strings; this class does no parsing or ordering of them.
   */
  private final String createdAt;

  private final String updatedAt;

  /**
   * Fourteen positional arguments, with several adjacent Strings and booleans of the same type; a
   * reordering compiles but silently swaps values.
   */
  public $$AutoValue_User(
      long id,
      @Nullable String firstName,
      @Nullable String lastName,
      @Nullable String phoneNumber,
      @Nullable String email,
      @Nullable String token,
      boolean guest,
      @Nullable Profile profile,
      boolean consentDesirable,
      boolean consentRequired,
      boolean registrationConsent,
      boolean marketingConsent,
      @Nullable String createdAt,
      @Nullable String updatedAt) {
    this.id = id;
    this.firstName = firstName;
    this.lastName = lastName;
    this.phoneNumber = phoneNumber;
    this.email = email;
    this.token = token;
    this.guest = guest;
    this.profile = profile;
    this.consentDesirable = consentDesirable;
    this.consentRequired = consentRequired;
    this.registrationConsent = registrationConsent;
    this.marketingConsent = marketingConsent;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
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

  @Nullable
  @Override
  public String getEmail() {
    return email;
  }

  @Nullable
  @Override
  public String getToken() {
    return token;
  }

  @Override
  public boolean isGuest() {
    return guest;
  }

  @Nullable
  @Override
  public Profile getProfile() {
    return profile;
  }

  /**
   * The JSON keys for these two flags end in a question mark, and the annotation value has to keep
   * that character exactly.
   */
  @SerializedName("consent_desirable?")
  @Override
  public boolean isConsentDesirable() {
    return consentDesirable;
  }

  @SerializedName("consent_required?")
  @Override
  public boolean isConsentRequired() {
    return consentRequired;
  }

  /**
   * Unlike the other flags, these two use get rather than is, and equals below calls the getters
   * by these names.
   */
  @SerializedName("registration_consent")
  @Override
  public boolean getRegistrationConsent() {
    return registrationConsent;
  }

  @SerializedName("marketing_consent")
  @Override
  public boolean getMarketingConsent() {
    return marketingConsent;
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
   * Prints every field in declared order; null references print as null, and profile prints
   * through its own toString.
   */
  @Override
  public String toString() {
    return "User{"
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "email=" + email + ", "
        + "token=" + token + ", "
        + "guest=" + guest + ", "
        + "profile=" + profile + ", "
        + "consentDesirable=" + consentDesirable + ", "
        + "consentRequired=" + consentRequired + ", "
        + "registrationConsent=" + registrationConsent + ", "
        + "marketingConsent=" + marketingConsent + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other object must be a User; anything else, including null, yields false.
    if (o instanceof User) {
      User that = (User) o;
      // The long id and the five booleans compare with ==. Reference fields use null-aware equals
      // against the other object's getters, so a different User implementation with the same
      // values is equal.
      return this.id == that.getId()
           && (this.firstName == null ? that.getFirstName() == null : this.firstName.equals(that.getFirstName()))
           && (this.lastName == null ? that.getLastName() == null : this.lastName.equals(that.getLastName()))
           && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
           && (this.email == null ? that.getEmail() == null : this.email.equals(that.getEmail()))
           && (this.token == null ? that.getToken() == null : this.token.equals(that.getToken()))
           && this.guest == that.isGuest()
           && (this.profile == null ? that.getProfile() == null : this.profile.equals(that.getProfile()))
           && this.consentDesirable == that.isConsentDesirable()
           && this.consentRequired == that.isConsentRequired()
           && this.registrationConsent == that.getRegistrationConsent()
           && this.marketingConsent == that.getMarketingConsent()
           && (this.createdAt == null ? that.getCreatedAt() == null : this.createdAt.equals(that.getCreatedAt()))
           && (this.updatedAt == null ? that.getUpdatedAt() == null : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seeds with 1, then for each field in declared order multiplies by 1000003 and XORs that
    // field's hash.
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id to 32 bits by XORing its high half into its low half: id 5 gives 5,
    // while id 1L<<32 gives 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : this.phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (email == null) ? 0 : this.email.hashCode();
    h$ *= 1000003;
    h$ ^= (token == null) ? 0 : this.token.hashCode();
    h$ *= 1000003;
    // Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
    h$ ^= guest ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (profile == null) ? 0 : this.profile.hashCode();
    h$ *= 1000003;
    h$ ^= consentDesirable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= consentRequired ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= registrationConsent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= marketingConsent ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : this.updatedAt.hashCode();
    return h$;
  }

  /**
   * Fields are boxed so that null can mean not set; the primitive setters autobox into them.
   */
  public static class Builder extends User.Builder {
    private Long id;
    private String firstName;
    private String lastName;
    private String phoneNumber;
    private String email;
    private String token;
    private Boolean guest;
    private Profile profile;
    private Boolean consentDesirable;
    private Boolean consentRequired;
    private Boolean registrationConsent;
    private Boolean marketingConsent;
    private String createdAt;
    private String updatedAt;
    /**
     * Each setter overwrites any earlier value and returns this builder for chaining, so calling
     * one twice keeps only the last value.
     */
    @Override
    public User.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public User.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public User.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public User.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public User.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public User.Builder token(String token) {
      this.token = token;
      return this;
    }
    @Override
    public User.Builder guest(boolean guest) {
      this.guest = guest;
      return this;
    }
    @Override
    public User.Builder profile(Profile profile) {
      this.profile = profile;
      return this;
    }
    @Override
    public User.Builder consentDesirable(boolean consentDesirable) {
      this.consentDesirable = consentDesirable;
      return this;
    }
    @Override
    public User.Builder consentRequired(boolean consentRequired) {
      this.consentRequired = consentRequired;
      return this;
    }
    @Override
    public User.Builder registrationConsent(boolean registrationConsent) {
      this.registrationConsent = registrationConsent;
      return this;
    }
    @Override
    public User.Builder marketingConsent(boolean marketingConsent) {
      this.marketingConsent = marketingConsent;
      return this;
    }
    @Override
    public User.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public User.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public User build() {
      // Collects the names of unset required properties, each with a leading space.
      String missing = "";
      // Only the six primitive-backed properties are checked; the nullable ones may stay unset and
      // become null.
      if (this.id == null) {
        missing += " id";
      }
      if (this.guest == null) {
        missing += " guest";
      }
      if (this.consentDesirable == null) {
        missing += " consentDesirable";
      }
      if (this.consentRequired == null) {
        missing += " consentRequired";
      }
      if (this.registrationConsent == null) {
        missing += " registrationConsent";
      }
      if (this.marketingConsent == null) {
        missing += " marketingConsent";
      }
      // Every gap is reported in one exception. For example, a builder with only firstName set
      // fails with "Missing required properties: id guest consentDesirable consentRequired
      // registrationConsent marketingConsent".
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Boxed values unbox into the primitive parameters here; the checks above ensure none is
      // null at this point.
      return new AutoValue_User(
          this.id,
          this.firstName,
          this.lastName,
          this.phoneNumber,
          this.email,
          this.token,
          this.guest,
          this.profile,
          this.consentDesirable,
          this.consentRequired,
          this.registrationConsent,
          this.marketingConsent,
          this.createdAt,
          this.updatedAt);
    }
  }

}
