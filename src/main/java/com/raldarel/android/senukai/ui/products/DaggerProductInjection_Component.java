/*
 * Builds and holds the Dagger object graph for the product screens. The Builder collects an
 * activity module, a product module and the application component; the constructor then wires the
 * providers in initialize, and the inject methods fill fields on product, supply, delivery,
 * info-state and banner views. Providers wrapped in DoubleCheck yield one instance for the life of
 * this component, so every view injected from the same component shares one dispatcher, one
 * activity and one instance of each presenter. Values taken from the application component are
 * requested afresh through small adapter classes on each get(), and a null result becomes a
 * NullPointerException.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoActivity;
import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoActivity_MembersInjector;
import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoPresenter;
import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationViewState_Factory;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.products.attributes.AttributesActivity;
import com.raldarel.android.senukai.ui.products.attributes.AttributesFragment;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerProductInjection_Component implements ProductInjection.Component {
  /**
   * Kept as well as the adapter providers because injectProductActivity calls analyticsLogger() on
   * it directly instead of going through analyticsLoggerProvider.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Scoped, so InfoStateView, dispatcher() and the presenter factories that take it all receive
   * the same Dispatcher.
   */
  public Provider<Dispatcher> dispatcherProvider;

  /**
   * Unscoped adapter: each get() calls ApplicationComponent.analyticsLogger() again, and this
   * component keeps no copy of its own.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<ProductRepository> productRepositoryProvider;

  public Provider<CartRepository> cartRepositoryProvider;

  public Provider<ListRepository> listRepositoryProvider;

  public Provider<FirebaseTracker> firebaseTrackerProvider;

  public Provider<Features> featuresProvider;

  /**
   * Scoped, so every Lazy handed to a ProductActivity from this component resolves to the same
   * ProductPresenter, built from eight providers and the module.
   */
  public Provider<ProductPresenter> productActivityPresenterProvider;

  public Provider<LocationPresenter> locationPresenterProvider;

  public Provider<SupplyPresenter> supplyPresenterProvider;

  public Provider<DeliveryInfoPresenter> deliveryInfoPresenterProvider;

  /**
   * Private so that components come only from Builder.build(), which has already checked the
   * required parts and defaulted the product module.
   */
  private DaggerProductInjection_Component(
      ActivityModule activityModuleParam,
      ProductInjection.ProductModule productModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, productModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers here: factories and DoubleCheck wrappers merely store their inputs, so no
   * dispatcher, activity or presenter is built until a provider's get() runs.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ActivityModule activityModuleParam,
      final ProductInjection.ProductModule productModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each provider passed to a factory below must already be assigned, or the
    // factory would capture null and fail only when a value is first requested. The dispatcher
    // comes first because four later factories take it.
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // The banner presenter needs the logger, dispatcher, prefs and remote-config providers, which
    // is why those four are assigned above it.
    this.smartNetBannerPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSmartNetBannerPresenterFactory.create(
                activityModuleParam,
                analyticsLoggerProvider,
                dispatcherProvider,
                prefsProvider,
                appRemoteConfigProvider));
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // These five adapters, with the logger, prefs and dispatcher, are the inputs of the product
    // presenter factory just below.
    this.productRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(applicationComponentParam);
    this.cartRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository(applicationComponentParam);
    this.listRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(applicationComponentParam);
    this.firebaseTrackerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(applicationComponentParam);
    this.featuresProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_features(applicationComponentParam);
    this.productActivityPresenterProvider =
        DoubleCheck.provider(
            ProductInjection_ProductModule_ProvideProductActivityPresenterFactory.create(
                productModuleParam,
                analyticsLoggerProvider,
                prefsProvider,
                productRepositoryProvider,
                cartRepositoryProvider,
                listRepositoryProvider,
                firebaseTrackerProvider,
                featuresProvider,
                dispatcherProvider));
    // Location and supply presenters each get their own scoped instance even though both factories
    // take the same module, logger and dispatcher.
    this.locationPresenterProvider =
        DoubleCheck.provider(
            ProductInjection_ProductModule_ProvideLocationPresenterFactory.create(
                productModuleParam, analyticsLoggerProvider, dispatcherProvider));
    this.supplyPresenterProvider =
        DoubleCheck.provider(
            ProductInjection_ProductModule_ProvideSupplyPresenterFactory.create(
                productModuleParam, analyticsLoggerProvider, dispatcherProvider));
    this.deliveryInfoPresenterProvider =
        DoubleCheck.provider(
            ProductInjection_ProductModule_ProvideDeliveryInfoPresenterFactory.create(
                productModuleParam, analyticsLoggerProvider));
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    // Unlike the presenter fields elsewhere, InfoStateView gets its dispatcher eagerly, which
    // creates the scoped dispatcher on the first such call.
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(AttributesActivity attributesActivity) {
    // This component does not have injection methods for "AttributesActivity".
  }

  @Override
  public void inject(AttributesFragment attributesFragment) {
    // This component does not have injection methods for "AttributesFragment".
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  /**
   * The presenter is wrapped in a Lazy, so it is not built until the activity first calls get();
   * because the provider is scoped, repeated injections share one presenter. The logger is instead
   * read at once, and a null from the application component raises NullPointerException during
   * injection.
   */
  private ProductActivity injectProductActivity(ProductActivity instance) {
    ProductActivity_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(productActivityPresenterProvider));
    ProductActivity_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The banner presenter is deferred the same way and shared by every banner injected from this
   * component.
   */
  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  @Override
  public void inject(SupplyActivity supplyActivity) {
    injectSupplyActivity(supplyActivity);
  }

  @Override
  public void inject(SupplyFragment supplyFragment) {
    injectSupplyFragment(supplyFragment);
  }

  @Override
  public void inject(DeliveryInfoActivity deliveryInfoActivity) {
    injectDeliveryInfoActivity(deliveryInfoActivity);
  }

  /**
   * Comes from ActivityModule through a scoped provider, so repeated calls return the same object.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * Returns the same Dispatcher that injected views and presenters hold.
   */
  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  /**
   * The presenter Lazy resolves to the shared scoped LocationPresenter, while the view state comes
   * from an unscoped factory, so each injected activity's Lazy builds its own LocationViewState on
   * first get() and then keeps it.
   */
  private SupplyActivity injectSupplyActivity(SupplyActivity instance) {
    SupplyActivity_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(locationPresenterProvider));
    SupplyActivity_MembersInjector.injectLazyViewState(
        instance, DoubleCheck.lazy(LocationViewState_Factory.create()));
    return instance;
  }

  /**
   * The field receives a Lazy over the scoped provider, so every injected activity resolves to one
   * DeliveryInfoPresenter, created on the first get().
   */
  private DeliveryInfoActivity injectDeliveryInfoActivity(DeliveryInfoActivity instance) {
    DeliveryInfoActivity_MembersInjector.injectPresenterProvider(
        instance, DoubleCheck.lazy(deliveryInfoPresenterProvider));
    return instance;
  }

  /**
   * Shares the scoped SupplyPresenter across fragments injected from this component, created on
   * the first get().
   */
  private SupplyFragment injectSupplyFragment(SupplyFragment instance) {
    SupplyFragment_MembersInjector.injectLazyPresenter(
        instance, DoubleCheck.lazy(supplyPresenterProvider));
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException and returns the builder for chaining;
   * build() requires the activity module and the application component but falls back to a new
   * ProductModule.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ProductInjection.ProductModule productModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Only checks that the argument is non-null; the module is neither stored nor passed on, so
     * the built component is the same with or without this call.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder productModule(ProductInjection.ProductModule productModule) {
      this.productModule = Objects.requireNonNull(productModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Example: builder().activityModule(m).applicationComponent(app).build() succeeds with a
     * default ProductModule, while omitting activityModule makes the first check throw
     * IllegalStateException before any provider exists.
     */
    public ProductInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (productModule == null) {
        this.productModule = new ProductInjection.ProductModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerProductInjection_Component(activityModule, productModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.analyticsLogger() to a Provider so it can be handed to factories;
   * each get() asks the application component again and throws NullPointerException with the shown
   * message if it returns null. The classes below follow the same pattern for the other values.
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
   * Same pattern for prefs(), used by the banner and product presenters.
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
   * Same pattern for appRemoteConfig(), read only by the banner presenter factory.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      return Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for productRepository(), feeding only the product presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository implements Provider<ProductRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ProductRepository get() {
      return Objects.requireNonNull(applicationComponent.productRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for cartRepository(), feeding only the product presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository implements Provider<CartRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_cartRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CartRepository get() {
      return Objects.requireNonNull(applicationComponent.cartRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for listRepository(), feeding only the product presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository implements Provider<ListRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ListRepository get() {
      return Objects.requireNonNull(applicationComponent.listRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for firebaseTracker(), feeding only the product presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker implements Provider<FirebaseTracker> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseTracker get() {
      return Objects.requireNonNull(applicationComponent.firebaseTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for features(), feeding only the product presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_features implements Provider<Features> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_features(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Features get() {
      return Objects.requireNonNull(applicationComponent.features(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
