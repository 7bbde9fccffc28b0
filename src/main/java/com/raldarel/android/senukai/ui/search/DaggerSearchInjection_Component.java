/*
 * Dagger component that wires the search screen. Its constructor builds a provider graph that
 * mixes objects made from ActivityModule and SearchModule with objects fetched from the parent
 * ApplicationComponent. The inject methods then hand these objects to SearchActivity,
 * SearchSuggestionFragment, SmartNetBanner and InfoStateView. The dispatcher, activity and
 * presenters are wrapped in DoubleCheck, so each component creates them at most once and shares
 * them across all injection targets. Providers backed by the ApplicationComponent do no caching
 * and ask the parent on every get. Instances are built through Builder, which insists on the
 * activity module and application component.
 */
package com.raldarel.android.senukai.ui.search;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.SearchRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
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

public final class DaggerSearchInjection_Component implements SearchInjection.Component {
  /**
   * Provider fields are assigned once in initialize and then read by the inject methods and the
   * component accessors.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;
  public final ApplicationComponent applicationComponent;
  public Provider<Activity> activityProvider;
  public Provider<AppRemoteConfig> appRemoteConfigProvider;
  public Provider<Dispatcher> dispatcherProvider;
  public Provider<FirebaseTracker> firebaseTrackerProvider;
  public Provider<Prefs> prefsProvider;
  public Provider<SearchInputPresenter> searchInputPresenterProvider;
  public Provider<SearchRepository> searchRepositoryProvider;
  public Provider<SearchSuggestionPresenter> searchSuggestionPresenterProvider;
  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  /**
   * Keeps the parent component for the direct logger lookup in injectSearchActivity, then builds
   * the provider graph. Only Builder.build can call this.
   */
  private DaggerSearchInjection_Component(ActivityModule activityModule, SearchInjection.SearchModule searchModule, ApplicationComponent applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize(activityModule, searchModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each factory receives provider objects. The dispatcher, analytics,
   * prefs, remote config and repository providers must be assigned before the presenter factories
   * that take them. DoubleCheck defers building each wrapped object until its first get.
   */
  private void initialize(final ActivityModule activityModuleParam, final SearchInjection.SearchModule searchModuleParam, final ApplicationComponent applicationComponentParam) {
    // One dispatcher per component: the banner presenter, both search presenters and InfoStateView
    // all receive this same instance.
    this.dispatcherProvider = DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.analyticsLoggerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig remoteConfigProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    this.appRemoteConfigProvider = remoteConfigProvider;
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, this.dispatcherProvider, prefsProvider, remoteConfigProvider));
    // Memoized, so repeated activity() calls return the same Activity.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository repositoryProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository(applicationComponentParam);
    this.searchRepositoryProvider = repositoryProvider;
    // The input presenter takes analytics, the dispatcher, the search repository and prefs. The
    // suggestion presenter below swaps prefs for the Firebase tracker.
    this.searchInputPresenterProvider = DoubleCheck.provider(SearchInjection_SearchModule_ProvideSearchInputPresenterFactory.create(searchModuleParam, this.analyticsLoggerProvider, this.dispatcherProvider, repositoryProvider, prefsProvider));
    com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker trackerProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_firebaseTracker(applicationComponentParam);
    this.firebaseTrackerProvider = trackerProvider;
    this.searchSuggestionPresenterProvider = DoubleCheck.provider(SearchInjection_SearchModule_ProvideSearchSuggestionPresenterFactory.create(searchModuleParam, analyticsLoggerProvider, this.dispatcherProvider, searchRepositoryProvider, trackerProvider));
  }

  /**
   * Only the dispatcher is injected. Fetching it here creates it if nothing has asked for it yet.
   */
  private InfoStateView injectInfoStateView(InfoStateView instance) {
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // The Lazy delays creating the presenter until the activity first calls get. Because the
    // wrapped provider is already a DoubleCheck, every Lazy from this component yields the same
    // presenter.
    SearchActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(searchInputPresenterProvider));
    // DoubleCheck.lazy caches its first value, so repeated get calls on this Lazy return one view
    // state. A new Lazy is made on each injection.
    SearchActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(SearchInputViewState_Factory.create()));
    // Unlike the lazies above, the logger is fetched eagerly from the parent during injection. A
    // null result throws NullPointerException with this message.
    SearchActivity_MembersInjector.injectAnalyticsLogger(instance, Objects.requireNonNull(applicationComponent.analyticsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private SearchSuggestionFragment injectSearchSuggestionFragment(SearchSuggestionFragment instance) {
    SearchSuggestionFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(searchSuggestionPresenterProvider));
    SearchSuggestionFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(SearchSuggestionViewState_Factory.create()));
    return instance;
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  /**
   * Accessors for dependent code. Each call returns this component's single memoized instance.
   */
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
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SearchSuggestionFragment searchSuggestionFragment) {
    injectSearchSuggestionFragment(searchSuggestionFragment);
  }

  /**
   * Collects the inputs for build. Setters reject null immediately with NullPointerException,
   * while build reports a required input that was never set.
   */
  public static final class Builder {
    public ActivityModule activityModule;
    public SearchInjection.SearchModule searchModule;
    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public SearchInjection.Component build() {
      // checkBuilderRequirement throws IllegalStateException if activityModule was never set. The
      // same check on applicationComponent follows below.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // SearchModule is optional. If its setter was never called, a default instance is created
      // here.
      if (searchModule == null) {
        this.searchModule = new SearchInjection.SearchModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerSearchInjection_Component(activityModule, searchModule, applicationComponent);
    }

    public Builder searchModule(SearchInjection.SearchModule searchModule) {
      this.searchModule = Objects.requireNonNull(searchModule);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method into a Provider. Each get calls the parent again and
   * rejects a null result, with no caching at this level.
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

  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository implements Provider<SearchRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_searchRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(applicationComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
