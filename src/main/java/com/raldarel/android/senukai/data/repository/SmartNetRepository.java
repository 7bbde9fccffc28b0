/*
 * Fetches the SmartNet card from MobileAPI, arranged so that every subscription and every retry
 * triggered through the RetryStrategy makes a fresh request.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;

import com.squareup.sqlbrite.BriteDatabase;

import rx.Observable;

public class SmartNetRepository extends BaseRepository {

  public final Observable<MobileAPI> apiObservable;
  public final RetryStrategy retryStrategy;

  private SmartNetRepository(BriteDatabase database, MobileAPI api, RetryStrategy retryStrategy) {
    super(database);
    this.apiObservable = Observable.just(api);
    this.retryStrategy = retryStrategy;
  }

  public static SmartNetRepository create(BriteDatabase database, MobileAPI api, RetryStrategy retryStrategy) {
    return new SmartNetRepository(database, api, retryStrategy);
  }

  public Observable<SmartNetCard> getSmartNetCard() {
    // defer calls fetchSmartNetCard anew on each subscription, so a resubscription from retryWhen
    // rebuilds the request instead of replaying the old one.
    return Observable.defer(this::fetchSmartNetCard).retryWhen(retryStrategy.get());
  }

  private Observable<SmartNetCard> fetchSmartNetCard() {
    return apiObservable.flatMap(MobileAPI::getSmartNetCard);
  }
}
