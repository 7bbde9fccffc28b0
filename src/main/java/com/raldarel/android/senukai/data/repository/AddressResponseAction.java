/*
 * Side-effect action that saves an address response through the stored repository. Kind 0 expects
 * a CollectionResponse and persists its items; any other kind expects a single Address.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import rx.functions.Action1;

public final class AddressResponseAction implements Action1 {

  public final AddressRepository repository;
  public final int kind;

  public AddressResponseAction(AddressRepository repository,
      int kind
  ) {
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final void call(Object addressResponse) {
    // The payload type must match the kind. An Address given with kind 0, for example, fails the
    // CollectionResponse cast with ClassCastException.
    switch (kind) {
      case 0:
        repository.persist(((CollectionResponse) addressResponse).getItems());
        break;
      default:
        repository.persist((Address) addressResponse);
        break;
    }
  }
}
