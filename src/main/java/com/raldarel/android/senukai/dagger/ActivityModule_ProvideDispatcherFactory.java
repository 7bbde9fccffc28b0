/*
 * Wraps the ActivityModule's Dispatcher binding in a javax.inject Provider; both get() and the
 * static provideDispatcher end in the module method.
 */
package com.raldarel.android.senukai.dagger;

import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideDispatcherFactory implements Provider<Dispatcher> {
    public final ActivityModule module;

    public ActivityModule_ProvideDispatcherFactory(ActivityModule module) {
        this.module = module;
    }

    @Override // inject.Provider
    public Dispatcher get() {
        // This class keeps no instance, so each get() calls the module method again; any reuse has
        // to come from whatever wraps this Provider.
        return provideDispatcher(this.module);
    }

    public static Dispatcher provideDispatcher(ActivityModule instance) {
        return Objects.requireNonNull(instance.provideDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideDispatcherFactory create(ActivityModule module) {
        return new ActivityModule_ProvideDispatcherFactory(module);
    }
}
