/*
 * Hands out UrbanAirshipRepository objects by calling the module's no-argument
 * provideUrbanAirshipRepository, failing with NullPointerException on a null result.
 */
package com.raldarel.android.senukai.data.repository;

import javax.inject.Provider;

import java.util.Objects;

public final class RepositoryModule_ProvideUrbanAirshipRepositoryFactory implements Provider<UrbanAirshipRepository> {
  public final RepositoryModule module;

  public RepositoryModule_ProvideUrbanAirshipRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  /**
   * Needs no other providers. Each call goes straight to the module, so reuse of the repository is
   * up to the module.
   */
  @Override
  public UrbanAirshipRepository get() {
    return provideUrbanAirshipRepository(module);
  }

  public static RepositoryModule_ProvideUrbanAirshipRepositoryFactory create(
      RepositoryModule module) {
    return new RepositoryModule_ProvideUrbanAirshipRepositoryFactory(module);
  }

  public static UrbanAirshipRepository provideUrbanAirshipRepository(RepositoryModule instance) {
    return Objects.requireNonNull(instance.provideUrbanAirshipRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
