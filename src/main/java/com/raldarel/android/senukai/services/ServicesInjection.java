/*
 * Dagger setup that builds one component per service, scoped PerService and depending on
 * ApplicationComponent. ServicesModule keeps the Service it is given and provides it, so code
 * built from Component receives that same instance.
 */
package com.raldarel.android.senukai.services;

import android.app.Service;

import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.PerService;

import dagger.Provides;

/**
 * Dagger wiring for the app's services: a component per service, over the application component.
 */
public class ServicesInjection {

    @dagger.Module
    public static class ServicesModule {
        public final Service service;

        public ServicesModule(Service service) {
            this.service = service;
        }

        @Provides
        @PerService
        public Service service() {
            // Returns the instance passed to the constructor; Dagger rejects null here.
            return service;
        }
    }

    @PerService
    @dagger.Component(dependencies = ApplicationComponent.class, modules = ServicesModule.class)
    public interface Component {
        /**
         * Exposes the Service held by ServicesModule.
         */
        Service service();
    }
}
