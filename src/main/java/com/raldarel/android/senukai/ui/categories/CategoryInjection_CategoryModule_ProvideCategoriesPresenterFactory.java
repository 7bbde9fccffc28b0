/*
 * Dagger Provider that builds CategoriesPresenter by calling
 * CategoryModule.provideCategoriesPresenter with dependencies drawn from four providers. get
 * resolves each dependency again on every call and passes them to the static helper. The helper
 * rejects a null result with a NullPointerException. Instances come from create and keep the
 * module and providers for their whole life.
 */
package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.data.repository.CategoriesRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class CategoryInjection_CategoryModule_ProvideCategoriesPresenterFactory implements Provider<CategoriesPresenter> {
  public final CategoryInjection.CategoryModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<CategoriesRepository> repositoryProvider;

  public CategoryInjection_CategoryModule_ProvideCategoriesPresenterFactory(CategoryInjection.CategoryModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<Prefs> prefsProvider, Provider<CategoriesRepository> repositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // Dependencies are fetched in the order logger, dispatcher, prefs, repository. Each call to
    // get yields a new presenter, because the module method constructs one every time.
    return provideCategoriesPresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(), prefsProvider.get(), repositoryProvider.get());
  }

  public static CategoryInjection_CategoryModule_ProvideCategoriesPresenterFactory create(
      CategoryInjection.CategoryModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider,
      Provider<CategoriesRepository> repositoryProvider) {
    return new CategoryInjection_CategoryModule_ProvideCategoriesPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, prefsProvider, repositoryProvider);
  }

  public static CategoriesPresenter provideCategoriesPresenter(CategoryInjection.CategoryModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs,
      CategoriesRepository categoriesRepository) {
    // The module method must not return null. If it does, requireNonNull throws with this message
    // instead of letting null reach an injection site.
    return Objects.requireNonNull(instance.provideCategoriesPresenter(analyticsLogger, dispatcher, prefs, categoriesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
