/*
 * Builds PromotionPresenter through AdvertModule from a logger, a dispatcher and the promotion and
 * product repositories. The instance form keeps the module and the four providers and resolves
 * them only inside get. The static providePromotionPresenter makes the actual module call for
 * callers that already hold resolved values. Both paths end in the same null check.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.PromotionRepository;
import com.raldarel.android.senukai.ui.promotion.PromotionPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class AdvertInjection_AdvertModule_ProvidePromotionPresenterFactory implements Provider {
  public final AdvertInjection.AdvertModule module;

  public final Provider<AnalyticsLogger> loggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<PromotionRepository> promotionRepositoryProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Only stores references; no provider is called here, so building the factory does not touch the
   * dependency graph.
   */
  public AdvertInjection_AdvertModule_ProvidePromotionPresenterFactory(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<PromotionRepository> promotionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.promotionRepositoryProvider = promotionRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public PromotionPresenter get() {
    // Providers are resolved in argument order: logger, dispatcher, promotion repository, product
    // repository. If one throws, the providers after it are not called.
    return providePromotionPresenter(module, loggerProvider.get(), dispatcherProvider.get(), promotionRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static AdvertInjection_AdvertModule_ProvidePromotionPresenterFactory create(AdvertInjection.AdvertModule module, Provider<AnalyticsLogger> loggerProvider, Provider<Dispatcher> dispatcherProvider, Provider<PromotionRepository> promotionRepositoryProvider, Provider<ProductRepository> productRepositoryProvider) {
    return new AdvertInjection_AdvertModule_ProvidePromotionPresenterFactory(module, loggerProvider, dispatcherProvider, promotionRepositoryProvider, productRepositoryProvider);
  }

  public static PromotionPresenter providePromotionPresenter(AdvertInjection.AdvertModule instance, AnalyticsLogger analyticsLogger, Dispatcher dispatcher, PromotionRepository promotionRepository, ProductRepository productRepository) {
    PromotionPresenter presenter = instance.providePromotionPresenter(analyticsLogger, dispatcher, promotionRepository, productRepository);
    // A null presenter from the module becomes a NullPointerException here instead of a null
    // injection.
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
