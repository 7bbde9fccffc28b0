/*
 * Builds a component that exposes one Service. The Builder collects a services module and an
 * application component, and build() rejects either one being unset. The constructor wraps the
 * module's service factory in a double-checked provider, so service() creates the instance once
 * and returns that same instance afterwards.
 */
package com.raldarel.android.senukai.services;

import android.app.Service;

import com.raldarel.android.senukai.dagger.ApplicationComponent;

import java.util.Objects;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerServicesInjection_Component implements ServicesInjection.Component {
  public Provider<Service> serviceProvider;

  private DaggerServicesInjection_Component(
      ServicesInjection.ServicesModule servicesModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(servicesModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ServicesInjection.ServicesModule servicesModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // DoubleCheck makes the provider lazy and memoizing: the factory runs only on the first get(),
    // even if threads race.
    this.serviceProvider = DoubleCheck.provider(ServicesInjection_ServicesModule_ServiceFactory.create(servicesModuleParam));
  }

  @Override
  public Service service() {
    return serviceProvider.get();
  }

  public static final class Builder {
    public ServicesInjection.ServicesModule servicesModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder servicesModule(ServicesInjection.ServicesModule servicesModuleParam) {
      // A null argument is rejected here with NullPointerException, while build() separately
      // catches a setter that was never called.
      this.servicesModule = Objects.requireNonNull(servicesModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = Objects.requireNonNull(applicationComponentParam);
      return this;
    }

    public ServicesInjection.Component build() {
      Preconditions.checkBuilderRequirement(servicesModule, ServicesInjection.ServicesModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerServicesInjection_Component(servicesModule, applicationComponent);
    }
  }
}
