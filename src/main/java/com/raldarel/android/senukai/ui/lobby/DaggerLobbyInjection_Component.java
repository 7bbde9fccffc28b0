/*
 * Wires the lobby activity and the fragments, views and AR screen it hosts to their presenters and
 * services. The Builder gathers the required activity module and application component, fills in
 * default instances for the other modules, and hands all of them to the private constructor, which
 * runs initialize to create one provider per dependency. Providers wrapped with
 * DoubleCheck.provider keep one instance per component, so every consumer of, for example, the
 * activity dispatcher shares it, while application-level objects are fetched from the application
 * component on each request and rejected if null. Each inject method then writes providers, Lazy
 * wrappers or resolved instances into the target's fields, and activity() and dispatcher() expose
 * the component's cached Activity and activity dispatcher.
 */
package com.raldarel.android.senukai.ui.lobby;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideInfoPanelDisplayManagerFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.authentication.FacebookAuthenticator;
import com.raldarel.android.senukai.services.authentication.GoogleAuthenticator;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory;
import com.raldarel.android.senukai.ui.account.AccountInjection_AccountModule_ProvideGoogleAuthenticatorFactory;
import com.raldarel.android.senukai.ui.account.AccountInjection_AccountModule_ProvideLoginPresenterFactory;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.account.login.LoginFragment_MembersInjector;
import com.raldarel.android.senukai.ui.account.login.LoginPresenter;
import com.raldarel.android.senukai.ui.account.login.LoginViewState_Factory;
import com.raldarel.android.senukai.ui.advert.AdvertFragment;
import com.raldarel.android.senukai.ui.advert.AdvertFragment_MembersInjector;
import com.raldarel.android.senukai.ui.advert.AdvertInjection;
import com.raldarel.android.senukai.ui.advert.AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory;
import com.raldarel.android.senukai.ui.advert.AdvertPresenter;
import com.raldarel.android.senukai.ui.advert.AdvertViewState_Factory;
import com.raldarel.android.senukai.ui.ar.ARInjection;
import com.raldarel.android.senukai.ui.ar.ARInjection_ARModule_ProvideARPromoPresenterFactory;
import com.raldarel.android.senukai.ui.ar.ARInjection_ARModule_ProvideProductsArPresenterFactory;
import com.raldarel.android.senukai.ui.ar.ARPromoLayout;
import com.raldarel.android.senukai.ui.ar.ARPromoLayout_MembersInjector;
import com.raldarel.android.senukai.ui.ar.ARPromoPresenter;
import com.raldarel.android.senukai.ui.ar.ProductsArActivity;
import com.raldarel.android.senukai.ui.ar.ProductsArActivity_MembersInjector;
import com.raldarel.android.senukai.ui.ar.ProductsArPresenter;
import com.raldarel.android.senukai.ui.cart.CartFragment;
import com.raldarel.android.senukai.ui.cart.CartFragmentPresenter;
import com.raldarel.android.senukai.ui.cart.CartFragment_MembersInjector;
import com.raldarel.android.senukai.ui.categories.CategoryFragment;
import com.raldarel.android.senukai.ui.categories.CategoryFragment_MembersInjector;
import com.raldarel.android.senukai.ui.categories.CategoryInjection;
import com.raldarel.android.senukai.ui.categories.CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory;
import com.raldarel.android.senukai.ui.categories.CategoryPresenter;
import com.raldarel.android.senukai.ui.more.MoreFragment;
import com.raldarel.android.senukai.ui.more.MoreFragment_MembersInjector;
import com.raldarel.android.senukai.ui.more.MorePresenter;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.infopanel.InfoPanelDisplayManager;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorLayout;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorLayout_MembersInjector;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorPresenter;
import com.raldarel.android.senukai.utils.widgets.error.TopErrorViewState_Factory;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each instance holds its own set of cached objects, so two components built from different
 * activity modules share nothing except what the application component returns to both.
 */
