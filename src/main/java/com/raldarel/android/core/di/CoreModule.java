/*
 * Supplies the app-wide bindings: the Application as Context, one coroutine scope, Gson, the
 * settings DataStore, the session and settings, and one Retrofit from which every shop API here is
 * created, so they all share its base URL, converter and session-header client. Singletons are
 * built once per component and shared, while unscoped providers build a new object on each
 * injection, so state that must be shared lives in the singleton session, settings and stores they
 * are given. Declaring ViewModelComponent as a subcomponent lets its view models take any binding
 * from here.
 */
package com.raldarel.android.core.di;

import android.app.Application;
import android.content.Context;

import com.raldarel.android.frontpage.data.api.FrontPageApi;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.google.gson.Gson;
import com.raldarel.android.core.domain.interactors.CartInteractorImpl;
import com.raldarel.android.core.domain.interactors.CartStore;
import com.raldarel.android.core.domain.interactors.ComparisonInteractorImpl;
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl;
import com.raldarel.android.core.domain.session.UserSession;
import com.raldarel.android.core.domain.usersettings.UserSettings;
import com.raldarel.android.core.utils.BuildConfigUtils;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import errors.ErrorReporter;
import coredomain.ComparisonInteractor;
import kotlinx.coroutines.CoroutineScope;
import remote.CartRemoteDataSource;
import remote.AddressApi;
import remote.AddressService;
import remote.WishlistApi;
import remote.ProfileApi;
import userstore.SelectedStore;
import coredomain.UserStoreInteractor;
import com.raldarel.android.core.domain.interactors.ConsentsInteractor;
import com.raldarel.android.core.domain.interactors.UserStoreInteractorImpl;
import remote.WishlistRepository;
import recommendations.RecommendationsRepository;
import com.raldarel.android.core.domain.interactors.RecommendationsInteractorImpl;
import checkoutstore.CheckoutStore;
import coredomain.StoreRepository;
import storeapi.StoreApi;
import storeapi.StoreService;
import com.raldarel.android.core.domain.interactors.StoreInteractorImpl;
import com.raldarel.android.core.domain.models.store.StoreItem;
import java.util.Collections;
import java.util.List;
import retrofit2.Retrofit;

/**
 * What the new version's classes need from outside themselves: the app's scope, the session and
 * the settings kept on the device, and the shop API.
 */
@Module(subcomponents = {ViewModelComponent.class})
public abstract class CoreModule {

    // Any request for a Context gets the Application, so singletons here never keep a screen's
    // Context alive through this binding.
    @Binds
    abstract Context context(Application application);

    // One scope for the session, settings and DataStore; CoreProvisions gives it a SupervisorJob
    // on the IO dispatcher, so one failing child job does not cancel the others.
    @Provides
    @Singleton
    static CoroutineScope appScope() {
        return CoreProvisions.appScope();
    }

    // One default Gson shared by the Retrofit converter, the session storage and the settings, so
    // all of them read and write JSON alike.
    @Provides
    @Singleton
    static Gson gson() {
        return new Gson();
    }

    // DataStore throws if two instances are active on one file; the singleton scope and
    // CoreProvisions' map keyed by the file's path both keep user_settings to one instance.
    @Provides
    @Singleton
    static DataStore<Preferences> settingsDataStore(Application application, CoroutineScope appScope) {
        return CoreProvisions.settingsDataStore(application, appScope);
    }

    // Singleton because creating it runs initSession; the interceptor on Retrofit reads this same
    // instance, so tokens it holds reach the headers of later calls.
    @Provides
    @Singleton
    static UserSession userSession(Application application, CoroutineScope appScope, Gson gson) {
        return CoreProvisions.userSession(application, appScope, gson);
    }

    // Every create call in this module goes through this one instance, so all services share its
    // base URL, Gson converter and session-header client.
    @Provides
    @Singleton
    static Retrofit retrofit(BuildConfigUtils buildConfigUtils, UserSession userSession, Gson gson) {
        return CoreProvisions.retrofit(buildConfigUtils, userSession, gson);
    }

    // Scoped, unlike the front page, profile and auth proxies, so every CartInteractorImpl shares
    // one proxy.
    @Provides
    @Singleton
    static CartRemoteDataSource cartRemoteDataSource(Retrofit retrofit) {
        return retrofit.create(CartRemoteDataSource.class);
    }

    // Unscoped: each injection, including the one in recommendationsInteractor, gets a new
    // interactor over the same remote and whatever CartStore binding the graph holds.
    @Provides
    static CartInteractorImpl cartInteractor(CartRemoteDataSource remote, CartStore cartStore) {
        return new CartInteractorImpl(remote, cartStore);
    }

    // Unscoped proxies like this one are rebuilt by Retrofit.create on each injection, but all run
    // on the singleton Retrofit's client.
    @Provides
    static FrontPageApi frontPageApi(Retrofit retrofit) {
        return retrofit.create(FrontPageApi.class);
    }

