/*
 * Gives Address its Parcelable form. writeToParcel stores the fifteen properties in getter order,
 * and CREATOR rebuilds an instance by reading them back in that same order. The id goes as a raw
 * long. The other fourteen go through writeValue and readValue, which tag each value with its
 * type, so a null written comes back as null.
 */
package com.raldarel.android.senukai.data.models.response.addresses;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldarel.android.senukai.data.models.response.cities.City;

/**
 * Parcelable form of Address.
 */
final class AutoValue_Address extends $AutoValue_Address {
  public static final Parcelable.Creator<AutoValue_Address> CREATOR = new Parcelable.Creator<AutoValue_Address>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Address createFromParcel(Parcel in) {
      // Reads are positional and must stay in writeToParcel's order. Each readValue result is cast
      // to the expected type, so a reorder either throws ClassCastException or puts strings into
      // the wrong fields.
      return new AutoValue_Address(
          in.readLong(),
          (City) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()),
          (String) in.readValue(Address.class.getClassLoader()));
    }

    @Override
    public AutoValue_Address[] newArray(int size) {
      return new AutoValue_Address[size];
    }
  };

  AutoValue_Address(
      long id,
      City city,
      String street,
      String postalCode,
      String firstName,
      String lastName,
      String phoneNumber,
      String companyName,
      String companyAddress,
      String companyCode,
      String companyVatCode,
      String comment,
      String type,
      String createdAt,
      String updatedAt) {
    super(id, city, street, postalCode, firstName, lastName, phoneNumber, companyName, companyAddress, companyCode, companyVatCode, comment, type, createdAt, updatedAt);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeLong carries no null marker, which fits because id is a primitive.
    dest.writeLong(getId());
    // Each nullable property goes through writeValue, whose type tag also records null, matching
    // the readValue calls in CREATOR.
    dest.writeValue(getCity());
    dest.writeValue(getStreet());
    dest.writeValue(getPostalCode());
    dest.writeValue(getFirstName());
    dest.writeValue(getLastName());
    dest.writeValue(getPhoneNumber());
    dest.writeValue(getCompanyName());
    dest.writeValue(getCompanyAddress());
    dest.writeValue(getCompanyCode());
    dest.writeValue(getCompanyVatCode());
    dest.writeValue(getComment());
    dest.writeValue(getType());
    dest.writeValue(getCreatedAt());
    dest.writeValue(getUpdatedAt());
  }

  @Override
  public int describeContents() {
    // Returns 0: no file-descriptor flag is reported for this parcel content.
    return 0;
  }
}