public final class DaggerLobbyInjection_Component implements LobbyInjection.Component {
  /**
   * Activity-level dispatcher, cached so that the presenters, InfoStateView and the dispatcher()
   * accessor all receive the same instance; it is distinct from globalDispatcher, which comes from
   * the application component.
   */
  public Provider<Dispatcher> activityDispatcher;

  /**
   * Backed by a bridge provider that asks the application component again on every get(); every
   * presenter below takes it, as does the info panel manager, so its null check runs each time one
   * of them is built.
   */
  public Provider<AnalyticsLogger> analyticsLogger;

  public Provider<Prefs> prefs;

  public Provider<AppRemoteConfig> appRemoteConfig;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenter;

  /**
   * Cached Activity from ActivityModule; both authenticators depend on it and activity() returns
   * it.
   */
  public Provider<Activity> activity;

  public Provider<CategoriesRepository> categoriesRepository;

  /**
   * Unlike the other presenters, this provider is not wrapped in DoubleCheck, so each get() goes
   * back through the category module factory instead of returning a cached instance.
   */
  public Provider<CategoryPresenter> categoryPresenter;

  public Provider<UserRepository> userRepository;

  public Provider<FacebookAuthenticator> facebookAuthenticator;

  public Provider<GoogleAuthenticator> googleAuthenticator;

  public Provider<LoginPresenter> loginPresenter;

  public Provider<MobileAPI> mobileApi;

  public Provider<FirebaseTracker> firebaseTracker;

  public Provider<AdvertPresenter> advertPresenter;

  public Provider<InfoPanelDisplayManager> infoPanelDisplayManager;

  public Provider<TopErrorPresenter> topErrorPresenter;

  public Provider<ARModelRepository> arModelRepository;

  public Provider<ProductsArPresenter> productsArPresenter;

  public Provider<ARPromoPresenter> arPromoPresenter;

  /**
   * Application-level dispatcher, used only by lobbyPresenter, which receives both this one and
   * activityDispatcher.
   */
  public Provider<Dispatcher> globalDispatcher;

  public Provider<Features> features;

  public Provider<SupportRepository> supportRepository;

  public Provider<LobbyPresenter> lobbyPresenter;

  public Provider<CartRepository> cartRepository;

  public Provider<ListRepository> listRepository;

  public Provider<ProductRepository> productRepository;

  public Provider<CartFragmentPresenter> cartFragmentPresenter;

  public Provider<MorePresenter> morePresenter;

  public Provider<LobbyProfileContainerPresenter> lobbyProfileContainerPresenter;

  public Provider<LobbyProfilePresenter> lobbyProfilePresenter;

  /**
   * Kept after initialize because three inject methods read analyticsLogger, prefs and features
   * straight from it rather than through the bridge providers.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Only reachable through Builder.build, which has already checked that the activity module and
   * application component are non-null and supplied defaults for the remaining modules.
   */
  private DaggerLobbyInjection_Component(ActivityModule activityModuleParam, LobbyInjection.LobbyModule lobbyModuleParam, CategoryInjection.CategoryModule categoryModuleParam, AccountInjection.AccountModule accountModuleParam, AdvertInjection.AdvertModule advertModuleParam, ErrorInjection.ErrorModule errorModuleParam, ARInjection.ARModule arModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    // The field is assigned first because the inject methods use it later; initialize itself works
    // only from the parameter.
    initialize(activityModuleParam, lobbyModuleParam, categoryModuleParam, accountModuleParam, advertModuleParam, errorModuleParam, arModuleParam, applicationComponentParam);
  }

