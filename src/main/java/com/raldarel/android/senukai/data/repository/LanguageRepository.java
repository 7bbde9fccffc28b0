/*
 * Loads the available languages from MobileAPI, retrying failed calls through the retry strategy
 * and unwrapping the collection response into its item list; nothing is cached locally.
 */
package com.raldarel.android.senukai.data.repository;

import com.raldarel.android.senukai.data.models.other.Language;
import com.raldarel.android.senukai.data.models.response.CollectionResponse;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.RetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;

import java.util.List;

import rx.Observable;

public class LanguageRepository {

    public final MobileAPI api;
    public final RetryStrategy retryStrategy;

    public LanguageRepository(MobileAPI api, RetryWithDelay retryStrategy) {
        this.api = api;
        this.retryStrategy = retryStrategy;
    }

    public static LanguageRepository create(MobileAPI api, RetryWithDelay retryStrategy) {
        return new LanguageRepository(api, retryStrategy);
    }

    /**
     * Each subscription calls the API anew; retryWhen resubscribes on errors as the strategy
     * decides, and map emits only the items of the response.
     */
    public Observable<List<Language>> getLanguages() {
        return api.getLanguages()
                .retryWhen(retryStrategy.get())
                .map(CollectionResponse::getItems);
    }
}