    @Provides
    static UserAddressInteractorImpl userAddressInteractor(Retrofit retrofit) {
        return new UserAddressInteractorImpl(new AddressService(retrofit.create(AddressApi.class)));
    }

    @Provides
    static passwordreset.PasswordResetApi passwordResetApi(Retrofit retrofit) {
        return retrofit.create(passwordreset.PasswordResetApi.class);
    }

    @Provides
    static ProfileApi profileApi(Retrofit retrofit) {
        return retrofit.create(ProfileApi.class);
    }

    // Dagger keys CheckoutStore by its type argument, so this store and storesStore are separate
    // singletons; this one starts with no store selected.
    @Provides
    @Singleton
    static CheckoutStore<SelectedStore> profileStore() {
        return new CheckoutStore<>(new SelectedStore(null));
    }

    // Singleton over the one CheckoutStore<SelectedStore>, so every holder of it sees the same
    // selection.
    @Provides
    @Singleton
    static UserStoreInteractor userStoreInteractor(StoreRepository storeRepository, ConsentsInteractor consentsInteractor,
                                                   UserSettings userSettings, CheckoutStore<SelectedStore> profileStore) {
        return new UserStoreInteractorImpl(storeRepository, consentsInteractor, userSettings, profileStore);
    }

    // Gets its own unscoped CartInteractorImpl; the constructor takes the cart interactor first,
    // the reverse of this method's parameters.
    @Provides
    static RecommendationsInteractorImpl recommendationsInteractor(Retrofit retrofit, CartInteractorImpl cartInteractor) {
        return new RecommendationsInteractorImpl(cartInteractor, retrofit.create(RecommendationsRepository.class));
    }

    @Provides
    static WishlistRepository wishlistRepository(Retrofit retrofit) {
        return new WishlistRepository(retrofit.create(WishlistApi.class));
    }

    @Provides
    @Singleton
    static CheckoutStore<List<StoreItem>> storesStore() {
        return new CheckoutStore<>(Collections.emptyList());
    }

    // Singleton, so the StoreApi and storesStore pair is built once; the same instance reaches
    // UserStoreInteractor and, through PickUpPointRepository, onboarding.
    @Provides
    @Singleton
    static StoreRepository storeRepository(Retrofit retrofit, CheckoutStore<List<StoreItem>> storesStore) {
        return new StoreInteractorImpl(new StoreApi(retrofit.create(StoreService.class)), storesStore);
    }

    @Provides
    @Singleton
    static ComparisonInteractor comparisonInteractor(UserSettings userSettings) {
        return new ComparisonInteractorImpl(userSettings);
    }

    // auth
    @Provides
    static authrepository.AuthApi authApi(Retrofit retrofit) {
        return retrofit.create(authrepository.AuthApi.class);
    }

    // Unscoped: each injection builds a new AuthInteractorImpl with a fresh CredentialManager from
    // the Application; AuthRepository and ErrorReporter come from other bindings in the graph.
    @Provides
    static authinteractor.AuthInteractor authInteractor(ErrorReporter errorReporter, UserSession userSession,
                                                        authrepository.AuthRepository authRepository, ConsentsInteractor consentsInteractor,
                                                        UserSettings userSettings, Application application) {
        return new com.raldarel.android.auth.domain.interactor.AuthInteractorImpl(errorReporter, userSession, authRepository,
                consentsInteractor, userSettings, androidx.credentials.CredentialManager.Companion.create(application));
    }

    // Singleton because CoreProvisions runs init, which stores a new id on the first start; it
    // shares the single DataStore and app scope.
    @Provides
    @Singleton
    static UserSettings userSettings(Application application, CoroutineScope appScope, Gson gson,
                                     DataStore<Preferences> dataStore, ErrorReporter errorReporter) {
        return CoreProvisions.userSettings(application, appScope, gson, dataStore, errorReporter);
    }

    // onboarding
    @Provides
    static interactors.OnboardingInteractor onboardingInteractor(ErrorReporter errorReporter, StoreRepository storeRepository,
                                                                 UserStoreInteractor userStoreInteractor, Application application) {
        // Each injection builds a new PickUpPointRepository over the singleton StoreRepository and
        // a new OnboardingRepositoryImpl over the Application.
        return new com.raldarel.android.onboarding.domain.interactor.OnboardingInteractorImpl(errorReporter,
                new com.raldarel.android.onboarding.domain.interactor.PickUpPointRepository(storeRepository), userStoreInteractor,
                new repositories.OnboardingRepositoryImpl(application));
    }

    // interactors.StoreRepository is a different type from coredomain.StoreRepository; this
    // binding takes PickUpPointRepository from Dagger's own binding for it, a separate instance
    // from the one built inside onboardingInteractor.
    @Binds
    abstract interactors.StoreRepository onboardingStores(com.raldarel.android.onboarding.domain.interactor.PickUpPointRepository repository);
}
