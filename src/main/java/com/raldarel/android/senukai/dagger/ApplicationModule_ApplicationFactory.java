/*
 * Supplies the Application held by ApplicationModule through the javax.inject Provider interface.
 * It calls the module again on every get() and never hands on a null result.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ApplicationFactory implements Provider<Application> {
  public final ApplicationModule module;

  public ApplicationModule_ApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return application(module);
  }

  public static ApplicationModule_ApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ApplicationFactory(module);
  }

  public static Application application(ApplicationModule instance) {
    // When the module returns null, requireNonNull throws NullPointerException with this message,
    // so consumers never receive null.
    return Objects.requireNonNull(instance.application(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
