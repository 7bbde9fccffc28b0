/*
 * Rx function for product streams, fixed to one product id and one repository. The kind picks
 * which static ProductRepository helper receives the incoming object.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.services.MobileAPI;

import rx.functions.Func1;

import retrofit2.Response;

public final class ProductApiFunc implements Func1 {

  public final long id;
  public final ProductRepository repository;
  public final int kind;

  public ProductApiFunc(ProductRepository repository,
      long id,
      int kind
  ) {
    this.kind = kind;
    this.repository = repository;
    this.id = id;
  }

  @Override
  public final Object call(Object api) {
    // What the incoming object is depends on the kind. Kinds 0, 1 and any value above 3 cast it to
    // MobileAPI; kind 2 casts it to a Product; kind 3 casts it to a retrofit Response. A wrong
    // pairing throws ClassCastException.
    switch (kind) {
      case 0:
        return ProductRepository.fetchProductObservable(repository, id, (MobileAPI) api);
      case 1:
        return ProductRepository.fetchViewedRecommendationList(repository, id, (MobileAPI) api);
      case 2:
        return ProductRepository.reloadProductLocal(repository, id, (Product) api);
      case 3:
        return ProductRepository.refreshWishLists(repository, id, (Response) api);
      default:
        return ProductRepository.fetchBoughtRecommendations(repository, id, (MobileAPI) api);
    }
  }
}
