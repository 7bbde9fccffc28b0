/*
 * Dagger Provider for CategoryPresenter. get pulls a logger, a dispatcher and a repository from
 * their providers and passes them, with the module, to provideCategoryPresenter. The static helper
 * turns a null result into a NullPointerException. Because the module method is unscoped, every
 * get yields a fresh presenter.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory implements Provider<CategoryPresenter> {
  public final CategoryInjection.CategoryModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory(CategoryInjection.CategoryModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CategoryPresenter get() {
    // The providers are queried on each call, so each dependency's own scope decides whether
    // instances are shared.
    return provideCategoryPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), categoriesRepositoryProvider.get());
  }

  public static CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory create(
      CategoryInjection.CategoryModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new CategoryInjection_CategoryModule_ProvideCategoryPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, categoriesRepositoryProvider);
  }

  public static CategoryPresenter provideCategoryPresenter(CategoryInjection.CategoryModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      CategoriesRepository categoriesRepository) {
    // A null from the module method fails here with an explicit message.
    return Objects.requireNonNull(instance.provideCategoryPresenter(analyticsLogger, dispatcher, categoriesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
