/*
 * Adapts SelectLanguageModule.provideSelectLanguagePresenter to a Provider. Each get resolves the
 * logger, repository and prefs from their providers at call time, passes them to the module method
 * and rejects a null result. Nothing is cached here; the component wraps this factory in
 * DoubleCheck for scoping.
 */
package com.raldarel.android.senukai.ui.language;

import com.raldarel.android.senukai.data.repository.LanguageRepository;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

public final class SelectLanguageInjection_SelectLanguageModule_ProvideSelectLanguagePresenterFactory implements javax.inject.Provider<SelectLanguagePresenter> {
   public final javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider;
   public final javax.inject.Provider<LanguageRepository> languageRepositoryProvider;
   public final SelectLanguageInjection.SelectLanguageModule module;
   public final javax.inject.Provider<Prefs> prefsProvider;

   public SelectLanguageInjection_SelectLanguageModule_ProvideSelectLanguagePresenterFactory(SelectLanguageInjection.SelectLanguageModule module, javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider, javax.inject.Provider<LanguageRepository> languageRepositoryProvider, javax.inject.Provider<Prefs> prefsProvider) {
      this.module = module;
      this.analyticsLoggerProvider = analyticsLoggerProvider;
      this.languageRepositoryProvider = languageRepositoryProvider;
      this.prefsProvider = prefsProvider;
   }

   /**
    * Only stores the module and providers; none of them are read until get is called.
    */
   public static SelectLanguageInjection_SelectLanguageModule_ProvideSelectLanguagePresenterFactory create(SelectLanguageInjection.SelectLanguageModule module, javax.inject.Provider<AnalyticsLogger> analyticsLoggerProvider, javax.inject.Provider<LanguageRepository> languageRepositoryProvider, javax.inject.Provider<Prefs> prefsProvider) {
      return new SelectLanguageInjection_SelectLanguageModule_ProvideSelectLanguagePresenterFactory(module, analyticsLoggerProvider, languageRepositoryProvider, prefsProvider);
   }

   /**
    * The static form lets callers pass already resolved dependencies. A null return from the
    * module becomes a NullPointerException carrying the given message.
    */
   public static SelectLanguagePresenter provideSelectLanguagePresenter(SelectLanguageInjection.SelectLanguageModule module, AnalyticsLogger logger, LanguageRepository repository, Prefs prefs) {
      return Objects.requireNonNull(module.provideSelectLanguagePresenter(logger, repository, prefs), "Cannot return null from a non-@Nullable @Provides method");
   }

   @Override
   public SelectLanguagePresenter get() {
      // Each call pulls the three dependencies from their providers in this order, so an unscoped
      // caller would get a new presenter every time.
      return provideSelectLanguagePresenter(this.module, this.analyticsLoggerProvider.get(), this.languageRepositoryProvider.get(), this.prefsProvider.get());
   }
}
