/*
 * Supplies a Context as a javax.inject Provider by asking the ActivityModule each time; the result
 * is the module's host Activity, so Context and Activity consumers receive the same object.
 */
package com.raldarel.android.senukai.dagger;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ProvideContextFactory implements Provider<Context> {
    public final ActivityModule module;

    public ActivityModule_ProvideContextFactory(ActivityModule module) {
        this.module = module;
    }

    @Override // inject.Provider
    public Context get() {
        return provideContext(this.module);
    }

    public static Context provideContext(ActivityModule instance) {
        // Rejects a null result with a NullPointerException carrying this message.
        return Objects.requireNonNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ProvideContextFactory create(ActivityModule module) {
        return new ActivityModule_ProvideContextFactory(module);
    }
}
