/*
 * Dagger component for the advert and promotion screens; it combines an ActivityModule, an
 * AdvertModule and the parent ApplicationComponent into providers and injects them into
 * activities, fragments and views. The Builder collects the three inputs, and the constructor runs
 * initialize, which creates every provider once, in dependency order. Providers wrapped in
 * DoubleCheck.provider cache one instance per component, so each injected object gets the same
 * dispatcher, activity and scoped presenters. Bindings owned by the parent are read through small
 * adapter classes that reject null.
 */
package com.raldarel.android.senukai.ui.advert;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.ui.promotion.PromotionActivity;
import com.raldarel.android.senukai.ui.promotion.PromotionActivity_MembersInjector;
import com.raldarel.android.senukai.ui.promotion.PromotionFragment;
import com.raldarel.android.senukai.ui.promotion.PromotionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.ui.promotion.PromotionViewState_Factory;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

public final class DaggerAdvertInjection_Component implements AdvertInjection.Component {
  /**
   * Scoped with DoubleCheck, so InfoStateView injection, dispatcher() and the banner and promotion
   * presenters all share a single Dispatcher.
   */
  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<AdvertCategoryActivityPresenter> advertCategoryActivityPresenterProvider;

  public Provider<AdvertCategoryFragmentPresenter> advertCategoryFragmentPresenterProvider;

  public Provider<PromotionRepository> promotionRepositoryProvider;

  public Provider<ProductRepository> productRepositoryProvider;

  public Provider<PromotionPresenter> promotionPresenterProvider;

  /**
   * Kept so the promotion injections can read the logger and remote config directly, without going
   * through a provider.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Assignment order matters: a provider must be set before any factory that takes it as an
   * argument. For example, the logger, dispatcher, prefs and remote config providers are created
   * before the banner presenter factory receives them. A field that is still null at that point
   * would be handed to the factory as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam, final AdvertInjection.AdvertModule advertModuleParam, final ApplicationComponent applicationComponentParam) {
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.advertCategoryActivityPresenterProvider = DoubleCheck.provider(AdvertInjection_AdvertModule_ProvideAdvertCategoryActivityPresenterFactory.create(advertModuleParam, analyticsLoggerProvider, prefsProvider));
    // The only presenter provider not wrapped in DoubleCheck.provider, so each get goes back to
    // the module factory instead of returning a cached presenter.
    this.advertCategoryFragmentPresenterProvider = AdvertInjection_AdvertModule_ProvideAdvertAdvertCategoryFragmentPresenterFactory.create(advertModuleParam, analyticsLoggerProvider);
    // The repository adapters do not cache, so each get asks the parent component again.
    this.promotionRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository(applicationComponentParam);
    this.productRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_productRepository(applicationComponentParam);
    this.promotionPresenterProvider = DoubleCheck.provider(AdvertInjection_AdvertModule_ProvidePromotionPresenterFactory.create(advertModuleParam, analyticsLoggerProvider, dispatcherProvider, promotionRepositoryProvider, productRepositoryProvider));
  }

  /**
   * The presenter is injected as a Lazy, so nothing is built until the activity first calls get.
   * DoubleCheck.lazy then returns that same value on later calls.
   */
  private AdvertCategoryActivity injectAdvertCategoryActivity(AdvertCategoryActivity instance) {
    AdvertCategoryActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(advertCategoryActivityPresenterProvider));

    // The view state factory is wrapped freshly for each injection, so each activity gets its own
    // view state. The presenter, by contrast, comes from the scoped provider and is shared across
    // every injection from this component.
    AdvertCategoryActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(AdvertCategoryActivityViewState_Factory.create()));

    return instance;
  }

  private AdvertCategoryFragment injectAdvertCategoryFragment(AdvertCategoryFragment instance) {
    AdvertCategoryFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(advertCategoryFragmentPresenterProvider));

    AdvertCategoryFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(AdvertCategoryFragmentViewState_Factory.create()));

    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // The Dispatcher is resolved at injection time, not lazily, so the view holds the component's
    // shared instance from the start.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());

    return instance;
  }

  private PromotionActivity injectPromotionActivity(PromotionActivity instance) {
    // Reads the logger straight from the parent. If the parent returns null, requireNonNull throws
    // a NullPointerException with the given message.
    PromotionActivity_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private PromotionFragment injectPromotionFragment(PromotionFragment instance) {
    PromotionFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(promotionPresenterProvider));

    PromotionFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(PromotionViewState_Factory.create()));

    // Like the logger above, the remote config is taken from the parent at injection time and null
    // is rejected.
    PromotionFragment_MembersInjector.injectRemoteConfig(instance, Objects.requireNonNull(applicationComponent.appRemoteConfig(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));

    return instance;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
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
  public void inject(AdvertCategoryActivity advertCategoryActivity) {
    injectAdvertCategoryActivity(advertCategoryActivity);
  }

  @Override
  public void inject(PromotionActivity promotionActivity) {
    injectPromotionActivity(promotionActivity);
  }

  @Override
  public void inject(AdvertCategoryFragment advertCategoryFragment) {
    injectAdvertCategoryFragment(advertCategoryFragment);
  }

  @Override
  public void inject(PromotionFragment promotionFragment) {
    injectPromotionFragment(promotionFragment);
  }

  /**
   * Private, so instances come only from Builder.build, which has already checked that the
   * required inputs are present.
   */
  private DaggerAdvertInjection_Component(ActivityModule activityModuleParam,
      AdvertInjection.AdvertModule advertModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(activityModuleParam, advertModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ActivityModule activityModule;

    public AdvertInjection.AdvertModule advertModule;

    public ApplicationComponent applicationComponent;

    public Builder activityModule(ActivityModule activityModule) {
      // A null argument throws here at once, so build only ever sees null for a setter that was
      // never called.
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder advertModule(AdvertInjection.AdvertModule advertModule) {
      this.advertModule = Objects.requireNonNull(advertModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * The module is null-checked and then dropped; nothing in this component reads it.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    /**
     * build throws if activityModule or applicationComponent was never set. advertModule is
     * optional and falls back to a new AdvertModule made with its no-argument constructor.
     */
    public AdvertInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (advertModule == null) {
        this.advertModule = new AdvertInjection.AdvertModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerAdvertInjection_Component(activityModule, advertModule, applicationComponent);
    }

    private Builder() {
    }
  }

  /**
   * Adapts the parent's analyticsLogger method to a Provider. get calls the parent on every
   * request and throws if the parent returns null; nothing is cached here.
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
   * Same adapter pattern for prefs: each get asks the parent again and rejects null.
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
   * Same adapter pattern for remote config, used by the banner presenter factory; promotion
   * fragments instead read remote config from the parent at injection.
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
   * Same adapter pattern for the promotion repository, which feeds the cached promotion presenter.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository implements Provider<PromotionRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PromotionRepository get() {
      return Objects.requireNonNull(applicationComponent.promotionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for the product repository, the last input the promotion presenter
   * factory receives.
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
