/*
 * Defines the app's root dependency graph over the core, profile, categories and checkout modules.
 * Accessor methods expose shared objects, a child component builds view models on demand from a
 * map keyed by class, and typed inject methods fill the members of the listed screens. Two default
 * methods override CoreGraph's: viewModel looks up a provider in the child's map, and
 * inject(Object) picks the typed inject method by the target's runtime class. The graph is built
 * through Factory.create with the Application.
 */
package com.raldarel.android.core.di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.raldarel.android.core.domain.interactors.CartInteractorImpl;
import com.raldarel.android.core.domain.interactors.CartStore;
import com.raldarel.android.core.domain.models.store.StoreItem;
import checkoutstore.CheckoutStore;
import java.util.List;
import coredomain.StoreRepository;
import com.raldarel.android.core.domain.interactors.UserAddressInteractorImpl;
import com.raldarel.android.core.domain.session.UserSession;
import com.raldarel.android.senukai.MainActivity;
import com.raldarel.android.senukai.ui.mocks.MocksTogglesFragment;
import com.raldarel.android.senukai.ui.update.ForceUpdateFragment;
import com.raldarel.android.senukai.ui.update.UpdateOSBottomSheet;
import com.raldarel.android.core.domain.usersettings.UserSettings;
import com.raldarel.android.core.ui.shared.WebViewBottomSheet;
import com.raldarel.android.core.ui.webview.SimpleWebViewFragment;
import com.raldarel.android.core.ui.address.ContactDetailsFragment;
import com.raldarel.android.core.views.storeinfo.StoreInfoBottomSheet;

import javax.inject.Provider;

import coredomain.ComparisonInteractor;
import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The new version's one graph, created at start (CoreGraphFactory). It builds the view models of
 * the screens, each in a ViewModelComponent that holds the screen's SavedStateHandle, and sets the
 * {@code @Inject} members of the screens it knows.
 */
@Singleton
@Component(modules = {CoreModule.class, ProfileModule.class, CategoriesModule.class, CheckoutModule.class})
public interface CoreComponent extends CoreGraph {

    // Each create call on this factory makes a fresh child graph that sees all of this component's
    // bindings plus the handle passed in.
    ViewModelComponent.Factory viewModelComponentFactory();

    // Provision methods: each returns what the graph binds for its type, so code holding the
    // component can get the object without field injection; whether the object is shared depends
    // on the scope of its binding.
    UserSession userSession();

    UserSettings userSettings();

    CartInteractorImpl cartInteractor();

    CartStore cartStore();

    StoreRepository storeRepository();

    // Dagger keys bindings by full generic type, so CheckoutStore<List<StoreItem>> is a separate
    // binding from the CheckoutStore<CheckoutItem> that CheckoutModule provides.
    CheckoutStore<List<StoreItem>> storesStore();

    UserAddressInteractorImpl userAddressInteractor();

    remote.WishlistRepository wishlistRepository();

    coredomain.UserStoreInteractor userStoreInteractor();

    com.raldarel.android.core.domain.interactors.ConsentsInteractor consentsInteractor();

    ComparisonInteractor comparisonInteractor();

    com.raldarel.android.core.domain.interactors.RecommendationsInteractorImpl recommendationsInteractor();

    @Override
    default ViewModel viewModel(Class<? extends ViewModel> modelClass, SavedStateHandle handle) {
        // Each call builds a new child component, so a handle reaches only the view model made in
        // this call; the map is keyed by exact class, so asking for a superclass or interface of a
        // bound view model finds nothing.
        Provider<ViewModel> provider = viewModelComponentFactory().create(handle).viewModels().get(modelClass);
        if (provider == null) {
            // A class with no entry in the map throws here instead of returning null, and the
            // message names the class.
            throw new IllegalArgumentException("no view model in the graph: " + modelClass.getName());
        }
        // An unscoped binding gives a new instance on every get, so any reuse across calls depends
        // on the caller keeping the result.
        return provider.get();
    }

    // Members injection: Dagger sets the @Inject fields and calls the @Inject methods of the
    // parameter's declared type and its superclasses, so a subclass passed to one of these methods
    // gets only the declared type's members filled.
    void inject(WebViewBottomSheet sheet);

    void inject(StoreInfoBottomSheet sheet);

    void inject(SimpleWebViewFragment fragment);

    void inject(ContactDetailsFragment fragment);

    void inject(MainActivity activity);

    void inject(ForceUpdateFragment fragment);

    void inject(MocksTogglesFragment fragment);

    void inject(UpdateOSBottomSheet sheet);

    // wishlist
    void inject(com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditBottomSheet sheet);

    void inject(com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditBottomSheet sheet);

    // checkout
    void inject(com.raldarel.android.checkout.cart.ui.CartFragment fragment);

    void inject(com.raldarel.android.checkout.success.CheckoutSuccessFragment fragment);

    // profile
    void inject(com.raldarel.android.profile.presentation.dashboard.ProfileDashboardFragment fragment);

    void inject(com.raldarel.android.profile.presentation.order.OrderFragment fragment);

    void inject(com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsFragment fragment);

