/*
 * Supplies Prefs by calling ApplicationModule.providePrefs, which needs no dependencies. The
 * module is the only state held, and a null result throws NullPointerException in the static
 * helper.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.Prefs;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePrefsFactory implements Provider<Prefs> {
  public final ApplicationModule module;

  public ApplicationModule_ProvidePrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Prefs get() {
    return providePrefs(module);
  }

  public static ApplicationModule_ProvidePrefsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePrefsFactory(module);
  }

  public static Prefs providePrefs(ApplicationModule instance) {
    return Objects.requireNonNull(instance.providePrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
