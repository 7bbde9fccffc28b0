/*
 * Supplies the Gson from ApplicationModule, delegating each get() to the static provideGson.
 */
package com.raldarel.android.senukai.dagger;

import com.google.gson.Gson;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGsonFactory implements Provider<Gson> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static ApplicationModule_ProvideGsonFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(ApplicationModule instance) {
    // A null from the module is rejected with NullPointerException and this message.
    return Objects.requireNonNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
