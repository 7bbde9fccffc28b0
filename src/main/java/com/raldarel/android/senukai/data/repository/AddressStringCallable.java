/*
 * Deferred supplier of address streams for one string value. Kind 0 calls getAddressesRemote; any
 * other kind calls getAddressesLocal.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class AddressStringCallable implements Func0 {

  public final AddressRepository repository;
  public final String value;
  public final int kind;

  public AddressStringCallable(AddressRepository repository,
      String value,
      int kind
  ) {
    this.kind = kind;
    this.repository = repository;
    this.value = value;
  }

  @Override
  public final Object call() {
    // The repository call runs only when call() runs, not when the object is built.
    switch (kind) {
      case 0:
        return repository.getAddressesRemote(value);
      default:
        return repository.getAddressesLocal(value);
    }
  }
}
