/*
 * Builds the object graph for the categories screen on top of an application-level component. The
 * Builder collects the modules and the parent component, the constructor wires every provider once
 * in initialize, and the inject methods then fill fields of the activity, fragments and views.
 * Values owned by the parent component (analytics logger, prefs, remote config, repositories) are
 * fetched through small adapter providers on each request. The dispatcher, activity, banner
 * presenter, products presenter and categories presenter are each created once per component and
 * shared. Presenters reach their targets as Lazy handles, so nothing is built until a target first
 * asks for it.
 */
package com.raldarel.android.senukai.ui.categories;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.filter.FilterInjection;
import com.raldarel.android.senukai.ui.products.ProductInjection;
import com.raldarel.android.senukai.ui.products.ProductInjection_ProductModule_ProvideProductsPresenterFactory;
import com.raldarel.android.senukai.ui.products.ProductsFragment;
import com.raldarel.android.senukai.ui.products.ProductsFragment_MembersInjector;
import com.raldarel.android.senukai.ui.products.ProductsPresenter;
import com.raldarel.android.senukai.ui.products.ProductsViewState_Factory;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every provider field is assigned only in initialize; after construction the inject methods and
 * the two accessor methods read them.
 */
public final class DaggerCategoryInjection_Component implements CategoryInjection.Component {
  public Provider<Activity> activityProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<CategoriesPresenter> categoriesPresenterProvider;

  public Provider<CategoriesRepository> categoriesRepositoryProvider;

  /**
   * Unlike the other presenter providers this one is not wrapped in DoubleCheck, so each get runs
   * the factory again and builds a new CategoryPresenter.
   */
  public Provider<CategoryPresenter> categoryPresenterProvider;

  public Provider<Dispatcher> dispatcherProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<ProductRepository> productRepositoryProvider;

  public Provider<ProductsPresenter> productsPresenterProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  /**
   * Kept after initialize because two inject methods call it directly for the logger and prefs
   * instead of going through the adapter providers.
   */
  public final ApplicationComponent applicationComponent;

  private DaggerCategoryInjection_Component(ActivityModule activityModuleParam,
      CategoryInjection.CategoryModule categoryModuleParam,
      ProductInjection.ProductModule productModuleParam,
      ApplicationComponent applicationComponentParam) {
    // The field is set before initialize, but initialize reads only the parameter; the field
    // serves the later inject calls.
    this.applicationComponent = applicationComponentParam;
    this.initialize(activityModuleParam, categoryModuleParam, productModuleParam, applicationComponentParam);

  }

  /**
   * Callers must set at least activityModule and applicationComponent on the returned builder
   * before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider references held at the moment it is created,
   * so a provider must be assigned above any factory that takes it. Moving the dispatcher line
   * below the banner line, for example, would hand the banner factory a null provider.
   */
  private void initialize(final ActivityModule activityModuleParam,
      final CategoryInjection.CategoryModule categoryModuleParam,
      final ProductInjection.ProductModule productModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // DoubleCheck.provider keeps the first value it gets, so one Dispatcher is shared by the
    // banner, product and category presenters and by every InfoStateView injected here.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These adapters hold no value; every get calls the application component again and throws
    // NullPointerException if it returns null.
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // Memoized, so every SmartNetBanner injected by this component receives the same presenter.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.categoriesRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository(applicationComponentParam);
    // Unscoped: the captured providers are used afresh for each CategoryPresenter this factory
    // builds.
    this.categoryPresenterProvider = CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory.create(categoryModuleParam, analyticsLoggerProvider, dispatcherProvider, categoriesRepositoryProvider);
    this.productRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(applicationComponentParam);
    // Memoized per component; all ProductsFragment instances injected here end up sharing one
    // ProductsPresenter.
    this.productsPresenterProvider = DoubleCheck.provider(ProductInjection_ProductModule_ProvideProductsPresenterFactory.create(productModuleParam, analyticsLoggerProvider, dispatcherProvider, productRepositoryProvider, prefsProvider));
    this.categoriesPresenterProvider = DoubleCheck.provider(CategoryInjection_CategoryModule_ProvideCategoriesPresenterFactory.create(categoryModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, categoriesRepositoryProvider));
  }

  /**
   * The first call creates the activity from the ActivityModule; later calls return that same
   * instance.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    // Same instance that the presenters and InfoStateView receive.
    return dispatcherProvider.get();
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(CategoryFragment categoryFragment) {
    injectCategoryFragment(categoryFragment);
  }

  @Override
  public void inject(ProductsFragment productsFragment) {
    injectProductsFragment(productsFragment);
  }

  @Override
  public void inject(CategoriesActivity categoriesActivity) {
    injectCategoriesActivity(categoriesActivity);
  }

  private CategoriesActivity injectCategoriesActivity(CategoriesActivity instance) {
    // DoubleCheck.lazy defers building the presenter until the activity first calls get and then
    // reuses it; since the provider below it is memoized too, a second activity injected by this
    // component would share the presenter.
    CategoriesActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(categoriesPresenterProvider));
    // Read straight from the parent component rather than through analyticsLoggerProvider; a null
    // result throws NullPointerException with this message during injection.
    CategoriesActivity_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    // The Lazy caches one presenter for this fragment, but because categoryPresenterProvider is
    // unscoped, two fragments injected here get two different presenters.
    CategoryFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(categoryPresenterProvider));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Fetched eagerly, not as a Lazy, so injection itself creates the shared dispatcher if nothing
    // has asked for it yet.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private ProductsFragment injectProductsFragment(ProductsFragment instance) {
    ProductsFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(productsPresenterProvider));
    // A fresh Lazy is made at each injection, so each fragment holds its own view state handle,
    // resolved on its first get.
    ProductsFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ProductsViewState_Factory.create()));
    // Null from the parent component fails here with NullPointerException rather than later inside
    // the fragment.
    ProductsFragment_MembersInjector.injectPrefs(instance, Objects.requireNonNull(applicationComponent.prefs(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // Every banner gets its own Lazy, but all of them resolve to the one memoized presenter.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  /**
   * Setters reject null at once with NullPointerException; whether required parts were set is
   * checked only in build.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public ApplicationComponent applicationComponent;

    public CategoryInjection.CategoryModule categoryModule;

    public ProductInjection.ProductModule productModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder filterModule(FilterInjection.FilterModule filterModule) {
      Objects.requireNonNull(filterModule);
      return this;
    }

    public Builder categoryModule(CategoryInjection.CategoryModule categoryModule) {
      this.categoryModule = Objects.requireNonNull(categoryModule);
      return this;
    }

    public Builder productModule(ProductInjection.ProductModule productModule) {
      this.productModule = Objects.requireNonNull(productModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if activityModule or
     * applicationComponent was never set. The category and product modules fall back to new
     * default instances, so setting them is optional.
     */
    public CategoryInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (categoryModule == null) {
        this.categoryModule = new CategoryInjection.CategoryModule();
      }
      if (productModule == null) {
        this.productModule = new ProductInjection.ProductModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCategoryInjection_Component(activityModule, categoryModule, productModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.analyticsLogger into a Provider so factories can take it; each get
   * calls through with no caching.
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
   * Same adapter pattern for appRemoteConfig, used only by the banner presenter factory.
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
   * Same adapter pattern for categoriesRepository, passed to both category presenter factories.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository implements Provider<CategoriesRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_categoriesRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CategoriesRepository get() {
      return Objects.requireNonNull(applicationComponent.categoriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for prefs; injectProductsFragment bypasses it and calls prefs() directly.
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
   * Same adapter pattern for productRepository, used only by the products presenter factory.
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
}
