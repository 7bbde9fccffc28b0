/*
 * Wraps ARModule.provideProductsArPresenter as a Provider<ProductsArPresenter>, holding the module
 * plus providers for the analytics logger and the AR model repository. get() resolves both
 * dependencies at call time and delegates to the static method. Callers that already hold the
 * values can call the static method directly.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.data.repository.ARModelRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ARInjection_ARModule_ProvideProductsArPresenterFactory implements Provider<ProductsArPresenter> {
  public final ARInjection.ARModule module;

  public final Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider;

  public final Provider<ARModelRepository> injectedRepositoryProvider;

  public ARInjection_ARModule_ProvideProductsArPresenterFactory(ARInjection.ARModule module,
      Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider,
      Provider<ARModelRepository> injectedRepositoryProvider) {
    this.module = module;
    this.injectedAnalyticsLoggerProvider = injectedAnalyticsLoggerProvider;
    this.injectedRepositoryProvider = injectedRepositoryProvider;
  }

  @Override
  public ProductsArPresenter get() {
    // Dependencies are fetched on every call, so any caching comes from the providers passed in or
    // from the outer DoubleCheck that the component applies.
    return provideProductsArPresenter(module, injectedAnalyticsLoggerProvider.get(), injectedRepositoryProvider.get());
  }

  public static ARInjection_ARModule_ProvideProductsArPresenterFactory create(ARInjection.ARModule module,
      Provider<AnalyticsLogger> injectedAnalyticsLoggerProvider,
      Provider<ARModelRepository> injectedRepositoryProvider) {
    return new ARInjection_ARModule_ProvideProductsArPresenterFactory(module, injectedAnalyticsLoggerProvider, injectedRepositoryProvider);
  }

  public static ProductsArPresenter provideProductsArPresenter(ARInjection.ARModule module,
      AnalyticsLogger injectedAnalyticsLogger, ARModelRepository injectedRepository) {
    // A null from the module fails fast here with a NullPointerException carrying this message.
    return Objects.requireNonNull(module.provideProductsArPresenter(injectedAnalyticsLogger, injectedRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
