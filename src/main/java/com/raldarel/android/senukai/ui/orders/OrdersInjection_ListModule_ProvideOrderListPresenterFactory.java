/*
 * Dagger factory that exposes ListModule.provideOrderListPresenter as a Provider. get() reads the
 * logger, the dispatcher and the repository from their providers and passes them in that order to
 * the module method. A null result is turned into a NullPointerException.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

public final class OrdersInjection_ListModule_ProvideOrderListPresenterFactory
    implements Provider<OrderListPresenter> {
  public final OrdersInjection.ListModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<OrderRepository> repositoryProvider;

  public OrdersInjection_ListModule_ProvideOrderListPresenterFactory(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<OrderRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderListPresenter get() {
    // Each call asks every dependency provider again. Whether that yields shared or new instances
    // depends on how those providers are scoped.
    return provideOrderListPresenter(module, loggerProvider.get(), dispatcherProvider.get(),
        repositoryProvider.get());
  }

  public static OrdersInjection_ListModule_ProvideOrderListPresenterFactory create(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<OrderRepository> repositoryProvider) {
    return new OrdersInjection_ListModule_ProvideOrderListPresenterFactory(module, loggerProvider,
        dispatcherProvider, repositoryProvider);
  }

  /**
   * Static, so it needs no factory instance: a caller can pass the module and ready dependencies
   * directly.
   */
  public static OrderListPresenter provideOrderListPresenter(OrdersInjection.ListModule module,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, OrderRepository orderRepository) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so a null presenter never reaches an injection site.
    return Objects
        .requireNonNull(module.provideOrderListPresenter(analyticsLogger, dispatcher, orderRepository),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
