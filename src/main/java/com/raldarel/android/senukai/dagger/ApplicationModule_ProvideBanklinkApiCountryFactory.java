/*
 * Exposes the BanklinkApiCountry returned by the module as a Provider; the module method takes no
 * arguments and this class keeps no cached value.
 */
package com.raldarel.android.senukai.dagger;

import banklink.BanklinkApiCountry;

import java.util.Objects;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBanklinkApiCountryFactory implements Provider<BanklinkApiCountry> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideBanklinkApiCountryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BanklinkApiCountry get() {
    return provideBanklinkApiCountry(module);
  }

  public static ApplicationModule_ProvideBanklinkApiCountryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideBanklinkApiCountryFactory(module);
  }

  public static BanklinkApiCountry provideBanklinkApiCountry(ApplicationModule instance) {
    // A null from the module throws NullPointerException carrying this message.
    return Objects.requireNonNull(instance.provideBanklinkApiCountry(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
