/*
 * Immutable holder for a user's profile strings (gender, birth date and airshipContactId), all
 * nullable and kept as raw text. equals and hashCode work field by field, and the Builder collects
 * values and passes them to AutoValue_Profile in constructor order.
 */
package com.raldarel.android.senukai.data.models.response.users;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Profile extends Profile {

  private final String gender;

  private final String birthDate;

  private final String airshipContactId;

  /**
   * All three arguments are positional Strings, so callers must pass gender, birthDate and
   * airshipContactId in exactly this order; a swap still compiles and silently mixes the values.
   */
  public $$AutoValue_Profile(
      @Nullable String gender,
      @Nullable String birthDate,
      @Nullable String airshipContactId) {
    this.gender = gender;
    this.birthDate = birthDate;
    this.airshipContactId = airshipContactId;
  }

  @Nullable
  @Override
  public String getGender() {
    return gender;
  }

  @SerializedName("birth_date")
  @Nullable
  @Override
  public String getBirthDate() {
    return birthDate;
  }

  /**
   * The annotation, not the field name, sets the JSON key for this value, so renaming the field
   * leaves the wire format unchanged.
   */
  @SerializedName("contact_salesforce_identifier")
  @Nullable
  @Override
  public String getAirshipContactId() {
    return airshipContactId;
  }

  @Override
  public String toString() {
    return "Profile{"
        + "gender=" + gender + ", "
        + "birthDate=" + birthDate + ", "
        + "airshipContactId=" + airshipContactId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through Profile's getters, so any Profile with the same three strings is
    // equal whatever its concrete class.
    if (o instanceof Profile) {
      Profile that = (Profile) o;
      return (this.gender == null ? that.getGender() == null : this.gender.equals(that.getGender()))
           && (this.birthDate == null ? that.getBirthDate() == null : this.birthDate.equals(that.getBirthDate()))
           && (this.airshipContactId == null ? that.getAirshipContactId() == null : this.airshipContactId.equals(that.getAirshipContactId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiplying by 1000003 and then XORing, one per field in declared order,
    // with 0 used for a null field.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : this.gender.hashCode();
    h$ *= 1000003;
    h$ ^= (birthDate == null) ? 0 : this.birthDate.hashCode();
    h$ *= 1000003;
    h$ ^= (airshipContactId == null) ? 0 : this.airshipContactId.hashCode();
    return h$;
  }

  public static class Builder extends Profile.Builder {
    private String gender;
    private String birthDate;
    private String airshipContactId;
    @Override
    public Profile.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public Profile.Builder birthDate(String birthDate) {
      this.birthDate = birthDate;
      return this;
    }
    @Override
    public Profile.Builder airshipContactId(String airshipContactId) {
      this.airshipContactId = airshipContactId;
      return this;
    }
    @Override
    public Profile build() {
      // Nothing is checked here, so fields that were never set reach the constructor as null.
      return new AutoValue_Profile(
          this.gender,
          this.birthDate,
          this.airshipContactId);
    }
  }

}
