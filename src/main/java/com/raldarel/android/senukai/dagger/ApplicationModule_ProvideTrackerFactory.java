/*
 * Supplies the analytics Tracker by passing an Android Context from contextProvider to
 * ApplicationModule.provideTracker. The Context is resolved lazily, at get() time. A module method
 * that returns null fails immediately with a NullPointerException instead of leaking a null
 * Tracker.
 */
package com.raldarel.android.senukai.dagger;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTrackerFactory implements Provider<Tracker> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideTrackerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {
    // Each call passes whatever Context the provider yields at that moment into the module method.
    return provideTracker(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideTrackerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideTrackerFactory(module, contextProvider);
  }

  public static Tracker provideTracker(ApplicationModule instance, Context context) {
    return Objects.requireNonNull(instance.provideTracker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
