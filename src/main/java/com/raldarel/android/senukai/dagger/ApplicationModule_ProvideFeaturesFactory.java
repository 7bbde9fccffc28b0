/*
 * Builds Features from an AppRemoteConfig through the module's provideFeatures. get() first
 * resolves the remote config provider, then passes its value and the module to the static method,
 * which rejects a null result.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFeaturesFactory implements Provider<Features> {
  public final ApplicationModule module;

  public final Provider<AppRemoteConfig> appRemoteConfigProvider;

  public ApplicationModule_ProvideFeaturesFactory(ApplicationModule module, Provider<AppRemoteConfig> appRemoteConfigProvider) {
    this.module = module;
    this.appRemoteConfigProvider = appRemoteConfigProvider;
  }

  @Override
  public Features get() {
    // appRemoteConfigProvider is asked once per call, and nothing is cached here.
    return provideFeatures(module, appRemoteConfigProvider.get());
  }

  public static ApplicationModule_ProvideFeaturesFactory create(ApplicationModule module, Provider<AppRemoteConfig> appRemoteConfigProvider) {
    return new ApplicationModule_ProvideFeaturesFactory(module, appRemoteConfigProvider);
  }

  public static Features provideFeatures(ApplicationModule instance, AppRemoteConfig appRemoteConfig) {
    // Throws NullPointerException with this message if the module returns null.
    return Objects.requireNonNull(instance.provideFeatures(appRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
