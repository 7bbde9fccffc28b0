/*
 * Builds the app's shared objects from the SenukaiApplication passed in. Most providers take their
 * inputs as parameters, so the graph runs from Gson and Prefs through the OkHttpClient to three
 * Retrofit APIs, from the OAuth API to RetryUnauthorized and the strategies built on it, and from
 * DBHelper to a BriteDatabase. Some providers instead reach platform or library accessors
 * directly, such as FirebaseAnalytics.getInstance, FirebaseRemoteConfig.getInstance and
 * GoogleAnalytics.getInstance. Whether results are shared is up to the caller of each method, and
 * methods that use new return a new object on every call.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldarel.android.senukai.data.DBHelper;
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
import com.raldarel.android.senukai.ui.SenukaiConstants;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.AutoValueGsonTypeAdapterFactory;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.analytics.AppsFlyerTracker;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.analytics.TrackHelper;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.io.File;

import banklink.BanklinkApiCountry;
import banklink.BanklinkClient;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

/**
 * The application-wide bindings: the application itself, settings, analytics, the HTTP stack and
 * the APIs on it (all at Prefs' server URL), the retry strategies, the database and the SDK
 * clients. DaggerApplicationComponent calls each provide method through its factory.
 */
public class ApplicationModule {
    /**
     * Every provider that needs a Context uses this object, so they all get the application and
     * never an activity.
     */
    public final SenukaiApplication application;

    public ApplicationModule(SenukaiApplication application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    /**
     * Exposes the application as the plain Context taken by DBHelper and the analytics tracker.
     */
    public Context provideContext() {
        return application;
    }

    public Prefs providePrefs() {
        // Prefs comes from Prefs.getInstance with the application, not from a constructor.
        return Prefs.getInstance(application);
    }

    public FirebaseAnalytics provideFirebaseAnalytics() {
        return FirebaseAnalytics.getInstance(application);
    }

    public FirebaseTracker provideFirebaseTracker(FirebaseAnalytics firebaseAnalytics) {
        return new FirebaseTracker(firebaseAnalytics);
    }

    public FirebaseRemoteConfig provideFirebaseRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }

    public Gson provideGson() {
        // The same Gson serves Retrofit's converter and AppRemoteConfig: AutoValue types go
        // through the generated adapter factory, and Date fields use
        // SenukaiConstants.dateFormatPattern in both directions.
        return new GsonBuilder()
                .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
                .setDateFormat(SenukaiConstants.dateFormatPattern)
                .create();
    }

    public AppRemoteConfig provideAppRemoteConfig(FirebaseRemoteConfig remoteConfig, Gson gson) {
        return new AppRemoteConfig(remoteConfig, gson);
    }

    public Features provideFeatures(AppRemoteConfig appRemoteConfig) {
        // Features is built from the remote config wrapper, which in turn needs the Firebase
        // instance and Gson.
        return Features.newInstance(appRemoteConfig);
    }

    public Cache provideCache() {
        // Responses are cached under cacheDir/http-cache with a limit of 10 * 1024 * 1024 =
        // 10,485,760 bytes; OkHttp evicts older entries beyond that.
        return new Cache(new File(application.getCacheDir(), "http-cache"), 10 * 1024 * 1024);
    }

    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        // Full request and response bodies are logged only when Utils.isDevelopment is true;
        // otherwise logging is off.
        return new HttpLoggingInterceptor().setLevel(Utils.isDevelopment()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
    }

    public OfflineCacheInterceptor provideOfflineCacheInterceptor() {
        return new OfflineCacheInterceptor(application);
    }

    public CacheInterceptor provideCacheInterceptor() {
        return new CacheInterceptor();
    }

    public ExceptionParseInterceptor provideExceptionParseInterceptor() {
        return new ExceptionParseInterceptor();
    }

    public HeaderInterceptor provideHeaderInterceptor(Prefs prefs) {
        return new HeaderInterceptor(prefs);
    }

