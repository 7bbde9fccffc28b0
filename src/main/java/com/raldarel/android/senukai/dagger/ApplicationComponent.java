/*
 * Declares the application-wide object graph assembled from ApplicationModule and
 * RepositoryModule. Each no-argument method exposes one binding of that graph: analytics trackers,
 * configuration and preferences, network services, repositories, serialization, retry strategies,
 * the database and a bank-link client. The single void method injects fields of the application
 * object. Under Dagger's rules, a component that depends on this one can only obtain the types
 * listed here, so a type needed downstream must be added as a method.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Application;

import com.google.gson.Gson;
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
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.data.repository.StoreRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UrbanAirshipRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.MobileOAuth;
import com.raldarel.android.senukai.services.RetailApi;
import com.raldarel.android.senukai.services.retry.AddressRetryStrategy;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.services.retry.RetryUnauthorized;
import com.raldarel.android.senukai.services.retry.RetryWithDelay;
import com.raldarel.android.senukai.services.retry.UserRetryStrategy;
import com.raldarel.android.senukai.ui.SenukaiApplication;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.AppsFlyerTracker;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Component;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.squareup.sqlbrite.BriteDatabase;

import banklink.BanklinkClient;

@Component(modules = {ApplicationModule.class, RepositoryModule.class})
public interface ApplicationComponent {
    Application application();
    AnalyticsLogger analyticsLogger();
    FirebaseTracker firebaseTracker();
    AppsFlyerTracker appsFlyerTracker();

    // Prefs and AppRemoteConfig, with AnalyticsLogger above, are the inputs that ActivityModule's
    // info panel and banner bindings ask for besides a Dispatcher.
    AppRemoteConfig appRemoteConfig();
    Prefs prefs();


    RetailApi retailApi();
    MobileAPI mobileApi();
    MobileOAuth mobileOAuth();

    // Repositories, one accessor each; ARModelRepository() keeps its type's capitalisation and
    // must be called exactly as written.
    UserRepository userRepository();
    AddressRepository addressRepository();
    ARModelRepository ARModelRepository();
    ProductRepository productRepository();
    SmartNetRepository smartNetRepository();
    CartRepository cartRepository();
    SearchRepository searchRepository();
    PromotionRepository promotionRepository();
    CategoriesRepository categoriesRepository();
    StoreRepository storeRepository();
    OrderRepository orderRepository();
    LanguageRepository languageRepository();
    SupportRepository supportRepository();
    UrbanAirshipRepository urbanAirshipRepository();
    ListRepository listRepository();

    Gson gson();

    Tracker tracker();

    // ActivityModule builds its own Dispatcher through Dispatcher.newInstance() rather than taking
    // this one as a parameter.
    Dispatcher globalDispatcher();

    Features features();

    RetryWithDelay retryWithDelay();

    CartRetryStrategy retryCart();

    UserRetryStrategy retryUser();

    AddressRetryStrategy retryAddress();

    RetryUnauthorized retryUnauthorized();

    AppEventsLogger appEventsLogger();

    // SQLBrite's BriteDatabase wraps a SQLiteOpenHelper and emits query results as observable
    // streams.
    BriteDatabase database();

    BanklinkClient banklinkClient();

    // Members injection fills the @Inject fields and calls the @Inject methods of a
    // SenukaiApplication. This is needed because Android constructs the Application itself, so the
    // graph cannot create it.
    void inject(SenukaiApplication senukaiApplication);
}
