/*
 * Supplies a RetailApi built by ApplicationModule.provideRetailApi from an OkHttpClient and a
 * Gson, each pulled from its provider on every get call. Unlike the MobileAPI and MobileOAuth
 * factories, no Prefs is passed in.
 */
package com.raldarel.android.senukai.dagger;

import com.google.gson.Gson;
import com.raldarel.android.senukai.services.RetailApi;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideRetailApiFactory implements Provider<RetailApi> {
  public final ApplicationModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Gson> gsonProvider;

  public ApplicationModule_ProvideRetailApiFactory(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RetailApi get() {
    return provideRetailApi(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApplicationModule_ProvideRetailApiFactory create(ApplicationModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    return new ApplicationModule_ProvideRetailApiFactory(module, okHttpClientProvider, gsonProvider);
  }

  /**
   * Static entry point for callers with resolved dependencies. A null RetailApi from the module
   * throws NullPointerException with this message.
   */
  public static RetailApi provideRetailApi(ApplicationModule instance, OkHttpClient okHttpClient, Gson gson) {
    return Objects.requireNonNull(instance.provideRetailApi(okHttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
