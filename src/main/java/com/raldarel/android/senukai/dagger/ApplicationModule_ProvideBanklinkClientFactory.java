/*
 * Builds a BanklinkClient by passing a BanklinkApiCountry, taken from its provider, to the
 * module's provideBanklinkClient. Every get() makes a new call to the module.
 */
package com.raldarel.android.senukai.dagger;

import banklink.BanklinkApiCountry;
import banklink.BanklinkClient;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBanklinkClientFactory implements Provider<BanklinkClient> {
  public final ApplicationModule module;

  /**
   * Queried once per get(); the country value is not stored in this factory.
   */
  public final Provider<BanklinkApiCountry> apiCountryProvider;

  public ApplicationModule_ProvideBanklinkClientFactory(ApplicationModule module, Provider<BanklinkApiCountry> apiCountryProvider) {
    this.module = module;
    this.apiCountryProvider = apiCountryProvider;
  }

  @Override
  public BanklinkClient get() {
    return provideBanklinkClient(module, apiCountryProvider.get());
  }

  public static ApplicationModule_ProvideBanklinkClientFactory create(ApplicationModule module, Provider<BanklinkApiCountry> apiCountryProvider) {
    return new ApplicationModule_ProvideBanklinkClientFactory(module, apiCountryProvider);
  }

  public static BanklinkClient provideBanklinkClient(ApplicationModule instance, BanklinkApiCountry apiCountry) {
    // Rejects a null client with NullPointerException and this message.
    return Objects.requireNonNull(instance.provideBanklinkClient(apiCountry), "Cannot return null from a non-@Nullable @Provides method");
  }
}
