/*
 * Supplies MorePresenter by taking an analytics logger, a dispatcher and the MobileAPI service
 * from their providers and handing them to the lobby module's factory method. Nothing is resolved
 * until get(), each call resolves every provider again, and a null result from the module is
 * rejected with an exception.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.more.MorePresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class LobbyInjection_LobbyModule_ProvideMorePresenterFactory implements Provider<MorePresenter> {
  public final LobbyInjection.LobbyModule module;

  public final Provider<AnalyticsLogger> analyticsLoggerProvider;

  public final Provider<Dispatcher> dispatcherProvider;

  /**
   * Source of the MobileAPI instance, the one dependency that no other lobby factory here takes.
   */
  public final Provider<MobileAPI> mobileApiProvider;

  public LobbyInjection_LobbyModule_ProvideMorePresenterFactory(LobbyInjection.LobbyModule module,
      Provider<AnalyticsLogger> analyticsLoggerProvider, Provider<Dispatcher> dispatcherProvider,
      Provider<MobileAPI> mobileApiProvider) {
    this.module = module;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.mobileApiProvider = mobileApiProvider;
  }

  @Override
  public MorePresenter get() {
    // Dependencies are fetched in the module method's parameter order on every call.
    return provideMorePresenter(module, analyticsLoggerProvider.get(), dispatcherProvider.get(),
        mobileApiProvider.get());
  }

  public static LobbyInjection_LobbyModule_ProvideMorePresenterFactory create(
      LobbyInjection.LobbyModule module, Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<Dispatcher> dispatcherProvider, Provider<MobileAPI> mobileApiProvider) {
    return new LobbyInjection_LobbyModule_ProvideMorePresenterFactory(module, analyticsLoggerProvider, dispatcherProvider, mobileApiProvider);
  }

  public static MorePresenter provideMorePresenter(LobbyInjection.LobbyModule instance,
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher, MobileAPI mobileAPI) {
    // A null from the module becomes a NullPointerException carrying the fixed message.
    return Objects.requireNonNull(instance.provideMorePresenter(analyticsLogger, dispatcher, mobileAPI), "Cannot return null from a non-@Nullable @Provides method");
  }
}
