/*
 * Deferred supplier of product streams for one id. Kind 0 loads locally, kind 1 fetches remotely,
 * kind 2 fetches viewed recommendations, and any other kind loads bought recommendations.
 */
package com.raldarel.android.senukai.data.repository;

import rx.functions.Func0;

public final class ProductLookupCallable implements Func0 {

  public final ProductRepository repository;
  public final long id;
  public final int kind;

  public ProductLookupCallable(ProductRepository repository, long id, int kind
  ) {
    this.kind = kind;
    this.repository = repository;
    this.id = id;
  }

  @Override
  public final Object call() {
    // Nothing touches the repository until call() runs.
    switch (kind) {
      case 0:
        return ProductRepository.loadLocalProduct(repository, id);
      case 1:
        return ProductRepository.fetchRemoteProduct(repository, id);
      case 2:
        return ProductRepository.fetchViewedRecommendations(repository, id);
      default:
        return ProductRepository.loadBoughtRecommendations(repository, id);
    }
  }
}
