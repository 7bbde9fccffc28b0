/*
 * Builds and holds the application-wide object graph. Each dependency is wrapped in a DoubleCheck
 * provider, so it is created on its first get() and the same instance is then handed to every
 * later caller of this component. The private constructor runs initialize, which links factories
 * from ApplicationModule and RepositoryModule to each other's provider fields. DoubleCheck defers
 * each factory call until that first get(). Network pieces flow from the cache and interceptors
 * into one OkHttpClient, then into the API clients, the retry strategies and the repositories
 * built over the SQLBrite database. Instances come only from builder(), and
 * inject(SenukaiApplication) fills the application's fields from the same shared objects.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.raldarel.android.senukai.data.DBHelper;
import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.data.repository.LanguageRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.data.repository.RepositoryModule;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideARModelRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideAddressRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideCartRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideCategoriesRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideLanguageRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideListRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideOrderRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideProductRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvidePromotionRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideSearchRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideSmartNetRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideStoreRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideSupportRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideUrbanAirshipRepositoryFactory;
import com.raldarel.android.senukai.data.repository.RepositoryModule_ProvideUserRepositoryFactory;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UrbanAirshipRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.CacheInterceptor;
import com.raldarel.android.senukai.services.ExceptionParseInterceptor;
import com.raldarel.android.senukai.services.HeaderInterceptor;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.OfflineCacheInterceptor;
import com.raldarel.android.senukai.services.RetailApi;
import com.raldarel.android.senukai.services.retry.AddressRetryStrategy;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.services.retry.ScannerRetryStrategy;
import com.raldarel.android.senukai.services.retry.UrbanAirshipRetryStrategy;
import com.raldarel.android.senukai.services.retry.UserRetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.ui.SenukaiApplication_MembersInjector;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AppsFlyerTracker;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.analytics.TrackHelper;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import banklink.BanklinkApiCountry;
import banklink.BanklinkClient;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Each accessor returns the value of a memoized provider field, except analyticsLogger(), which
 * builds a new object on every call, and inject, which fills fields on an existing application.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    public Provider<AppEventsLogger> appEventsLogger;

    public Provider<AppsFlyerTracker> appsFlyerTracker;

    public Provider<ScannerRetryStrategy> scannerRetryStrategy;

    public Provider<UrbanAirshipRetryStrategy> urbanAirshipRetryStrategy;

    public Provider<UrbanAirshipRepository> urbanAirshipRepository;

    public Provider<Cache> cache;

    public Provider<HttpLoggingInterceptor> httpLoggingInterceptor;

    public Provider<OfflineCacheInterceptor> offlineCacheInterceptor;

    public Provider<CacheInterceptor> cacheInterceptor;

    public Provider<ExceptionParseInterceptor> exceptionParseInterceptor;

    public Provider<HeaderInterceptor> headerInterceptor;

    /**
     * The one HTTP client handed to mobileApi, mobileOAuth and retailApi, so all three share its
     * cache and interceptors.
     */
    public Provider<OkHttpClient> okHttpClient;

    public Provider<MobileAPI> mobileApi;

    public Provider<MobileOAuth> mobileOAuth;

    public Provider<RetailApi> retailApi;

    public Provider<RetryWithDelay> retryWithDelay;

    /**
     * Shared by productRepository, listRepository, orderRepository and the address, user and cart
     * retry strategies; it needs mobileOAuth, prefs and retryWithDelay to be built.
     */
    public Provider<RetryUnauthorized> retryUnauthorized;

    public Provider<AddressRetryStrategy> addressRetryStrategy;

    public Provider<UserRetryStrategy> userRetryStrategy;

    public Provider<CartRetryStrategy> cartRetryStrategy;

    public Provider<Context> context;

    public Provider<DBHelper> dBHelper;

    /**
     * Opened through dBHelper. Every repository except urbanAirshipRepository, aRModelRepository
     * and languageRepository receives this provider.
     */
    public Provider<BriteDatabase> briteDatabase;

    public Provider<Prefs> prefs;

    public Provider<Dispatcher> globalDispatcher;

    public Provider<BanklinkApiCountry> banklinkApiCountry;

    public Provider<BanklinkClient> banklinkClient;

    public Provider<Gson> gson;

    public Provider<Features> features;

    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public Provider<FirebaseTracker> firebaseTracker;

    public Provider<Tracker> tracker;

    public Provider<TrackHelper> trackHelper;

    public Provider<FirebaseRemoteConfig> firebaseRemoteConfig;

    public Provider<AppRemoteConfig> appRemoteConfig;

    public Provider<StoreRepository> storeRepository;

    public Provider<SearchRepository> searchRepository;

    public Provider<AddressRepository> addressRepository;

    public Provider<CartRepository> cartRepository;

    public Provider<CategoriesRepository> categoriesRepository;

    public Provider<ProductRepository> productRepository;

    public Provider<ListRepository> listRepository;

    public Provider<OrderRepository> orderRepository;

    public Provider<UserRepository> userRepository;

    public Provider<PromotionRepository> promotionRepository;

    public Provider<SupportRepository> supportRepository;

    public Provider<SmartNetRepository> smartNetRepository;

    public Provider<ARModelRepository> aRModelRepository;

    public Provider<LanguageRepository> languageRepository;

    public Provider<Application> application;

    /**
     * The only way to obtain a component, because the constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns every provider field in dependency order. Each factory's create receives the
     * provider fields it needs, so a field must be assigned before any line that passes it;
     * otherwise the factory would hold a null provider and fail on first use. No line here calls
     * get(), so nothing is built yet.
     */
    private void initialize(ApplicationModule applicationModuleBuilder,
            RepositoryModule repositoryModuleBuilder) {
        // Assigned first because headerInterceptor, mobileApi, mobileOAuth, retryUnauthorized,
        // cartRetryStrategy and several repositories all take prefs.
        this.prefs = DoubleCheck.provider(ApplicationModule_ProvidePrefsFactory.create(applicationModuleBuilder));
        this.firebaseAnalyticsProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseAnalyticsFactory.create(applicationModuleBuilder));
        // Needs firebaseAnalyticsProvider, assigned on the line above.
        this.firebaseTracker = DoubleCheck.provider(ApplicationModule_ProvideFirebaseTrackerFactory.create(applicationModuleBuilder, firebaseAnalyticsProvider));
        this.firebaseRemoteConfig = DoubleCheck.provider(ApplicationModule_ProvideFirebaseRemoteConfigFactory.create(applicationModuleBuilder));
        this.gson = DoubleCheck.provider(ApplicationModule_ProvideGsonFactory.create(applicationModuleBuilder));
        // Combines firebaseRemoteConfig and gson; features on the next line reads appRemoteConfig,
        // so these three must stay in this order.
        this.appRemoteConfig = DoubleCheck.provider(ApplicationModule_ProvideAppRemoteConfigFactory.create(applicationModuleBuilder, firebaseRemoteConfig, gson));
        this.features = DoubleCheck.provider(ApplicationModule_ProvideFeaturesFactory.create(applicationModuleBuilder, appRemoteConfig));
        this.application = DoubleCheck.provider(ApplicationModule_ApplicationFactory.create(applicationModuleBuilder));
        this.cache = DoubleCheck.provider(ApplicationModule_ProvideCacheFactory.create(applicationModuleBuilder));
        this.httpLoggingInterceptor = DoubleCheck.provider(ApplicationModule_ProvideHttpLoggingInterceptorFactory.create(applicationModuleBuilder));
        this.offlineCacheInterceptor = DoubleCheck.provider(ApplicationModule_ProvideOfflineCacheInterceptorFactory.create(applicationModuleBuilder));
        this.cacheInterceptor = DoubleCheck.provider(ApplicationModule_ProvideCacheInterceptorFactory.create(applicationModuleBuilder));
        this.exceptionParseInterceptor = DoubleCheck.provider(ApplicationModule_ProvideExceptionParseInterceptorFactory.create(applicationModuleBuilder));
        // The only interceptor here that takes another dependency, prefs.
        this.headerInterceptor = DoubleCheck.provider(ApplicationModule_ProvideHeaderInterceptorFactory.create(applicationModuleBuilder, prefs));
        // Receives the cache and all five interceptors as providers; the order they take in the
        // request chain is set inside the module's factory, not here.
        this.okHttpClient = DoubleCheck.provider(ApplicationModule_ProvideOkHttpClientFactory.create(applicationModuleBuilder, cache, httpLoggingInterceptor, offlineCacheInterceptor, cacheInterceptor, exceptionParseInterceptor, headerInterceptor));
        this.mobileApi = DoubleCheck.provider(ApplicationModule_ProvideMobileApiFactory.create(applicationModuleBuilder, okHttpClient, gson, prefs));
        this.mobileOAuth = DoubleCheck.provider(ApplicationModule_ProvideMobileOAuthFactory.create(applicationModuleBuilder, okHttpClient, gson, prefs));
        this.retailApi = DoubleCheck.provider(ApplicationModule_ProvideRetailApiFactory.create(applicationModuleBuilder, okHttpClient, gson));
        this.retryWithDelay = DoubleCheck.provider(ApplicationModule_ProvideRetryWithDelayFactory.create(applicationModuleBuilder));
        // Built from mobileOAuth, prefs and retryWithDelay, so all three must already be assigned;
        // the three retry strategies below wrap it.
        this.retryUnauthorized = DoubleCheck.provider(ApplicationModule_ProvideRetryUnauthorizedFactory.create(applicationModuleBuilder, mobileOAuth, prefs, retryWithDelay));
        this.addressRetryStrategy = DoubleCheck.provider(ApplicationModule_ProvideAddressRetryStrategyFactory.create(applicationModuleBuilder, retryUnauthorized));
        this.userRetryStrategy = DoubleCheck.provider(ApplicationModule_ProvideUserRetryStrategyFactory.create(applicationModuleBuilder, retryUnauthorized));
        // Unlike the address and user strategies, the cart strategy also takes prefs.
        this.cartRetryStrategy = DoubleCheck.provider(ApplicationModule_ProvideCartRetryStrategyFactory.create(applicationModuleBuilder, retryUnauthorized, prefs));
        this.context = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleBuilder));
        // Chain context, dBHelper, briteDatabase: each line passes the field assigned just before
        // it.
        this.dBHelper = DoubleCheck.provider(ApplicationModule_ProvideDBHelperFactory.create(applicationModuleBuilder, context));
        this.briteDatabase = DoubleCheck.provider(ApplicationModule_ProvideBriteDatabaseFactory.create(applicationModuleBuilder, dBHelper));
        // The Tracker reads the same context provider as dBHelper, and trackHelper wraps it.
        this.tracker = DoubleCheck.provider(ApplicationModule_ProvideTrackerFactory.create(applicationModuleBuilder, context));
        this.trackHelper = DoubleCheck.provider(ApplicationModule_ProvideTrackHelperFactory.create(applicationModuleBuilder, tracker));
        this.appEventsLogger = DoubleCheck.provider(ApplicationModule_ProvideAppEventsLoggerFactory.create(applicationModuleBuilder));
        this.appsFlyerTracker = DoubleCheck.provider(ApplicationModule_ProvideAppsFlyerTrackerFactory.create(applicationModuleBuilder));
        // Repositories start here, once briteDatabase, mobileApi, retryWithDelay and gson are all
        // assigned.
        this.storeRepository = DoubleCheck.provider(RepositoryModule_ProvideStoreRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, retryWithDelay, gson));
        // Placed here because searchRepository on the next line needs it.
        this.scannerRetryStrategy = DoubleCheck.provider(ApplicationModule_ProvideScannerRetryStrategyFactory.create(applicationModuleBuilder, retryWithDelay));
        // The search repository is the one that takes retailApi and the scanner strategy,
        // alongside mobileApi and features.
        this.searchRepository = DoubleCheck.provider(RepositoryModule_ProvideSearchRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, retailApi, scannerRetryStrategy, features));
        this.addressRepository = DoubleCheck.provider(RepositoryModule_ProvideAddressRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, addressRetryStrategy));
        this.cartRepository = DoubleCheck.provider(RepositoryModule_ProvideCartRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, prefs, cartRetryStrategy));
        this.categoriesRepository = DoubleCheck.provider(RepositoryModule_ProvideCategoriesRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, retryWithDelay));
        this.productRepository = DoubleCheck.provider(RepositoryModule_ProvideProductRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, prefs, gson, retryUnauthorized, features));
        // Takes the productRepository provider, so productRepository must be assigned first, as on
        // the line above.
        this.listRepository = DoubleCheck.provider(RepositoryModule_ProvideListRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, prefs, productRepository, retryUnauthorized));
        this.orderRepository = DoubleCheck.provider(RepositoryModule_ProvideOrderRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, prefs, retryUnauthorized));
        this.urbanAirshipRetryStrategy = DoubleCheck.provider(ApplicationModule_ProvideUrbanAirshipRetryStrategyFactory.create(applicationModuleBuilder));
        // Needs nothing from the graph besides the module itself.
        this.urbanAirshipRepository = DoubleCheck.provider(RepositoryModule_ProvideUrbanAirshipRepositoryFactory.create(repositoryModuleBuilder));
        // Uses mobileOAuth rather than mobileApi, plus the two UrbanAirship providers assigned
        // just before it.
        this.userRepository = DoubleCheck.provider(RepositoryModule_ProvideUserRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileOAuth, prefs, userRetryStrategy, urbanAirshipRetryStrategy, urbanAirshipRepository));
        this.promotionRepository = DoubleCheck.provider(RepositoryModule_ProvidePromotionRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, retryWithDelay));
        this.supportRepository = DoubleCheck.provider(RepositoryModule_ProvideSupportRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, prefs, retryWithDelay));
        this.smartNetRepository = DoubleCheck.provider(RepositoryModule_ProvideSmartNetRepositoryFactory.create(repositoryModuleBuilder, briteDatabase, mobileApi, retryWithDelay));
        // Needs only the context, not the database or any API client.
        this.aRModelRepository = DoubleCheck.provider(RepositoryModule_ProvideARModelRepositoryFactory.create(repositoryModuleBuilder, context));
        this.languageRepository = DoubleCheck.provider(RepositoryModule_ProvideLanguageRepositoryFactory.create(repositoryModuleBuilder, mobileApi, retryWithDelay));
        this.banklinkApiCountry = DoubleCheck.provider(ApplicationModule_ProvideBanklinkApiCountryFactory.create(applicationModuleBuilder));
        // Reads banklinkApiCountry from the line above.
        this.banklinkClient = DoubleCheck.provider(ApplicationModule_ProvideBanklinkClientFactory.create(applicationModuleBuilder, banklinkApiCountry));
        // No other provider in this component takes the dispatcher; only the globalDispatcher()
        // accessor reads it.
        this.globalDispatcher = DoubleCheck.provider(ApplicationModule_ProvideGlobalDispatcherFactory.create(applicationModuleBuilder));
    }

    @Override
    public ARModelRepository ARModelRepository() {
        return aRModelRepository.get();
    }

    @Override
    public AddressRepository addressRepository() {
        return addressRepository.get();
    }

    @Override
    public AnalyticsLogger analyticsLogger() {
        // Not memoized: each call builds a new AnalyticsLogger from four shared trackers. For
        // example, two calls return two distinct loggers that hold the same FirebaseTracker and
        // the same AppsFlyerTracker instance.
        return new AnalyticsLogger(firebaseTracker.get(), trackHelper.get(), appEventsLogger.get(), appsFlyerTracker.get());
    }

    @Override
    public AppEventsLogger appEventsLogger() {
        return appEventsLogger.get();
    }

    @Override
    public AppRemoteConfig appRemoteConfig() {
        return appRemoteConfig.get();
    }

    @Override
    public Application application() {
        return application.get();
    }

    @Override
    public AppsFlyerTracker appsFlyerTracker() {
        return appsFlyerTracker.get();
    }

    @Override
    public BanklinkClient banklinkClient() {
        return banklinkClient.get();
    }

    @Override
    public CartRepository cartRepository() {
        return cartRepository.get();
    }

    @Override
    public CategoriesRepository categoriesRepository() {
        return categoriesRepository.get();
    }

    /**
     * The database() accessor returns the briteDatabase provider's value.
     */
    @Override
    public BriteDatabase database() {
        return briteDatabase.get();
    }

    @Override
    public Features features() {
        return features.get();
    }

    @Override
    public FirebaseTracker firebaseTracker() {
        return firebaseTracker.get();
    }

    @Override
    public Dispatcher globalDispatcher() {
        return globalDispatcher.get();
    }

    @Override
    public Gson gson() {
        return gson.get();
    }

    @Override
    public void inject(SenukaiApplication application) {
        // Delegates to injectSenukaiApplication, which sets the fields on the instance passed in.
        injectSenukaiApplication(application);
    }

    @Override
    public LanguageRepository languageRepository() {
        return languageRepository.get();
    }

    @Override
    public ListRepository listRepository() {
        return listRepository.get();
    }

    @Override
    public MobileAPI mobileApi() {
        return mobileApi.get();
    }

    @Override
    public MobileOAuth mobileOAuth() {
        return mobileOAuth.get();
    }

    @Override
    public OrderRepository orderRepository() {
        return orderRepository.get();
    }

    @Override
    public Prefs prefs() {
        return prefs.get();
    }

    @Override
    public ProductRepository productRepository() {
        return productRepository.get();
    }

    @Override
    public PromotionRepository promotionRepository() {
        return promotionRepository.get();
    }

    @Override
    public RetailApi retailApi() {
        return retailApi.get();
    }

    @Override
    public AddressRetryStrategy retryAddress() {
        return addressRetryStrategy.get();
    }

    @Override
    public CartRetryStrategy retryCart() {
        return cartRetryStrategy.get();
    }

    @Override
    public RetryUnauthorized retryUnauthorized() {
        return retryUnauthorized.get();
    }

    @Override
    public UserRetryStrategy retryUser() {
        return userRetryStrategy.get();
    }

    @Override
    public RetryWithDelay retryWithDelay() {
        return retryWithDelay.get();
    }

    @Override
    public SearchRepository searchRepository() {
        return searchRepository.get();
    }

    @Override
    public SmartNetRepository smartNetRepository() {
        return smartNetRepository.get();
    }

    @Override
    public StoreRepository storeRepository() {
        return storeRepository.get();
    }

    @Override
    public SupportRepository supportRepository() {
        return supportRepository.get();
    }

    @Override
    public UrbanAirshipRepository urbanAirshipRepository() {
        return urbanAirshipRepository.get();
    }

    @Override
    public UserRepository userRepository() {
        return userRepository.get();
    }

    @Override
    public Tracker tracker() {
        return tracker.get();
    }

    /**
     * Sets the application's fields from shared instances and returns the same object passed in.
     */
    private SenukaiApplication injectSenukaiApplication(SenukaiApplication instance) {
        SenukaiApplication_MembersInjector.injectPrefs(instance, prefs.get());
        SenukaiApplication_MembersInjector.injectFirebaseTracker(instance, firebaseTracker.get());
        SenukaiApplication_MembersInjector.injectRemoteConfig(instance, appRemoteConfig.get());
        // Calls analyticsLogger(), so the application gets a logger of its own, distinct from any
        // other caller's.
        SenukaiApplication_MembersInjector.injectAnalyticsLogger(instance, analyticsLogger());
        SenukaiApplication_MembersInjector.injectFeatures(instance, features.get());
        // Same AppRemoteConfig object as injectRemoteConfig received above, because the provider
        // is memoized.
        SenukaiApplication_MembersInjector.injectAppRemoteConfig(instance, appRemoteConfig.get());
        return instance;
    }

    /**
     * Private so components come only from Builder.build(); initialize must finish here because
     * every accessor dereferences a provider field.
     */
    private DaggerApplicationComponent(ApplicationModule applicationModule, RepositoryModule repositoryModule) {
        initialize(applicationModule, repositoryModule);
    }

    /**
     * Collects the two modules before construction; only applicationModule is required.
     */
    public static final class Builder {
        public ApplicationModule applicationModule;

        public RepositoryModule repositoryModule;

        private Builder() {
        }

        /**
         * Throws NullPointerException at once for null; a second call replaces the earlier module.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            Objects.requireNonNull(applicationModule);
            this.applicationModule = applicationModule;
            return this;
        }

        /**
         * Throws IllegalStateException if applicationModule was never set, since it has no
         * default.
         */
        public ApplicationComponent build() {
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // RepositoryModule is optional: when unset, a fresh instance from its no-argument
            // constructor is used.
            if (repositoryModule == null) {
                repositoryModule = new RepositoryModule();
            }
            return new DaggerApplicationComponent(applicationModule, repositoryModule);
        }

        /**
         * Same null rule as applicationModule; calling it lets a caller replace the default
         * RepositoryModule.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            Objects.requireNonNull(repositoryModule);
            this.repositoryModule = repositoryModule;
            return this;
        }
    }
}
