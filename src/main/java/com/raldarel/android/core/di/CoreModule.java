package com.raldarel.android.core.di;

import dagger.Module;

/**
 * What the new version's classes need from outside themselves.
 */
@Module(subcomponents = {ViewModelComponent.class})
public abstract class CoreModule {
}
