/*
 * Provider for CustomTabActivityHelper that delegates to StoresModule. Each get() calls the module
 * method again and keeps no instance of its own, and the static helper turns a null result into a
 * NullPointerException carrying the given message. create and the constructor are equivalent ways
 * to obtain the provider.
 */
package com.raldarel.android.senukai.ui.web;

import com.raldarel.android.senukai.utils.web.CustomTabActivityHelper;

import java.util.Objects;

import javax.inject.Provider;

public final class WebInjection_StoresModule_ProvideCustomTabActivityHelperFactory implements Provider<CustomTabActivityHelper> {
  public final WebInjection.StoresModule module;

  public WebInjection_StoresModule_ProvideCustomTabActivityHelperFactory(WebInjection.StoresModule module) {
    this.module = module;
  }

  @Override
  public CustomTabActivityHelper get() {
    return provideCustomTabActivityHelper(module);
  }

  public static WebInjection_StoresModule_ProvideCustomTabActivityHelperFactory create(
      WebInjection.StoresModule module) {
    return new WebInjection_StoresModule_ProvideCustomTabActivityHelperFactory(module);
  }

  public static CustomTabActivityHelper provideCustomTabActivityHelper(WebInjection.StoresModule instance) {
    return Objects.requireNonNull(instance.provideCustomTabActivityHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