    void inject(com.raldarel.android.profile.presentation.smartnet.SmartNetCardFragment fragment);

    // auth
    authinteractor.AuthInteractor authInteractor();

    void inject(com.raldarel.android.auth.ui.login.LogInFragment fragment);

    void inject(com.raldarel.android.auth.ui.signup.SignUpFragment fragment);

    void inject(com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoFragment fragment);

    void inject(com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemBottomSheet sheet);

    void inject(com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartBottomSheet sheet);

    // checkout's store search
    void inject(com.raldarel.android.checkout.delivery.ui.store.StoreSearchFragment fragment);

    // Gives out CheckoutModule's singleton CheckoutInteractorImpl, which is built over the shared
    // checkout store and the checkout repository.
    interactor.CheckoutInteractor checkoutInteractor();

    // categories
    void inject(com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesFragment fragment);

    // search
    void inject(com.raldarel.android.search.presentation.views.search.SearchFragment fragment);

    void inject(com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanFragment fragment);

    @Override
    default void inject(Object target) {
        // The first matching instanceof wins, so if one listed class extends another, the branch
        // tested earlier handles it; a subclass of CartFragment, for example, reaches the
        // CartFragment branch and gets only CartFragment's members. A target of any type not
        // listed falls through every branch, and nothing is injected.
        if (target instanceof WebViewBottomSheet) {
            inject((WebViewBottomSheet) target);
        } else if (target instanceof StoreInfoBottomSheet) {
            inject((StoreInfoBottomSheet) target);
        } else if (target instanceof SimpleWebViewFragment) {
            inject((SimpleWebViewFragment) target);
        } else if (target instanceof ContactDetailsFragment) {
            inject((ContactDetailsFragment) target);
        } else if (target instanceof MainActivity) {
            inject((MainActivity) target);
        } else if (target instanceof ForceUpdateFragment) {
            inject((ForceUpdateFragment) target);
        } else if (target instanceof MocksTogglesFragment) {
            inject((MocksTogglesFragment) target);
        } else if (target instanceof UpdateOSBottomSheet) {
            inject((UpdateOSBottomSheet) target);
        // wishlist
        } else if (target instanceof com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditBottomSheet) {
            inject((com.raldarel.android.wishlist.presentation.screens.wishlistedit.WishlistEditBottomSheet) target);
        } else if (target instanceof com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditBottomSheet) {
            inject((com.raldarel.android.wishlist.presentation.screens.wishlistproductedit.WishlistProductEditBottomSheet) target);
        } else if (target instanceof com.raldarel.android.checkout.cart.ui.CartFragment) { // checkout
            inject((com.raldarel.android.checkout.cart.ui.CartFragment) target);
        } else if (target instanceof com.raldarel.android.checkout.success.CheckoutSuccessFragment) {
            inject((com.raldarel.android.checkout.success.CheckoutSuccessFragment) target);
            // profile
        } else if (target instanceof com.raldarel.android.profile.presentation.dashboard.ProfileDashboardFragment) {
            inject((com.raldarel.android.profile.presentation.dashboard.ProfileDashboardFragment) target);
        } else if (target instanceof com.raldarel.android.profile.presentation.order.OrderFragment) {
            inject((com.raldarel.android.profile.presentation.order.OrderFragment) target);
        } else if (target instanceof com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsFragment) {
            inject((com.raldarel.android.profile.presentation.notificationsettings.ConsentSettingsFragment) target);
        } else if (target instanceof com.raldarel.android.profile.presentation.smartnet.SmartNetCardFragment) {
            inject((com.raldarel.android.profile.presentation.smartnet.SmartNetCardFragment) target);
        } else if (target instanceof com.raldarel.android.auth.ui.login.LogInFragment) {
            inject((com.raldarel.android.auth.ui.login.LogInFragment) target);
        } else if (target instanceof com.raldarel.android.auth.ui.signup.SignUpFragment) {
            inject((com.raldarel.android.auth.ui.signup.SignUpFragment) target);
        } else if (target instanceof com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoFragment) {
            inject((com.raldarel.android.onboarding.ui.onboardinginfo.OnboardingInfoFragment) target);
        } else if (target instanceof com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemBottomSheet) {
            inject((com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemBottomSheet) target);
        } else if (target instanceof com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartBottomSheet) {
            inject((com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartBottomSheet) target);
        } else if (target instanceof com.raldarel.android.checkout.delivery.ui.store.StoreSearchFragment) { // checkout
            inject((com.raldarel.android.checkout.delivery.ui.store.StoreSearchFragment) target);
        } else if (target instanceof com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesFragment) { // categories
            inject((com.raldarel.android.categoriespage.presentation.interimcategories.InterimCategoriesFragment) target);
        } else if (target instanceof com.raldarel.android.search.presentation.views.search.SearchFragment) { // search
            inject((com.raldarel.android.search.presentation.views.search.SearchFragment) target);
        } else if (target instanceof com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanFragment) {
            inject((com.raldarel.android.search.presentation.screens.search.barcode.BarcodeScanFragment) target);
        }
    }

    @Component.Factory
    interface Factory {
        CoreComponent create(@BindsInstance Application application);
    }
}
