/*
 * Produces an AppRemoteConfig by passing a FirebaseRemoteConfig and a Gson, each fetched from its
 * own provider, to the module's provideAppRemoteConfig. Every get() pulls values from both
 * providers and calls the module again, and whether the same objects come back depends on those
 * providers. Callers that already hold the two instances can call the static method directly and
 * skip the providers.
 */
package com.raldarel.android.senukai.dagger;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.raldarel.android.senukai.utils.AppRemoteConfig;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAppRemoteConfigFactory implements Provider<AppRemoteConfig> {
  public final ApplicationModule module;

  public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideAppRemoteConfigFactory(ApplicationModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppRemoteConfig get() {
    // Remote config is resolved before Gson, matching the argument order of the module method.
    return provideAppRemoteConfig(module, remoteConfigProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideAppRemoteConfigFactory create(ApplicationModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideAppRemoteConfigFactory(module, remoteConfigProvider, gsonProvider);
  }

  public static AppRemoteConfig provideAppRemoteConfig(ApplicationModule instance, FirebaseRemoteConfig remoteConfig, Gson gson) {
    // A null result throws NullPointerException with this message.
    return Objects.requireNonNull(instance.provideAppRemoteConfig(remoteConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
