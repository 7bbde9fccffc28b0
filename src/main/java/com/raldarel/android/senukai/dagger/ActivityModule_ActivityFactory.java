/*
 * Supplies the host Activity of an ActivityModule as a javax.inject Provider, sending each get()
 * through the static method to the module's activity() method.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Activity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActivityModule_ActivityFactory implements Provider<Activity> {
    public final ActivityModule module;

    public ActivityModule_ActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override // inject.Provider
    public Activity get() {
        return activity(this.module);
    }

    public static Activity activity(ActivityModule instance) {
        // A null Activity, for example when the module was built with null, fails here with a
        // NullPointerException instead of being handed on.
        return Objects.requireNonNull(instance.activity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ActivityModule_ActivityFactory create(ActivityModule module) {
        return new ActivityModule_ActivityFactory(module);
    }
}
