/*
 * Rx function that turns a MobileAPI client into an address request for the stored address and
 * value. Kind 0 builds a create call; any other kind builds an update call.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.services.MobileAPI;

import rx.functions.Func1;

public final class AddressApiFunc implements Func1 {

  public final Address address;
  public final String value;
  public final int    kind;

  public AddressApiFunc(Address address,
      String value,
      int kind
  ) {
    this.kind = kind;
    this.address = address;
    this.value = value;
  }

  @Override
  public final Object call(Object api) {
    // The kind is fixed at construction, and the incoming object must be a MobileAPI or the cast
    // throws.
    switch (kind) {
      case 0:
        return AddressRepository.createAddressCall(address, value, (MobileAPI) api);
      default:
        return AddressRepository.updateAddressCall(address, value, (MobileAPI) api);
    }
  }
}
