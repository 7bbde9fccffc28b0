/*
 * Zero-argument supplier that wraps one of six repositories. Each constructor fixes a kind
 * matching its repository type, and call() uses that kind to pick the matching static helper.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class RepositoryCallable implements Func0 {

  public final Object repository;
  /**
   * The kind and repository are set together and are final, so the cast in call() always matches.
   * For example, new RepositoryCallable(storeRepository) sets kind 3, and call() casts back to
   * StoreRepository and runs getStoresFromDatabase.
   */
  public final int kind;

  public RepositoryCallable(AddressRepository addressRepository) {
    this.kind = 0;
    this.repository = addressRepository;
  }

  public RepositoryCallable(OrderRepository orderRepository) {
    this.kind = 1;
    this.repository = orderRepository;
  }

  public RepositoryCallable(PromotionRepository promotionRepository) {
    this.kind = 2;
    this.repository = promotionRepository;
  }

  public RepositoryCallable(StoreRepository storeRepository) {
    this.kind = 3;
    this.repository = storeRepository;
  }

  public RepositoryCallable(SupportRepository supportRepository) {
    this.kind = 4;
    this.repository = supportRepository;
  }

  public RepositoryCallable(UserRepository userRepository) {
    this.kind = 5;
    this.repository = userRepository;
  }

  @Override
  public final Object call() {
    // Kind 5 reaches the default branch, which returns the raw server user response from
    // UserRepository.authenticatedUser.
    switch (kind) {
      case 0:
        return AddressRepository.fetchCitiesFromApi((AddressRepository) repository);
      case 1:
        return OrderRepository.remoteOrders((OrderRepository) repository);
      case 2:
        return PromotionRepository.fetchPromotionFilters((PromotionRepository) repository);
      case 3:
        return StoreRepository.getStoresFromDatabase((StoreRepository) repository);
      case 4:
        return SupportRepository.fetchSettingsRemote((SupportRepository) repository);
      default:
        return UserRepository.authenticatedUser((UserRepository) repository);
    }
  }
}
