/*
 * Declares the Dagger bindings for the app's data repositories. Each @Provides method takes its
 * dependencies from the object graph and passes them unchanged to the repository's static create
 * method, with no logic of its own. Most repositories share the BriteDatabase and MobileAPI and
 * differ mainly in the retry strategy type they receive, which selects the retry behaviour for
 * that repository. None of the methods has a scope annotation, so each injection calls the method
 * again and gets a new repository. The RepositoryModule_Provide…Factory classes in this package
 * call these methods.
 */
package com.raldarel.android.senukai.data.repository;

import android.content.Context;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.RetailApi;
import com.raldarel.android.senukai.services.retry.AddressRetryStrategy;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.services.retry.ScannerRetryStrategy;
import com.raldarel.android.senukai.services.retry.UrbanAirshipRetryStrategy;
import com.raldarel.android.senukai.services.retry.UserRetryStrategy;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;

import dagger.Provides;
import com.squareup.sqlbrite.BriteDatabase;

@dagger.Module
public class RepositoryModule {
    /**
     * UserRepository uses MobileOAuth instead of MobileAPI and receives two retry strategies: one
     * for user calls and one for the UrbanAirship repository it is given. That repository is built
     * by provideUrbanAirshipRepository below.
     */
    @Provides
    public UserRepository provideUserRepository(
            BriteDatabase database,
            MobileOAuth mobileOAuth,
            Prefs prefs,
            UserRetryStrategy retryStrategy,
            UrbanAirshipRetryStrategy urbanAirshipRetryStrategy,
            UrbanAirshipRepository urbanAirshipRepository
    ) {
        return UserRepository.create(
                database,
                mobileOAuth,
                prefs,
                retryStrategy,
                urbanAirshipRetryStrategy,
                urbanAirshipRepository
        );
    }

    /**
     * StoreRepository also receives Gson. It shares RetryWithDelay with the support, categories,
     * language, SmartNet and promotion repositories.
     */
    @Provides
    public StoreRepository provideStoreRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            RetryWithDelay retryWithDelay,
            Gson gson
    ) {
        return StoreRepository.create(
                database,
                mobileAPI,
                retryWithDelay,
                gson
        );
    }

    /**
     * SupportRepository gets Prefs alongside the database, API and delayed retry.
     */
    @Provides
    public SupportRepository provideSupportRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            Prefs prefs,
            RetryWithDelay retryWithDelay
    ) {
        return SupportRepository.create(database, mobileAPI, prefs, retryWithDelay);
    }

    @Provides
    public CategoriesRepository provideCategoriesRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            RetryWithDelay retryWithDelay
    ) {
        return CategoriesRepository.create(
                database,
                mobileAPI,
                retryWithDelay
        );
    }

    /**
     * No database is passed here; LanguageRepository is built from the API and the retry strategy
     * only.
     */
    @Provides
    public LanguageRepository provideLanguageRepository(
            MobileAPI mobileAPI,
            RetryWithDelay retryStrategy
    ) {
        return LanguageRepository.create(mobileAPI, retryStrategy);
    }

    @Provides
    public SmartNetRepository provideSmartNetRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            RetryWithDelay retryStrategy
    ) {
        return SmartNetRepository.create(database, mobileAPI, retryStrategy);
    }

    /**
     * ProductRepository, OrderRepository and ListRepository all receive RetryUnauthorized instead
     * of RetryWithDelay. ProductRepository also gets Gson and Features.
     */
    @Provides
    public ProductRepository provideProductRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            Prefs prefs,
            Gson gson,
            RetryUnauthorized retryUnauthorized,
            Features features
    ) {
        return ProductRepository.create(
                database,
                mobileAPI,
                prefs,
                gson,
                retryUnauthorized,
                features
        );
    }

    /**
     * SearchRepository is the only repository here given RetailApi in addition to MobileAPI,
     * together with ScannerRetryStrategy and Features.
     */
    @Provides
    public SearchRepository provideSearchRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            RetailApi retailApi,
            ScannerRetryStrategy scannerRetryStrategy,
            Features features
    ) {
        return SearchRepository.create(
                database,
                mobileAPI,
                retailApi,
                scannerRetryStrategy,
                features
        );
    }

    /**
     * Address and cart repositories each receive a retry strategy type of their own rather than a
     * shared one.
     */
    @Provides
    public AddressRepository provideAddressRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            AddressRetryStrategy retryStrategy
    ) {
        return AddressRepository.create(database, mobileAPI, retryStrategy);
    }

    @Provides
    public CartRepository provideCartRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            Prefs prefs,
            CartRetryStrategy retryStrategy
    ) {
        return CartRepository.create(
                database,
                mobileAPI,
                prefs,
                retryStrategy
        );
    }

    @Provides
    public OrderRepository provideOrderRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            Prefs prefs,
            RetryUnauthorized retryUnauthorized
    ) {
        return OrderRepository.create(database, mobileAPI, prefs, retryUnauthorized);
    }

    /**
     * ListRepository depends on ProductRepository. Dagger therefore calls provideProductRepository
     * first, and because that binding is unscoped, each list repository gets a new product
     * repository.
     */
    @Provides
    public ListRepository provideListRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            Prefs prefs,
            ProductRepository productRepository,
            RetryUnauthorized retryUnauthorized
    ) {
        return ListRepository.create(
                database,
                mobileAPI,
                prefs,
                productRepository,
                retryUnauthorized
        );
    }

    /**
     * The RetryWithDelay passed here is the strategy whose get() PromotionRepository attaches with
     * retryWhen to each of its requests.
     */
    @Provides
    public PromotionRepository providePromotionRepository(
            BriteDatabase database,
            MobileAPI mobileAPI,
            RetryWithDelay retryWithDelay
    ) {
        return PromotionRepository.create(
                database,
                mobileAPI,
                retryWithDelay
        );
    }

    /**
     * Only the Context's cache directory is passed on, so the repository receives a File rather
     * than the Context itself.
     */
    @Provides
    public ARModelRepository provideARModelRepository(Context context) {
        return ARModelRepository.create(context.getCacheDir());
    }

    /**
     * Takes no dependencies; its result is consumed by provideUserRepository.
     */
    @Provides
    public UrbanAirshipRepository provideUrbanAirshipRepository() {
        return UrbanAirshipRepository.create();
    }
}
