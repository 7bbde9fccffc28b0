/*
 * Supplies a CartFragmentPresenter to the injection graph by taking an analytics logger, a
 * dispatcher, preferences and the cart, list and product repositories from their providers and
 * handing them to the lobby module's provideCartFragmentPresenter. The constructor and create only
 * store the providers, and nothing is resolved until get() runs. Each get() call asks every
 * provider again and calls the module again, so reuse of one presenter depends on the providers
 * and the module, not on this class. The static provide method is the single path to the module
 * and rejects a null result.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.cart.CartFragmentPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class LobbyInjection_LobbyModule_ProvideCartFragmentPresenterFactory implements Provider<CartFragmentPresenter> {
  /**
   * The module instance whose provideCartFragmentPresenter builds the presenter; get() passes it
   * to the static helper as the receiver.
   */
  public final LobbyInjection.LobbyModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  public final Provider<Prefs> prefsProvider;

  public final Provider<CartRepository> cartRepositoryProvider;

  public final Provider<ListRepository> listRepositoryProvider;

  public final Provider<ProductRepository> productRepositoryProvider;

  public LobbyInjection_LobbyModule_ProvideCartFragmentPresenterFactory(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.prefsProvider = prefsProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.listRepositoryProvider = listRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CartFragmentPresenter get() {
    // Providers are resolved in the order of the module method's parameters, each one on every
    // call; a provider that throws stops construction before the module is reached.
    return provideCartFragmentPresenter(module, analyticsLoggerProvider.get(),
        dispatcherProvider.get(), prefsProvider.get(), cartRepositoryProvider.get(),
        listRepositoryProvider.get(), productRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that does no checking of its own, so null providers only
   * fail later, when get() dereferences them.
   */
  public static LobbyInjection_LobbyModule_ProvideCartFragmentPresenterFactory create(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<Prefs> prefsProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ListRepository> listRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new LobbyInjection_LobbyModule_ProvideCartFragmentPresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, prefsProvider, cartRepositoryProvider, listRepositoryProvider, productRepositoryProvider);
  }

  public static CartFragmentPresenter provideCartFragmentPresenter(LobbyInjection.LobbyModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs,
      CartRepository cartRepository, ListRepository listRepository,
      ProductRepository productRepository) {
    // Objects.requireNonNull turns a null from the module into a NullPointerException carrying the
    // fixed message, so callers of get() never receive null.
    return Objects.requireNonNull(instance.provideCartFragmentPresenter(analyticsLogger, dispatcher, prefs, cartRepository, listRepository, productRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
