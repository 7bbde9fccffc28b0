package com.raldarel.android.core.di;

import android.app.Application;

/**
 * Creates the new version's graph; Kotlin code reaches the generated component through here.
 */
public final class CoreGraphFactory {

    private CoreGraphFactory() {
    }

    public static CoreComponent create(Application application) {
        return DaggerCoreComponent.factory().create(application);
    }
}
