/*
 * Builds the presenter on demand. It holds the module and the providers for the logger and the
 * repository, and each get() pulls values from both providers and passes them through the module's
 * provide method. The static helper rejects a null result with a NullPointerException carrying a
 * fixed message, so a module that returns null fails at injection rather than later.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import javax.inject.Provider;

import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.Objects;

public final class PromoSuggestionsInjection_PromoSuggestionsModule_ProvideSuggestionsPresenterFactory implements dagger.internal.Factory<PromoSuggestionsPresenter> {
  public final PromoSuggestionsInjection.PromoSuggestionsModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<PromotionRepository> repositoryProvider;

  public PromoSuggestionsInjection_PromoSuggestionsModule_ProvideSuggestionsPresenterFactory(PromoSuggestionsInjection.PromoSuggestionsModule module, Provider<AnalyticsLogger> loggerProvider, Provider<PromotionRepository> repositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromoSuggestionsPresenter get() {
    // Nothing is cached here: each call asks both providers again and builds a new presenter from
    // the module.
    return provideSuggestionsPresenter(module, loggerProvider.get(), repositoryProvider.get());
  }

  /**
   * Only stores the three arguments; no provider is called until get().
   */
  public static PromoSuggestionsInjection_PromoSuggestionsModule_ProvideSuggestionsPresenterFactory create(PromoSuggestionsInjection.PromoSuggestionsModule module, Provider<AnalyticsLogger> loggerProvider, Provider<PromotionRepository> repositoryProvider) {
    return new PromoSuggestionsInjection_PromoSuggestionsModule_ProvideSuggestionsPresenterFactory(module, loggerProvider, repositoryProvider);
  }

  public static PromoSuggestionsPresenter provideSuggestionsPresenter(PromoSuggestionsInjection.PromoSuggestionsModule instance, AnalyticsLogger analyticsLogger, PromotionRepository repository) {
    return Objects.requireNonNull(instance.provideSuggestionsPresenter(analyticsLogger, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