  /**
   * Configure modules on the returned builder, then call build before calling any inject method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: each factory call receives the provider fields as
   * they are at that moment, so moving a line above the assignment of a field it reads would pass
   * null in place of that provider.
   */
  private void initialize(final ActivityModule activityModuleParam, final LobbyInjection.LobbyModule lobbyModuleParam, final CategoryInjection.CategoryModule categoryModuleParam, final AccountInjection.AccountModule accountModuleParam, final AdvertInjection.AdvertModule advertModuleParam, final ErrorInjection.ErrorModule errorModuleParam, final ARInjection.ARModule arModuleParam, final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider memoizes the factory result with thread-safe double-checked locking, so
    // the module's dispatcher method runs at most once per component.
    this.activityDispatcher = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // Bridge providers like this one hold no cached value; each get() calls the matching
    // application component method again.
    this.analyticsLogger = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefs = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfig = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // Needs analyticsLogger, activityDispatcher, prefs and appRemoteConfig, all assigned on the
    // lines above; the banner presenter is then cached for the component's lifetime.
    this.smartNetBannerPresenter = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLogger, activityDispatcher, prefs, appRemoteConfig));
    this.activity = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.categoriesRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository(applicationComponentParam);
    // Left unwrapped, so two category fragments injected from the same component trigger two
    // separate factory calls, whereas two advert fragments share one cached advert presenter.
    this.categoryPresenter = CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory.create(categoryModuleParam, analyticsLogger, activityDispatcher, categoriesRepository);
    this.userRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(applicationComponentParam);
    // Both authenticators take the cached activity and userRepository; since they are cached too,
    // the login presenter built two lines below receives exactly these instances.
    this.facebookAuthenticator = DoubleCheck.provider(AccountInjection_AccountModule_ProvideFacebookAuthenticatorFactory.create(accountModuleParam, activity, userRepository));
    this.googleAuthenticator = DoubleCheck.provider(AccountInjection_AccountModule_ProvideGoogleAuthenticatorFactory.create(accountModuleParam, activity, userRepository));
    // Depends on both authenticators, so it must stay after them.
    this.loginPresenter = DoubleCheck.provider(AccountInjection_AccountModule_ProvideLoginPresenterFactory.create(accountModuleParam, analyticsLogger, activityDispatcher, userRepository, facebookAuthenticator, googleAuthenticator));
    this.mobileApi = new com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi(applicationComponentParam);
    this.firebaseTracker = new com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(applicationComponentParam);
    this.advertPresenter = DoubleCheck.provider(AdvertInjection_AdvertModule_ProvideAdvertPresenterFactory.create(advertModuleParam, analyticsLogger, activityDispatcher, mobileApi, firebaseTracker));
    // Takes the same inputs as the banner presenter in a different order: dispatcher, prefs,
    // remote config, then logger.
    this.infoPanelDisplayManager = DoubleCheck.provider(ActivityModule_ProvideInfoPanelDisplayManagerFactory.create(activityModuleParam, activityDispatcher, prefs, appRemoteConfig, analyticsLogger));
    // The error presenter and the products AR presenter are the only presenters in this graph
    // built without the activity dispatcher.
    this.topErrorPresenter = DoubleCheck.provider(ErrorInjection_ErrorModule_ProvideTopErrorPresenterFactory.create(errorModuleParam, analyticsLogger));
    this.arModelRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository(applicationComponentParam);
    this.productsArPresenter = DoubleCheck.provider(ARInjection_ARModule_ProvideProductsArPresenterFactory.create(arModuleParam, analyticsLogger, arModelRepository));
    this.arPromoPresenter = DoubleCheck.provider(ARInjection_ARModule_ProvideARPromoPresenterFactory.create(arModuleParam, analyticsLogger, activityDispatcher, firebaseTracker));
    this.globalDispatcher = new com_raldarel_android_senukai_dagger_ApplicationComponent_globalDispatcher(applicationComponentParam);
    this.features = new com_raldarel_android_senukai_dagger_ApplicationComponent_features(applicationComponentParam);
    this.supportRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_supportRepository(applicationComponentParam);
    // The lobby presenter has the widest input set, taking both dispatchers plus prefs, tracker,
    // features and the user and support repositories, so every one of those providers must be
    // assigned above this line.
    this.lobbyPresenter = DoubleCheck.provider(LobbyInjection_LobbyModule_ProvideLobbyPresenterFactory.create(lobbyModuleParam, analyticsLogger, activityDispatcher, globalDispatcher, prefs, firebaseTracker, features, userRepository, supportRepository));
    this.cartRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository(applicationComponentParam);
    this.listRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(applicationComponentParam);
    this.productRepository = new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(applicationComponentParam);
    // The cart presenter is the only consumer of the cart, list and product repository bridges
    // created just before it.
    this.cartFragmentPresenter = DoubleCheck.provider(LobbyInjection_LobbyModule_ProvideCartFragmentPresenterFactory.create(lobbyModuleParam, analyticsLogger, activityDispatcher, prefs, cartRepository, listRepository, productRepository));
    this.morePresenter = DoubleCheck.provider(LobbyInjection_LobbyModule_ProvideMorePresenterFactory.create(lobbyModuleParam, analyticsLogger, activityDispatcher, mobileApi));
    this.lobbyProfileContainerPresenter = DoubleCheck.provider(LobbyInjection_LobbyModule_ProvideLobbyProfileContainerPresenterFactory.create(lobbyModuleParam, analyticsLogger, activityDispatcher, prefs));
    this.lobbyProfilePresenter = DoubleCheck.provider(LobbyInjection_LobbyModule_ProvideLobbyProfilePresenterFactory.create(lobbyModuleParam, analyticsLogger, activityDispatcher, userRepository));
  }

  /**
   * Each inject overload delegates to a private method that writes this component's dependencies
   * into the given object; Java picks the overload by the argument's static type, so callers must
   * pass the concrete class.
   */
  @Override
  public void inject(CategoryFragment fragment) {
    injectCategoryFragment(fragment);
  }

  @Override
  public void inject(LoginFragment fragment) {
    injectLoginFragment(fragment);
  }

  @Override
  public void inject(AdvertFragment fragment) {
    injectAdvertFragment(fragment);
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(TopErrorLayout topErrorLayout) {
    injectTopErrorLayout(topErrorLayout);
  }

  @Override
  public void inject(ProductsArActivity productsArActivity) {
    injectProductsArActivity(productsArActivity);
  }

  @Override
  public void inject(ARPromoLayout arPromoLayout) {
    injectARPromoLayout(arPromoLayout);
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(LobbyActivity lobbyActivity) {
    injectLobbyActivity(lobbyActivity);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    injectMoreFragment(moreFragment);
  }

  @Override
  public void inject(LobbyProfileContainerFragment lobbyProfileContainerFragment) {
    injectLobbyProfileContainerFragment(lobbyProfileContainerFragment);
  }

  @Override
  public void inject(LobbyProfileFragment lobbyProfileFragment) {
    injectLobbyProfileFragment(lobbyProfileFragment);
  }

  /**
   * Returns the single Activity cached by the component, the same one handed to both
   * authenticators.
   */
  @Override
  public Activity activity() {
    return activity.get();
  }

  /**
   * Returns the activity-level dispatcher, not the application's global one.
   */
  @Override
  public Dispatcher dispatcher() {
    return activityDispatcher.get();
  }

  /**
   * The advert fragment receives two Lazy wrappers and one eagerly resolved manager.
   */
  private AdvertFragment injectAdvertFragment(AdvertFragment instance) {
    // DoubleCheck.lazy defers the first get() until the fragment asks; because advertPresenter is
    // cached, every advert fragment's Lazy ends at the same presenter.
    AdvertFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(advertPresenter));
    // The view state factory is not cached, so each fragment's Lazy creates and then keeps its own
    // view state.
    AdvertFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(AdvertViewState_Factory.create()));
    // Resolved immediately, so the info panel manager is built during injection if no earlier call
    // created it.
    AdvertFragment_MembersInjector.injectInfoPanelDisplayManager(instance, infoPanelDisplayManager.get());
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    // Wraps the unscoped category provider: the Lazy calls the factory once on first use and then
    // keeps that result for this fragment only.
    CategoryFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(categoryPresenter));
    return instance;
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(loginPresenter));
    // As with the advert view state, one login view state per fragment, created on first access.
    LoginFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(LoginViewState_Factory.create()));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // The view gets the dispatcher instance itself rather than a Lazy, so the dispatcher is
    // created at injection time if it does not yet exist.
    InfoStateView_MembersInjector.injectDispatcher(instance, activityDispatcher.get());
    return instance;
  }

  private TopErrorLayout injectTopErrorLayout(TopErrorLayout instance) {
    // Both the error presenter and its view state are deferred; the presenter is shared across
    // layouts, the view state is per layout.
    TopErrorLayout_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(topErrorPresenter));
    TopErrorLayout_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(TopErrorViewState_Factory.create()));
    return instance;
  }

  private ProductsArActivity injectProductsArActivity(ProductsArActivity instance) {
    ProductsArActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(productsArPresenter));
    return instance;
  }

  private ARPromoLayout injectARPromoLayout(ARPromoLayout instance) {
    // Receives a Lazy, so the AR promo presenter is built only when the layout first asks for it.
    ARPromoLayout_MembersInjector.injectPresenter(instance, DoubleCheck.lazy(arPromoPresenter));
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenter));
    return instance;
  }

  private LobbyActivity injectLobbyActivity(LobbyActivity instance) {
    LobbyActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(lobbyPresenter));
    // Reads the logger directly from the application component instead of through the
    // analyticsLogger field; a null result throws NullPointerException with this message during
    // injection.
    LobbyActivity_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    // Unlike most targets, the cart and more fragments get their presenters resolved right away;
    // since both providers are cached, any later injection hands over the same instance.
    CartFragment_MembersInjector.injectCartFragmentPresenter(instance, cartFragmentPresenter.get());
    // Prefs come straight from the application component, checked for null as in the bridges.
    CartFragment_MembersInjector.injectPrefs(instance, Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private MoreFragment injectMoreFragment(MoreFragment instance) {
    MoreFragment_MembersInjector.injectPresenter(instance, morePresenter.get());
    return instance;
  }

  private LobbyProfileContainerFragment injectLobbyProfileContainerFragment(
      LobbyProfileContainerFragment instance) {
    // Deferred like the lobby presenter; the container presenter is shared by every container
    // fragment injected from this component.
    LobbyProfileContainerFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(lobbyProfileContainerPresenter));
    return instance;
  }

  private LobbyProfileFragment injectLobbyProfileFragment(LobbyProfileFragment instance) {
    LobbyProfileFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(lobbyProfilePresenter));
    // Features are read directly from the application component at injection time, while
    // lobbyPresenter gets them through the features bridge.
    LobbyProfileFragment_MembersInjector.injectFeatures(instance, Objects.requireNonNull(applicationComponent.features(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the modules and the application component; any setter can be called again to replace
   * an earlier value before build.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public LobbyInjection.LobbyModule lobbyModule;

    public CategoryInjection.CategoryModule categoryModule;

    public AccountInjection.AccountModule accountModule;

    public AdvertInjection.AdvertModule advertModule;

    public ErrorInjection.ErrorModule errorModule;

    public ARInjection.ARModule arModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    /**
     * Each setter rejects null immediately with NullPointerException, so a missing module shows up
     * at the call site rather than in build.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder lobbyModule(LobbyInjection.LobbyModule lobbyModule) {
      this.lobbyModule = Objects.requireNonNull(lobbyModule);
      return this;
    }

    public Builder categoryModule(CategoryInjection.CategoryModule categoryModule) {
      this.categoryModule = Objects.requireNonNull(categoryModule);
      return this;
    }

    public Builder accountModule(AccountInjection.AccountModule accountModule) {
      this.accountModule = Objects.requireNonNull(accountModule);
      return this;
    }

    public Builder advertModule(AdvertInjection.AdvertModule advertModule) {
      this.advertModule = Objects.requireNonNull(advertModule);
      return this;
    }

    public Builder errorModule(ErrorInjection.ErrorModule errorModule) {
      this.errorModule = Objects.requireNonNull(errorModule);
      return this;
    }

    public Builder aRModule(ARInjection.ARModule aRModule) {
      this.arModule = Objects.requireNonNull(aRModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Requires activityModule and applicationComponent; the five optional modules default to fresh
     * instances when unset.
     */
    public LobbyInjection.Component build() {
      // Throws IllegalStateException naming ActivityModule if activityModule was never set.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (lobbyModule == null) {
        // Defaults are stored back into the builder, so a second build call reuses these same
        // module objects while getting its own cached providers.
        this.lobbyModule = new LobbyInjection.LobbyModule();
      }
      if (categoryModule == null) {
        this.categoryModule = new CategoryInjection.CategoryModule();
      }
      if (accountModule == null) {
        this.accountModule = new AccountInjection.AccountModule();
      }
      if (advertModule == null) {
        this.advertModule = new AdvertInjection.AdvertModule();
      }
      if (errorModule == null) {
        this.errorModule = new ErrorInjection.ErrorModule();
      }
      if (arModule == null) {
        this.arModule = new ARInjection.ARModule();
      }
      // Checked after the defaults are filled, so an unset application component fails here with
      // IllegalStateException even though the optional modules have already been created.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Arguments follow the constructor's parameter order exactly; swapping two of the same
      // module type is impossible, but the order must be kept when editing.
      return new DaggerLobbyInjection_Component(activityModule, lobbyModule, categoryModule, accountModule, advertModule, errorModule, arModule, applicationComponent);
    }
  }

  /**
   * Adapts the application component's analyticsLogger() method to a Provider; get() calls it anew
   * each time and throws NullPointerException with the fixed message if it returns null, and every
   * bridge below has the same shape.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      return Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Prefs bridge, read by the banner, info panel, lobby, cart and profile container providers.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      return Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Remote config bridge, feeding only the banner presenter and the info panel manager.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Categories repository bridge; its only consumer is the uncached category presenter, so this
   * get() can run once for each category presenter the factory builds.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository implements Provider<CategoriesRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CategoriesRepository get() {
      return Objects.requireNonNull(applicationComponent.categoriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * User repository bridge, shared by both authenticators and the login, lobby and profile
   * presenters.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository implements Provider<UserRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_userRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Objects.requireNonNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mobile API bridge, used by the advert and more presenters.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi implements Provider<MobileAPI> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_mobileApi(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public MobileAPI get() {
      return Objects.requireNonNull(applicationComponent.mobileApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Firebase tracker bridge, used by the advert, AR promo and lobby presenters.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker implements Provider<FirebaseTracker> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseTracker get() {
      return Objects.requireNonNull(applicationComponent.firebaseTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge for the application component's ARModelRepository() method, whose name starts with a
   * capital letter; the products AR presenter is its only consumer.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository implements Provider<ARModelRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_ARModelRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ARModelRepository get() {
      return Objects.requireNonNull(applicationComponent.ARModelRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Global dispatcher bridge; passes through whatever the application component returns, separate
   * from the component's cached activity dispatcher.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_globalDispatcher implements Provider<Dispatcher> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_globalDispatcher(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Dispatcher get() {
      return Objects.requireNonNull(applicationComponent.globalDispatcher(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Features bridge, used only by the lobby presenter; the profile fragment reads features from
   * the application component itself.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_features implements Provider<Features> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_features(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Features get() {
      return Objects.requireNonNull(applicationComponent.features(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Support repository bridge, consumed only by the lobby presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_supportRepository implements Provider<SupportRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_supportRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SupportRepository get() {
      return Objects.requireNonNull(applicationComponent.supportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Cart repository bridge; the cart presenter is its only consumer, together with the list and
   * product bridges below.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository implements Provider<CartRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CartRepository get() {
      return Objects.requireNonNull(applicationComponent.cartRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * List repository bridge, passed only to the cart presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository implements Provider<ListRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ListRepository get() {
      return Objects.requireNonNull(applicationComponent.listRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Product repository bridge, the last input of the cart presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository implements Provider<ProductRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductRepository get() {
      return Objects.requireNonNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
