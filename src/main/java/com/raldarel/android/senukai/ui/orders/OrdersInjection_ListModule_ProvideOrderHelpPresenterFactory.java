/*
 * Dagger factory that exposes ListModule.provideOrderHelpPresenter as a Provider. get() takes a
 * logger from its provider and passes it to the module method, which must not return null.
 */
package com.raldarel.android.senukai.ui.orders;

import javax.inject.Provider;

import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

public final class OrdersInjection_ListModule_ProvideOrderHelpPresenterFactory
    implements Provider<OrderHelpPresenter> {
  public final OrdersInjection.ListModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public OrdersInjection_ListModule_ProvideOrderHelpPresenterFactory(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OrderHelpPresenter get() {
    // The logger provider is queried again on every get().
    return provideOrderHelpPresenter(module, loggerProvider.get());
  }

  public static OrdersInjection_ListModule_ProvideOrderHelpPresenterFactory create(
      OrdersInjection.ListModule module, Provider<AnalyticsLogger> loggerProvider) {
    return new OrdersInjection_ListModule_ProvideOrderHelpPresenterFactory(module, loggerProvider);
  }

  public static OrderHelpPresenter provideOrderHelpPresenter(OrdersInjection.ListModule module,
      AnalyticsLogger analyticsLogger) {
    // A null from the module method fails here with a NullPointerException and this message, so no
    // null presenter is injected.
    return Objects
        .requireNonNull(module.provideOrderHelpPresenter(analyticsLogger),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
