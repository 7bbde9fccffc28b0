/*
 * Supplies the FirebaseRemoteConfig from ApplicationModule with no inputs; each get() calls
 * provideFirebaseRemoteConfig again through the static method.
 */
package com.raldarel.android.senukai.dagger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory implements Provider<FirebaseRemoteConfig> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig(module);
  }

  public static ApplicationModule_ProvideFirebaseRemoteConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching
    // injected code.
    return Objects.requireNonNull(instance.provideFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
