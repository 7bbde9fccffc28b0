/*
 * Exposes the Dispatcher returned by the module's provideGlobalDispatcher as a Provider; this
 * class keeps no instance, so any sharing depends on the module.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGlobalDispatcherFactory implements Provider<Dispatcher> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGlobalDispatcherFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Dispatcher get() {
    return provideGlobalDispatcher(module);
  }

  public static ApplicationModule_ProvideGlobalDispatcherFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGlobalDispatcherFactory(module);
  }

  public static Dispatcher provideGlobalDispatcher(ApplicationModule instance) {
    // A null dispatcher throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideGlobalDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
