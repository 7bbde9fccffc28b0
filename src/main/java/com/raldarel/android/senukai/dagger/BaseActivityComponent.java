package com.raldarel.android.senukai.dagger;

import android.app.Activity;

import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;

import dagger.Component;

/**
 * Activity-scoped dagger Component.
 * Includes dependencies from an {@link ApplicationComponent} instance as well as dependencies from
 * the {@link ActivityModule}.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class}
)
public interface BaseActivityComponent {

    //Exposed dependencies from activity scope
    Activity activity();

    // Exposed so components depending on this one can obtain the Dispatcher.
    Dispatcher dispatcher();

    //View injectors
    void inject(InfoStateView stateView);

    // Fills the injectable fields of a SmartNetBanner that the graph does not construct itself.
    void inject(SmartNetBanner smartNetBanner);

}
