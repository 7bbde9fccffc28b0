/*
 * Exposes the Context returned by ApplicationModule.provideContext as a Provider, delegating each
 * get() to the static method.
 */
package com.raldarel.android.senukai.dagger;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideContextFactory implements Provider<Context> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // A null context throws NullPointerException here, before any consumer sees it.
    return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
