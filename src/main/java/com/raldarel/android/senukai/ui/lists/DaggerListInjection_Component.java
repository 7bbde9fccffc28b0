/*
 * Builds the object graph for the lists screens within one activity scope. The Builder collects an
 * ActivityModule, an optional ListModule and the ApplicationComponent, then initialize creates
 * every provider once. Module-backed providers are wrapped in DoubleCheck so each yields a single
 * shared instance per component, while app-level objects are fetched from ApplicationComponent on
 * every get. The inject methods give activities, fragments and widgets Lazy handles to presenters
 * and view states, so those are created only on first use.
 */
package com.raldarel.android.senukai.ui.lists;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.ListRepository;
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

public final class DaggerListInjection_Component implements ListInjection.Component {
  /**
   * Each provider field is assigned once in initialize and then read by the inject methods and the
   * accessors.
   */
  private Provider<Activity> activityProvider;

  private Provider<Dispatcher> dispatcherProvider;

  private Provider<Prefs> prefsProvider;

  private Provider<AppRemoteConfig> appRemoteConfigProvider;

  private Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  private Provider<AnalyticsLogger> analyticsLoggerProvider;

  private Provider<ListRepository> listRepositoryProvider;

  private Provider<ListItemsPresenter> listItemsPresenterProvider;

  private Provider<ListItemsContainerPresenter> listItemsContainerPresenterProvider;

  private Provider<ListsListPresenter> listsListPresenterProvider;

  /**
   * Reached only through Builder.build, which has already checked the required arguments.
   */
  private DaggerListInjection_Component(ActivityModule activityModuleParam,
      ListInjection.ListModule listModuleParam, ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, listModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final ListInjection.ListModule listModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck memoizes the dispatcher, so the banner presenter, the three list presenters and
    // InfoStateView all share one instance.
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // These app-level providers are not wrapped, so each get calls into ApplicationComponent
    // again.
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(
            applicationComponentParam);
    this.prefsProvider = new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(
        applicationComponentParam);
    this.appRemoteConfigProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(
            applicationComponentParam);
    // Factories capture provider references when they are created, so every provider passed here
    // must already be assigned above; moving this earlier would pass null.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam,
            analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    // Scoped, so activity() returns the same object on every call.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.listRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(
            applicationComponentParam);
    // Each list presenter is scoped and shares the same logger, dispatcher and repository
    // providers; the three depend only on earlier fields, not on each other.
    this.listItemsContainerPresenterProvider = DoubleCheck.provider(ListInjection_ListModule_ProvideListItemsContainerPresenterFactory.create(listModuleParam,
            analyticsLoggerProvider, dispatcherProvider, listRepositoryProvider));
    this.listItemsPresenterProvider = DoubleCheck.provider(ListInjection_ListModule_ProvideListItemsPresenterFactory.create(listModuleParam,
            analyticsLoggerProvider, dispatcherProvider, listRepositoryProvider));
    this.listsListPresenterProvider = DoubleCheck.provider(ListInjection_ListModule_ProvideListsListPresenterFactory.create(listModuleParam,
            analyticsLoggerProvider, dispatcherProvider, listRepositoryProvider));
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // The Lazy wraps an already scoped provider, so the banner gets the component's single
    // presenter, built on the first Lazy.get.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private ListItemsActivity injectListItemsActivity(ListItemsActivity instance) {
    ListItemsActivity_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(listItemsContainerPresenterProvider));
    // The view-state factory is not wrapped in DoubleCheck.provider, so each injected activity
    // gets its own Lazy, which builds one instance on first get.
    ListItemsActivity_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ListItemsContainerViewState_Factory.create()));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other injections, the dispatcher is fetched at once, which creates it now if
    // nothing has used it yet.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private ListsListFragment injectListsListFragment(ListsListFragment instance) {
    ListsListFragment_MembersInjector.injectLazyPreseneter(instance, DoubleCheck.lazy(listsListPresenterProvider));
    // As with the activity, each fragment injection gets a separate view-state Lazy, while the
    // presenter Lazy points at the shared scoped presenter.
    ListsListFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ListsListViewState_Factory.create()));
    return instance;
  }

  private ListItemsFragment injectListItemsFragment(ListItemsFragment instance) {
    ListItemsFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(listItemsPresenterProvider));
    ListItemsFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(ListItemsViewState_Factory.create()));
    return instance;
  }

  @Override
  public Activity activity() {
    // Returns the activity from ActivityModule, the same object on every call because the provider
    // is scoped.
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
  public void inject(ListsListActivity listsListActivity) {
  }

  @Override
  public void inject(ListsListFragment listsListFragment) {
    injectListsListFragment(listsListFragment);
  }

  @Override
  public void inject(ListItemsFragment listItemsFragment) {
    injectListItemsFragment(listItemsFragment);
  }

  @Override
  public void inject(ListItemsActivity listItemsActivity) {
    injectListItemsActivity(listItemsActivity);
  }

  /**
   * Setters throw NullPointerException on a null argument right away; build then checks that the
   * required pieces were set.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private ListInjection.ListModule listModule;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      Objects.requireNonNull(activityModule);
      this.activityModule = activityModule;
      return this;
    }

    public Builder listModule(ListInjection.ListModule listModule) {
      Objects.requireNonNull(listModule);
      this.listModule = listModule;
      return this;
    }

    /**
     * Only null-checks the argument; the module is not stored and has no effect on build.
     */
    @Deprecated
    public Builder baseModule(BaseModule baseModule) {
      Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Objects.requireNonNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }

    public ListInjection.Component build() {
      // activityModule and applicationComponent are required, and checkBuilderRequirement throws
      // IllegalStateException if either was never set.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      // ListModule has a no-argument constructor, so a default one is made when the caller
      // supplies none.
      if (listModule == null) {
        this.listModule = new ListInjection.ListModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerListInjection_Component(activityModule, listModule, applicationComponent);
    }
  }

  /**
   * Wraps an ApplicationComponent accessor as a Provider; get calls through each time and throws
   * NullPointerException with this message if the accessor returns null.
   */
  private static class com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger implements Provider<AnalyticsLogger> {
    private final ApplicationComponent applicationComponent;

    com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(ApplicationComponent applicationComponent) {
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
   * Same adapter pattern for Prefs, with the same null check on every get.
   */
  private static class com_raldarel_android_senukai_dagger_ApplicationComponent_prefs implements Provider<Prefs> {
    private final ApplicationComponent applicationComponent;

    com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Prefs get() {
      Prefs prefs = applicationComponent.prefs();
      Objects.requireNonNull(prefs, "Cannot return null from a non-@Nullable component method");
      return prefs;
    }
  }

  /**
   * Same adapter pattern for AppRemoteConfig.
   */
  private static class com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig implements Provider<AppRemoteConfig> {
    private final ApplicationComponent applicationComponent;

    com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppRemoteConfig get() {
      AppRemoteConfig config = applicationComponent.appRemoteConfig();
      Objects.requireNonNull(config, "Cannot return null from a non-@Nullable component method");
      return config;
    }
  }

  /**
   * Same adapter pattern for ListRepository, which the three list presenters share.
   */
  private static class com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository implements Provider<ListRepository> {
    private final ApplicationComponent applicationComponent;

    com_raldarel_android_senukai_dagger_ApplicationComponent_listRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ListRepository get() {
      ListRepository repository = applicationComponent.listRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }
}
