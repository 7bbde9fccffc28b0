package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

/**
 * Builds OrderListPresenter from the ListModule from a logger, a dispatcher and a repository.
 */
public final class OrdersInjection_ListModule_ProvideOrderListPresenterFactory
    implements se.a_2 {
  public final OrdersInjection.ListModule module;

  public final se.a_2<AnalyticsLogger> loggerProvider;

  public final se.a_2<Dispatcher> dispatcherProvider;

  public final se.a_2<OrderRepository> repositoryProvider;

  public OrdersInjection_ListModule_ProvideOrderListPresenterFactory(
      OrdersInjection.ListModule module, se.a_2<AnalyticsLogger> loggerProvider,
      se.a_2<Dispatcher> dispatcherProvider, se.a_2<OrderRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // All three dependencies are fetched on every call; any scoping is applied outside this class.
    return provideOrderListPresenter(module, loggerProvider.get(), dispatcherProvider.get(),
        repositoryProvider.get());
  }

  public static OrdersInjection_ListModule_ProvideOrderListPresenterFactory create(
      OrdersInjection.ListModule module, se.a_2<AnalyticsLogger> loggerProvider,
      se.a_2<Dispatcher> dispatcherProvider, se.a_2<OrderRepository> repositoryProvider) {
    return new OrdersInjection_ListModule_ProvideOrderListPresenterFactory(module, loggerProvider,
        dispatcherProvider, repositoryProvider);
  }

  /**
   * Static so callers can build the presenter without a factory instance.
   */
  public static OrderListPresenter provideOrderListPresenter(OrdersInjection.ListModule module,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, OrderRepository orderRepository) {
    // A null from the module throws a NullPointerException with this message rather than injecting
    // null.
    return Objects
        .requireNonNull(module.provideOrderListPresenter(analyticsLogger, dispatcher, orderRepository),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
