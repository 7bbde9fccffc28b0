package com.raldarel.android.senukai.services;

import com.raldarel.android.senukai.data.models.response.retail.RetailProduct;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The retail (in-store) stock lookup: the item's stock at the store nearest to the given place.
 */
public interface RetailApi {

  @GET("/v1/retail/products/{item_id}.json")
  Observable<RetailProduct> findProduct(@Path("item_id") String itemId,
      @Query("lat") double latitude,
      @Query("lon") double longitude);
}
