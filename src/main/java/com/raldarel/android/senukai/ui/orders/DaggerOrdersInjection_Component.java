/*
 * Wires the orders screens for one activity. The builder collects an ActivityModule, an optional
 * ListModule and the ApplicationComponent, and the constructor builds every provider once in
 * initialize. Activity-level objects and the order presenters sit behind DoubleCheck providers, so
 * each exists at most once per component, while application objects are fetched from the
 * ApplicationComponent on every get(). The inject methods hand these objects to views and
 * fragments, mostly as lazies, so presenters are not created until a view first asks for them.
 */
package com.raldarel.android.senukai.ui.orders;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import banklink.BanklinkClient;

import java.util.Objects;

import dagger.internal.Preconditions;

public final class DaggerOrdersInjection_Component implements OrdersInjection.Component {
  /**
   * Providers wrapped in DoubleCheck.provider below cache their first instance. The nested
   * ApplicationComponent adapters do not cache and defer to that component on each call.
   */
  public Provider<Dispatcher> dispatcherProvider;

  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  public Provider<Activity> activityProvider;

  public Provider<OrderRepository> orderRepositoryProvider;

  public Provider<BanklinkClient> banklinkClientProvider;

  public Provider<OrderDetailsPresenter> orderDetailsPresenterProvider;

  public Provider<OrderItemsPresenter> orderItemsPresenterProvider;

  public Provider<OrderListPresenter> orderListPresenterProvider;

  public Provider<OrderHelpPresenter> orderHelpPresenterProvider;

  /**
   * Private, so instances only come from Builder.build(), which has already checked the required
   * arguments.
   */
  private DaggerOrdersInjection_Component(ActivityModule activityModuleParam,
      OrdersInjection.ListModule listModuleParam, ApplicationComponent applicationComponentParam) {

    initialize(activityModuleParam, listModuleParam, applicationComponentParam);
  }