    /**
     * Headers and the offline cache rule go on the request first; the logger sees every answer
     * before the error parser turns 4xx/5xx into exceptions; the cache rule on answers runs at the
     * network, so the cache stores it.
     */
    public OkHttpClient provideOkHttpClient(Cache cache,
                                            HttpLoggingInterceptor httpLoggingInterceptor,
                                            OfflineCacheInterceptor offlineCacheInterceptor,
                                            CacheInterceptor cacheInterceptor,
                                            ExceptionParseInterceptor exceptionParseInterceptor,
                                            HeaderInterceptor headerInterceptor) {
        // Application interceptors run once per call, including calls answered from the cache,
        // while the network interceptor runs only for requests that really go to the network.
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(headerInterceptor)
                .addInterceptor(offlineCacheInterceptor)
                .addInterceptor(exceptionParseInterceptor)
                .addInterceptor(httpLoggingInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .build();
    }

    /**
     * Shared builder for the three APIs: Gson converts bodies, and the RxJava adapter lets
     * interface methods return Observables. Retrofit rejects a base URL whose path does not end in
     * a slash.
     */
    private static Retrofit retrofit(String baseUrl, OkHttpClient okHttpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public MobileAPI provideMobileApi(OkHttpClient okHttpClient, Gson gson, Prefs prefs) {
        // The server URL is read once, when the API is built, so a later change in Prefs reaches
        // only APIs built after it.
        return retrofit(prefs.getServerUrl(), okHttpClient, gson).create(MobileAPI.class);
    }

    public MobileOAuth provideMobileOAuth(OkHttpClient okHttpClient, Gson gson, Prefs prefs) {
        return retrofit(prefs.getServerUrl(), okHttpClient, gson).create(MobileOAuth.class);
    }

    public RetailApi provideRetailApi(OkHttpClient okHttpClient, Gson gson) {
        // Reads the server URL through Prefs.getInstance instead of a parameter, but from the same
        // source as the other two APIs.
        return retrofit(Prefs.getInstance(application).getServerUrl(), okHttpClient, gson)
                .create(RetailApi.class);
    }

    public RetryWithDelay provideRetryWithDelay() {
        return RetryWithDelay.create(3);
    }

    public RetryUnauthorized provideRetryUnauthorized(MobileOAuth auth, Prefs prefs,
                                                      RetryWithDelay retryWithDelay) {
        // Combines the delay retry with the OAuth API and Prefs; the address, user and cart
        // strategies are each built on the result.
        return RetryUnauthorized.create(retryWithDelay, auth, prefs);
    }

    public AddressRetryStrategy provideAddressRetryStrategy(RetryUnauthorized retryUnauthorized) {
        return AddressRetryStrategy.create(retryUnauthorized);
    }

    public UserRetryStrategy provideUserRetryStrategy(RetryUnauthorized retryUnauthorized) {
        return UserRetryStrategy.create(retryUnauthorized);
    }

    public CartRetryStrategy provideCartRetryStrategy(RetryUnauthorized retryUnauthorized,
                                                      Prefs prefs) {
        return CartRetryStrategy.create(retryUnauthorized, prefs);
    }

    /**
     * Scanner requests use the plain delay strategy and skip RetryUnauthorized.
     */
    public ScannerRetryStrategy provideScannerRetryStrategy(RetryWithDelay retryWithDelay) {
        return ScannerRetryStrategy.create(retryWithDelay);
    }

    public UrbanAirshipRetryStrategy provideUrbanAirshipRetryStrategy() {
        // Built on its own, sharing nothing with the other retry strategies.
        return UrbanAirshipRetryStrategy.create(3);
    }

    public DBHelper provideDBHelper(Context context) {
        return new DBHelper(context);
    }

    public BriteDatabase provideBriteDatabase(DBHelper dbHelper) {
        // SqlBrite wraps the helper and delivers query results on the io scheduler.
        return new SqlBrite.Builder().build().wrapDatabaseHelper(dbHelper, Schedulers.io());
    }

    public Tracker provideTracker(Context context) {
        // Each call asks GoogleAnalytics for a new Tracker with the given id string.
        return GoogleAnalytics.getInstance(context).newTracker("YOUR_TRACKING_ID");
    }

    public TrackHelper provideTrackHelper(Tracker tracker) {
        return TrackHelper.getInstance(tracker);
    }

    public AppEventsLogger provideAppEventsLogger() {
        // The SDK's own start-up provider is not merged into this build, so it starts here.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(application);
        }
        // The logger is created only after the SDK is known to be initialized.
        return AppEventsLogger.newLogger(application);
    }

    public AppsFlyerTracker provideAppsFlyerTracker() {
        return new AppsFlyerTracker(application);
    }

    public BanklinkApiCountry provideBanklinkApiCountry() {
        // The bank link country is fixed to LT, and BanklinkClient receives it as a parameter.
        return BanklinkApiCountry.LT;
    }

    public BanklinkClient provideBanklinkClient(BanklinkApiCountry apiCountry) {
        return new BanklinkClient(application, apiCountry);
    }

    public Dispatcher provideGlobalDispatcher() {
        // Returns whatever Dispatcher.get gives back, so callers share the dispatcher it returns.
        return Dispatcher.get();
    }
}
