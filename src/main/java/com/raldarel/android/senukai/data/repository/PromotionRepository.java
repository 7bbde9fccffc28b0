/*
 * Wraps the mobile API's promotion endpoints in RxJava Observables: one promotion by id, paged
 * promotion lists filtered by catalog taxon ids, and the list of promotion filters. Each public
 * method defers building its request until subscription. It reaches the API by flatMapping the
 * single-item apiSource stream, then attaches the injected retry strategy with retryWhen, so a
 * failed request is built and sent again when it is resubscribed.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilterList;
import com.raldarel.android.senukai.data.models.response.advert.PromotionList;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;

/**
 * Promotions are always fetched from the API here. The BriteDatabase only goes to BaseRepository and
 * is never read in this class.
 */
public class PromotionRepository extends BaseRepository {
    /**
     * Its get() result is handed to retryWhen by every public request, so this one strategy
     * decides when each of the three promotion calls is retried.
     */
    public final RetryStrategy retryStrategy;
    /**
     * Emits the single API instance given at construction, so each request can be written as a
     * flatMap step in the stream instead of a direct call.
     */
    public final Observable<MobileAPI> apiSource;

    private PromotionRepository(BriteDatabase dependency, MobileAPI api, RetryStrategy retryStrategy) {
        super(dependency);
        this.apiSource = Observable.just(api);
        this.retryStrategy = retryStrategy;
    }

    public static PromotionRepository create(
            BriteDatabase dependency,
            MobileAPI api,
            RetryStrategy retryStrategy
    ) {
        return new PromotionRepository(dependency, api, retryStrategy);
    }

    private Observable<Promotion> getPromotionRemote(long id) {
        // defer makes every subscription call fetchPromotionRemote again, including each
        // resubscription triggered by retryWhen. A retry therefore issues a new API request
        // instead of replaying a finished one.
        return Observable.<Promotion>defer(() -> fetchPromotionRemote(id))
                .retryWhen(retryStrategy.get());
    }

    public Observable<List<PromotionFilter>> getPromotionFilters() {
        return Observable
                .defer(() -> fetchPromotionFilters())
                .map(PromotionFilterList::getFilters)
                .retryWhen(retryStrategy.get());
    }

    private Observable<PromotionFilterList> fetchPromotionFilters() {
        return this.apiSource.flatMap(MobileAPI::getPromotionFilters);
    }

    private static Observable requestPromotions(List catalogTaxonIds, int pageNumber, MobileAPI api) {
        return api.getPromotions(catalogTaxonIds, pageNumber);
    }

    public Observable<PromotionList> getPromotionList(List<Long> catalogTaxonIds, int pageNumber) {
        return Observable
                .<PromotionList>defer(() -> this.apiSource.flatMap(api -> requestPromotions(catalogTaxonIds, pageNumber, api)))
                .retryWhen(retryStrategy.get());
    }

    private static Observable requestPromotion(long id, MobileAPI api) {
        return api.getPromotion(id);
    }

    private Observable fetchPromotionRemote(long id) {
        return this.apiSource.flatMap(api -> requestPromotion(id, api));
    }

    /**
     * Delegates to getPromotionRemote, so the caller gets the deferred, retrying single-promotion
     * request.
     */
    public Observable<Promotion> get(long id, int mode) {
        return getPromotionRemote(id);
    }
}
