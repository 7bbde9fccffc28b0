package com.raldarel.android.senukai.services;

import android.app.Service;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the Service binding. Each get() asks the module again, so any reuse comes from whatever
 * wraps this provider.
 */
public final class ServicesInjection_ServicesModule_ServiceFactory implements Provider<Service> {
  public final ServicesInjection.ServicesModule module;

  public ServicesInjection_ServicesModule_ServiceFactory(ServicesInjection.ServicesModule module) {
    this.module = module;
  }

  @Override
  public Service get() {
    return service(module);
  }

  public static ServicesInjection_ServicesModule_ServiceFactory create(
      ServicesInjection.ServicesModule module) {
    return new ServicesInjection_ServicesModule_ServiceFactory(module);
  }

  public static Service service(ServicesInjection.ServicesModule instance) {
    return Objects.requireNonNull(instance.service(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
