/*
 * Builds a HeaderInterceptor from the app's Prefs through the module's provideHeaderInterceptor.
 * get() resolves prefsProvider and passes the result to the static method, which calls the module
 * and forbids null.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.services.HeaderInterceptor;
import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHeaderInterceptorFactory implements Provider<HeaderInterceptor> {
  public final ApplicationModule module;

  public final Provider<Prefs> prefsProvider;

  public ApplicationModule_ProvideHeaderInterceptorFactory(ApplicationModule module, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // Prefs are fetched again on every call, and this factory stores only the provider.
    return provideHeaderInterceptor(module, prefsProvider.get());
  }

  public static ApplicationModule_ProvideHeaderInterceptorFactory create(ApplicationModule module, Provider<Prefs> prefsProvider) {
    return new ApplicationModule_ProvideHeaderInterceptorFactory(module, prefsProvider);
  }

  public static HeaderInterceptor provideHeaderInterceptor(ApplicationModule instance, Prefs prefs) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideHeaderInterceptor(prefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
