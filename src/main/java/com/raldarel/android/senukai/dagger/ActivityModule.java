/*
 * Binds one host Activity into a dependency graph and builds the activity-level helpers from it.
 * The same Activity object is offered both as Activity and as Context, and a Dispatcher is created
 * through its factory method. That Dispatcher is passed, together with Prefs, AppRemoteConfig and
 * AnalyticsLogger, into the info panel manager and the banner presenter. BaseModule's bindings are
 * pulled in alongside.
 */
package com.raldarel.android.senukai.dagger;

import android.app.Activity;
import android.content.Context;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.infopanel.InfoPanelDisplayManager;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;

import dagger.Provides;

@dagger.Module(includes = {BaseModule.class})
public class ActivityModule {


    // Set once in the constructor; both the Activity and the Context binding hand back this same
    // object.
    public final Activity hostActivity;

    public ActivityModule(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    @Provides
    @PerActivity
    public Activity activity() {
        return hostActivity;
    }

    @Provides
    @PerActivity
    public Context provideContext() {
        return hostActivity;
    }

    @Provides
    @PerActivity
    public Dispatcher provideDispatcher() {
        return Dispatcher.newInstance();
    }

    @Provides
    @PerActivity
    public InfoPanelDisplayManager provideInfoPanelDisplayManager(Dispatcher dispatcher, Prefs prefs, AppRemoteConfig appRemoteConfig, AnalyticsLogger analyticsLogger) {
        return new InfoPanelDisplayManager(dispatcher, prefs, appRemoteConfig, analyticsLogger);
    }

    @PerActivity
    @Provides
    public SmartNetBannerPresenter provideSmartNetBannerPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs, AppRemoteConfig appRemoteConfig) {
        return new SmartNetBannerPresenter(analyticsLogger, dispatcher, prefs, appRemoteConfig);
    }
}
