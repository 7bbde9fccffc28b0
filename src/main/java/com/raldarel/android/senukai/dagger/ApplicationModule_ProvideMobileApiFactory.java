/*
 * Supplies a MobileAPI to the dependency graph. Each call to get pulls an OkHttpClient, a Gson and
 * a Prefs from the three held providers, in that order. It hands them to
 * ApplicationModule.provideMobileApi through the static helper. The factory stores no MobileAPI,
 * so every get call runs the module method again.
 */
package com.raldarel.android.senukai.dagger;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideMobileApiFactory implements Provider<MobileAPI> {
  public final ApplicationModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Prefs> prefsProvider;

  public ApplicationModule_ProvideMobileApiFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MobileAPI get() {
    return provideMobileApi(module, okHttpClientProvider.get(), gsonProvider.get(), prefsProvider.get());
  }

  public static ApplicationModule_ProvideMobileApiFactory create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<Prefs> prefsProvider) {
    return new ApplicationModule_ProvideMobileApiFactory(module, okHttpClientProvider, gsonProvider, prefsProvider);
  }

  /**
   * Static, so a caller that already holds the three objects can skip the providers. A null from
   * the module method throws NullPointerException with this message rather than entering the
   * graph.
   */
  public static MobileAPI provideMobileApi(ApplicationModule instance, OkHttpClient okHttpClient, Gson gson, Prefs prefs) {
    return Objects.requireNonNull(instance.provideMobileApi(okHttpClient, gson, prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
