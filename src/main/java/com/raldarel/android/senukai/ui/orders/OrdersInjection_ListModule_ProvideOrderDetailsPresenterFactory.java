/*
 * Dagger factory that exposes ListModule.provideOrderDetailsPresenter as a Provider. get() reads
 * the logger, the repository and the BanklinkClient from their providers and passes them to the
 * module method. A null result is turned into a NullPointerException.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import banklink.BanklinkClient;

import java.util.Objects;

public final class OrdersInjection_ListModule_ProvideOrderDetailsPresenterFactory
    implements Provider<OrderDetailsPresenter> {
  public final OrdersInjection.ListModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<OrderRepository> repositoryProvider;

  /**
   * Supplies the BanklinkClient that the module passes as the presenter's third constructor
   * argument.
   */
  public final Provider<BanklinkClient> extraProvider;

  public OrdersInjection_ListModule_ProvideOrderDetailsPresenterFactory(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<OrderRepository> repositoryProvider, Provider<BanklinkClient> extraProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public OrderDetailsPresenter get() {
    // Each call asks every dependency provider again. Whether that yields shared or new instances
    // depends on how those providers are scoped.
    return provideOrderDetailsPresenter(module, loggerProvider.get(), repositoryProvider.get(),
        extraProvider.get());
  }

  public static OrdersInjection_ListModule_ProvideOrderDetailsPresenterFactory create(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider,
      Provider<OrderRepository> repositoryProvider, Provider<BanklinkClient> extraProvider) {
    return new OrdersInjection_ListModule_ProvideOrderDetailsPresenterFactory(module,
        loggerProvider, repositoryProvider, extraProvider);
  }

  /**
   * Static, so it needs no factory instance: a caller can pass the module and ready dependencies
   * directly.
   */
  public static OrderDetailsPresenter provideOrderDetailsPresenter(
      OrdersInjection.ListModule module, AnalyticsLogger analyticsLogger,
      OrderRepository orderRepository, BanklinkClient localeHandler) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so a null presenter never reaches an injection site.
    return Objects
        .requireNonNull(module.provideOrderDetailsPresenter(analyticsLogger, orderRepository, localeHandler),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
