/*
 * Supplies FilterPresenter instances by handing the work to FilterModule.provideFilterPresenter.
 * Each get() first resolves the analytics logger, Prefs and ProductRepository from their
 * providers. It then passes them, with the module, to the static provide method, which rejects a
 * null result.
 */
package com.raldarel.android.senukai.ui.filter;

import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterInjection_FilterModule_ProvideFilterPresenterFactory implements Factory<FilterPresenter> {
  // Module whose provideFilterPresenter method builds the presenter; this factory only gathers its
  // arguments.
  public final FilterInjection.FilterModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public FilterInjection_FilterModule_ProvideFilterPresenterFactory(FilterInjection.FilterModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Prefs> prefsProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.prefsProvider = prefsProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public FilterPresenter get() {
    // The providers are resolved on every call. Whether the presenter's dependencies are shared
    // therefore depends on how those providers are scoped, not on this factory.
    return provideFilterPresenter(module, analyticsLoggerProvider.get(), prefsProvider.get(), productRepositoryProvider.get());
  }

  public static FilterInjection_FilterModule_ProvideFilterPresenterFactory create(
      FilterInjection.FilterModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Prefs> prefsProvider, Provider<ProductRepository> productRepositoryProvider) {
    // Static construction path; it is equivalent to calling the constructor with the same four
    // arguments.
    return new FilterInjection_FilterModule_ProvideFilterPresenterFactory(module, analyticsLoggerProvider, prefsProvider, productRepositoryProvider);
  }

  public static FilterPresenter provideFilterPresenter(FilterInjection.FilterModule instance,
      AnalyticsLogger analyticsLogger, Prefs prefs, ProductRepository productRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // get() never yields a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterPresenter(analyticsLogger, prefs, productRepository));
  }
}
