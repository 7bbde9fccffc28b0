/*
 * Deferred supplier of a stream for one long id, taken from one of two repositories. Kind 0
 * fetches an address from the API; kind 1 fetches a promotion from the server.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class RepositoryLongCallable implements Func0 {

  public final long id;
  public final Object repository;
  public final int kind;

  public RepositoryLongCallable(AddressRepository repository,
      long id
  ) {
    this.kind = 0;
    this.repository = repository;
    this.id = id;
  }

  public RepositoryLongCallable(PromotionRepository promotionRepository, long id) {
    this.kind = 1;
    this.repository = promotionRepository;
    this.id = id;
  }

  @Override
  public final Object call() {
    // Any kind other than 0 is treated as the promotion case. Because only the two constructors
    // set the kind, this always means PromotionRepository.
    switch (kind) {
      case 0:
        return AddressRepository.fetchAddressFromApi((AddressRepository) repository, id);
      default:
        return PromotionRepository.fetchPromotionRemote((PromotionRepository) repository, id);
    }
  }
}
