/*
 * Hands out the AppEventsLogger that ApplicationModule returns and asks the module again on each
 * get(); create() does the same as the constructor.
 */
package com.raldarel.android.senukai.dagger;

import com.facebook.appevents.AppEventsLogger;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppEventsLoggerFactory implements Provider<AppEventsLogger> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideAppEventsLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppEventsLogger get() {
    return provideAppEventsLogger(module);
  }

  public static ApplicationModule_ProvideAppEventsLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppEventsLoggerFactory(module);
  }

  public static AppEventsLogger provideAppEventsLogger(ApplicationModule instance) {
    // A null from the module becomes a NullPointerException here rather than a null dependency
    // further on.
    return Objects.requireNonNull(instance.provideAppEventsLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
