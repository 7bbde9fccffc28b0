/*
 * Immutable model wrapping a required, non-null list of addresses, with value-based equals,
 * hashCode and toString. Its builder can also start from an existing model through toBuilder. The
 * list reference is stored as given, so later changes made to that list show through the model.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.util.List;

abstract class $$AutoValue_AddressesPresentationModel extends AddressesPresentationModel {

  private final List<Address> addresses;

  public $$AutoValue_AddressesPresentationModel(
      List<Address> addresses) {
    // Null is rejected here as well as in the builder setter, so getAddresses never returns null.
    if (addresses == null) {
      throw new NullPointerException("Null addresses");
    }
    this.addresses = addresses;
  }

  @Override
  public List<Address> getAddresses() {
    return addresses;
  }

  @Override
  public String toString() {
    return "AddressesPresentationModel{"
        + "addresses=" + addresses
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AddressesPresentationModel is compared by its getAddresses result, not only instances of
    // this class.
    if (o instanceof AddressesPresentationModel) {
      AddressesPresentationModel that = (AddressesPresentationModel) o;
      return this.addresses.equals(that.getAddresses());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the list hash; an empty list hashes to 1, which gives 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= addresses.hashCode();
    return h$;
  }

  @Override
  public AddressesPresentationModel.Builder toBuilder() {
    return new $$AutoValue_AddressesPresentationModel.Builder(this);
  }

  public static class Builder extends AddressesPresentationModel.Builder {
    private List<Address> addresses;
    public Builder() {
    }
    private Builder(AddressesPresentationModel source) {
      this.addresses = source.getAddresses();
    }
    @Override
    public AddressesPresentationModel.Builder addresses(List<Address> addresses) {
      if (addresses == null) {
        throw new NullPointerException("Null addresses");
      }
      this.addresses = addresses;
      return this;
    }
    @Override
    public AddressesPresentationModel build() {
      String missing = "";
      // An unset list is reported by name, as in "Missing required properties: addresses".
      if (this.addresses == null) {
        missing += " addresses";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AddressesPresentationModel(
          this.addresses);
    }
  }

}
