package com.raldarel.android.core.di;

import dagger.Module;
import dagger.multibindings.Multibinds;

import java.util.Map;

import androidx.lifecycle.ViewModel;

/**
 * The view models the graph builds, each under its class: one {@code @Binds @IntoMap @ClassKey}
 * line a view model.
 */
@Module
public abstract class ViewModelModule {

    @Multibinds
    abstract Map<Class<?>, ViewModel> viewModels();
}