  /**
   * Entry point; build() decides which arguments are required.
   */
  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam,
      final OrdersInjection.ListModule listModuleParam, final ApplicationComponent applicationComponentParam) {
    // Order matters here. Each provider must be assigned before it is passed to a later factory,
    // because a factory keeps the reference it receives; moving smartNetBannerPresenterProvider
    // above dispatcherProvider would hand it a null.
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    // Application-level objects are not DoubleCheck-wrapped here, so any caching of them is left
    // to the ApplicationComponent.
    this.analyticsLoggerProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_analyticsLogger(applicationComponentParam);
    this.prefsProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_prefs(applicationComponentParam);
    this.appRemoteConfigProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_appRemoteConfig(applicationComponentParam);
    // The banner presenter is scoped to this component, so every SmartNetBanner injected by it
    // shares one presenter.
    this.smartNetBannerPresenterProvider =
        DoubleCheck.provider(ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam, analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    // Scoped, so activity() returns the same instance for the whole life of this component.
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    this.orderRepositoryProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_orderRepository(applicationComponentParam);
    this.banklinkClientProvider =
        new com_raldarel_android_senukai_dagger_ApplicationComponent_banklinkClient(applicationComponentParam);
    // Order details get both the repository and the BanklinkClient; the items and help presenters
    // only get the analytics logger.
    this.orderDetailsPresenterProvider =
        DoubleCheck.provider(OrdersInjection_ListModule_ProvideOrderDetailsPresenterFactory.create(listModuleParam, analyticsLoggerProvider, orderRepositoryProvider, banklinkClientProvider));
    this.orderItemsPresenterProvider =
        DoubleCheck.provider(OrdersInjection_ListModule_ProvideOrderItemsPresenterFactory.create(listModuleParam, analyticsLoggerProvider));
    this.orderListPresenterProvider =
        DoubleCheck.provider(OrdersInjection_ListModule_ProvideOrderListPresenterFactory.create(listModuleParam, analyticsLoggerProvider, dispatcherProvider, orderRepositoryProvider));
    // Every presenter factory takes the same listModuleParam, which build() guarantees is
    // non-null.
    this.orderHelpPresenterProvider =
        DoubleCheck.provider(OrdersInjection_ListModule_ProvideOrderHelpPresenterFactory.create(listModuleParam, analyticsLoggerProvider));
  }

  @Override
  public Dispatcher dispatcher() {
    // Repeated calls return the same Dispatcher because its provider is DoubleCheck-wrapped.
    return dispatcherProvider.get();
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * The three activity inject methods have empty bodies, so this component sets no fields on the
   * activities.
   */
  @Override
  public void inject(OrderListActivity activity) {
  }

  @Override
  public void inject(OrderItemsActivity activity) {
  }

  @Override
  public void inject(OrderDetailsActivity activity) {
  }

  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    injectSmartNetBanner(smartNetBanner);
  }

  @Override
  public void inject(InfoStateView infoStateView) {
    injectInfoStateView(infoStateView);
  }

  @Override
  public void inject(OrderHelpLayout orderHelpLayout) {
    injectOrderHelpLayout(orderHelpLayout);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    injectOrderListFragment(orderListFragment);
  }

  @Override
  public void inject(OrderItemsFragment orderItemsFragment) {
    injectOrderItemsFragment(orderItemsFragment);
  }

  @Override
  public void inject(OrderDetailsFragment orderDetailsFragment) {
    injectOrderDetailsFragment(orderDetailsFragment);
  }

  private SmartNetBanner injectSmartNetBanner(SmartNetBanner instance) {
    // A fresh DoubleCheck.lazy is made for each injection, but it wraps a scoped provider, so two
    // banners still get the same presenter instance.
    SmartNetBanner_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(smartNetBannerPresenterProvider));
    return instance;
  }

  private InfoStateView injectInfoStateView(InfoStateView instance) {
    // Unlike the other targets, InfoStateView gets the Dispatcher eagerly, so this call creates
    // the dispatcher if it does not exist yet.
    InfoStateView_MembersInjector.injectDispatcher(instance, dispatcherProvider.get());
    return instance;
  }

  private OrderHelpLayout injectOrderHelpLayout(OrderHelpLayout instance) {
    OrderHelpLayout_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(orderHelpPresenterProvider));
    // The view state factory is not wrapped in a caching provider here. Each injected layout
    // therefore gets its own lazy, which calls the factory on its first get() and keeps that
    // result.
    OrderHelpLayout_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(OrderHelpViewState_Factory.create()));
    return instance;
  }

  private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
    // Fragments follow the same pattern: one presenter shared per component, and a separate view
    // state lazy per fragment.
    OrderDetailsFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(orderDetailsPresenterProvider));
    OrderDetailsFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(OrderDetailsViewState_Factory.create()));
    return instance;
  }

  private OrderItemsFragment injectOrderItemsFragment(OrderItemsFragment instance) {
    OrderItemsFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(orderItemsPresenterProvider));
    OrderItemsFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(OrderItemsViewState_Factory.create()));
    return instance;
  }

  private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
    OrderListFragment_MembersInjector.injectLazyPresenter(instance, DoubleCheck.lazy(orderListPresenterProvider));
    OrderListFragment_MembersInjector.injectLazyViewState(instance, DoubleCheck.lazy(OrderListViewState_Factory.create()));
    return instance;
  }

  /**
   * Setters throw NullPointerException on a null argument. A setter that is never called leaves
   * its field null, which build() then checks.
   */
  public static final class Builder {
    public ActivityModule activityModule;

    public OrdersInjection.ListModule listModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder listModule(OrdersInjection.ListModule listModule) {
      this.listModule = Objects.requireNonNull(listModule);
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

    /**
     * activityModule and applicationComponent are required, and build() throws
     * IllegalStateException if either was never set. listModule may be omitted; it then defaults
     * to a new ListModule.
     */
    public OrdersInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (listModule == null) {
          listModule = new OrdersInjection.ListModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerOrdersInjection_Component(activityModule, listModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.analyticsLogger() to a Provider. Each get() calls through again
   * and throws NullPointerException with the given message if the component returns null.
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
   * The same pass-through adapter for prefs(), with the same null check on every get().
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
   * Pass-through for appRemoteConfig(); only the banner presenter factory uses it.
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
   * Pass-through for orderRepository(), shared by the order details and order list presenter
   * factories.
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_orderRepository implements Provider<OrderRepository> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_orderRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OrderRepository get() {
      return Objects.requireNonNull(applicationComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The provided type is BanklinkClient, exposed by ApplicationComponent as banklinkClient().
   */
  public static class com_raldarel_android_senukai_dagger_ApplicationComponent_banklinkClient implements Provider<BanklinkClient> {
    public final ApplicationComponent applicationComponent;

    public com_raldarel_android_senukai_dagger_ApplicationComponent_banklinkClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BanklinkClient get() {
      return Objects.requireNonNull(applicationComponent.banklinkClient(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
