package com.raldarel.android.core.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.BindsInstance;
import dagger.Subcomponent;

/**
 * One view model's graph: the screen's SavedStateHandle and the view models the app builds.
 */
@Subcomponent(modules = {ViewModelModule.class})
public interface ViewModelComponent {

    Map<Class<?>, Provider<ViewModel>> viewModels();

    @Subcomponent.Factory
    interface Factory {
        ViewModelComponent create(@BindsInstance SavedStateHandle handle);
    }
}
