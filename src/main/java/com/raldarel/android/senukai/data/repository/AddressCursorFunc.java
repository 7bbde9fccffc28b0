/*
 * Cursor mapper for AddressRepository queries, using the stored repository. Kind 0 calls
 * parseAddressRow; any other kind calls parseAddresses.
 */
package com.raldarel.android.senukai.data.repository;

import android.database.Cursor;

public final class AddressCursorFunc implements BaseRepository.Func {

  public final AddressRepository repository;
  public final int kind;

  public AddressCursorFunc(AddressRepository repository,
      int kind
  ) {
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final Object call(Cursor cursor) {
    // Kind is chosen once at construction, so each instance always parses the same way.
    switch (kind) {
      case 0:
        return AddressRepository.parseAddressRow(repository, cursor);
      default:
        return AddressRepository.parseAddresses(repository, cursor);
    }
  }
}
