/*
 * Wires the promotion-suggestions screen's dependencies from an ActivityModule, a
 * PromoSuggestionsModule and the ApplicationComponent, and injects them into the activity,
 * InfoStateView and SmartNetBanner. Builder.build checks the required parts and calls the private
 * constructor, which runs initialize once to build every provider. Activity-level objects
 * (dispatcher, activity, banner presenter, suggestions presenter) are wrapped in DoubleCheck, so
 * each is created at most once per component. Values taken from the application component are
 * looked up again on every get(). The inject methods copy either a ready instance or a Lazy into
 * the target's fields.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerPromoSuggestionsInjection_Component implements PromoSuggestionsInjection.Component {
  /**
   * Cached by DoubleCheck, so dispatcher() and every InfoStateView injected through this component
   * share one Dispatcher.
   */
  public Provider<Dispatcher> provideDispatcherProvider;

  /**
   * These application-level providers are not cached here; each get() asks the application
   * component again and feeds the result to the banner presenter factory.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> provideSmartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<PromotionRepository> promotionRepositoryProvider;

  /**
   * Cached, so every Lazy handed to an activity from this component resolves to the same presenter
   * built from the analytics logger and the promotion repository.
   */
  public Provider<PromoSuggestionsPresenter> provideSuggestionsPresenterProvider;

  /**
   * Only Builder.build calls this, and it passes non-null arguments after its checks.
   */
  private DaggerPromoSuggestionsInjection_Component(ActivityModule activityModuleParam,
      PromoSuggestionsInjection.PromoSuggestionsModule promoSuggestionsModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, promoSuggestionsModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final PromoSuggestionsInjection.PromoSuggestionsModule promoSuggestionsModuleParam, final ApplicationComponent applicationComponentParam) {
    // A factory takes the provider fields as they are when it is created, so each provider must be
    // assigned above the factory that uses it; the banner and suggestions presenter factories
    // would otherwise capture null.
    this.provideDispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    this.provideSmartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam,
        analyticsLoggerProvider, provideDispatcherProvider, prefsProvider, appRemoteConfigProvider));
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.promotionRepositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository(applicationComponentParam);
    this.provideSuggestionsPresenterProvider = DoubleCheck.provider(PromoSuggestionsInjection_PromoSuggestionsModule_ProvideSuggestionsPresenterFactory.create(promoSuggestionsModuleParam,
        analyticsLoggerProvider, promotionRepositoryProvider));
  }

  /**
   * The dispatcher is resolved right away, so the view gets a real instance at injection time
   * rather than a deferred one.
   */
  private InfoStateView injectInfoStateView(InfoStateView instance) {
    InfoStateView_MembersInjector.injectDispatcher(instance, provideDispatcherProvider.get());
    return instance;
  }

  private PromoSuggestionsActivity injectPromoSuggestionsActivity(PromoSuggestionsActivity instance) {
    // The presenter is not built here; the Lazy creates it on the first get() and returns the same
    // object afterwards.
    PromoSuggestionsActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(provideSuggestionsPresenterProvider));
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // As with the activity, the banner presenter is created only when the banner first asks for
    // it.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(provideSmartNetBannerPresenterProvider));
    return instance;
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  @Override
  public Dispatcher dispatcher() {
    return provideDispatcherProvider.get();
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
  public void inject(PromoSuggestionsActivity promoSuggestionsActivity) {
    injectPromoSuggestionsActivity(promoSuggestionsActivity);
  }

  /**
   * Each of the four adapters below keeps the application component and calls its accessor on
   * every get(). A null result throws a NullPointerException with the given message, so a missing
   * application-level binding fails when the value is first needed.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository
      implements Provider<PromotionRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_promotionRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PromotionRepository get() {
      PromotionRepository repository = applicationComponent.promotionRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig
      implements Provider<AppRemoteConfig> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      AppRemoteConfig config = applicationComponent.appRemoteConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      Prefs prefs = applicationComponent.prefs();
      Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable component method");
      return prefs;
    }
  }

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger
      implements Provider<AnalyticsLogger> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsLogger get() {
      AnalyticsLogger logger = applicationComponent.analyticsLogger();
      Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable component method");
      return logger;
    }
  }

  /**
   * activityModule and applicationComponent must be set before build(); promoSuggestionsModule is
   * optional.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public PromoSuggestionsInjection.PromoSuggestionsModule promoSuggestionsModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      Objects.requireNonNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Objects.requireNonNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder promoSuggestionsModule(PromoSuggestionsInjection.PromoSuggestionsModule promoSuggestionsModule) {
      Objects.requireNonNull(promoSuggestionsModule);
      this.promoSuggestionsModule = promoSuggestionsModule;
      return this;
    }

    public PromoSuggestionsInjection.Component build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class when the value is
      // null. For example, calling build() without applicationComponent fails before any provider
      // exists.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // When no module is given, a default instance is created; the activity's getComponent relies
      // on this.
      if (promoSuggestionsModule == null) {
        promoSuggestionsModule = new PromoSuggestionsInjection.PromoSuggestionsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPromoSuggestionsInjection_Component(activityModule, promoSuggestionsModule, applicationComponent);
    }
  }

}
