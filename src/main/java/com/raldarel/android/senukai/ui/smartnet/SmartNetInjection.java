/*
 * Declares the SmartNet screen's dependency setup: a module that builds the presenter from four
 * application-level services, and a per-activity component that depends on the application
 * component and injects the activity.
 */
package com.raldarel.android.senukai.ui.smartnet;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.SmartNetRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class SmartNetInjection {

  @dagger.Module
  public static class SmartNetModule {
    /**
     * Scoped per activity, so one component yields one presenter however many times it is
     * requested.
     */
    @PerActivity
    @Provides
    public SmartNetPresenter provideSmartNetPresenter(AnalyticsLogger analyticsLogger, Prefs prefs,
        SmartNetRepository repository, Features features) {
      return new SmartNetPresenter(analyticsLogger, prefs, repository, features);
    }
  }

  /**
   * The application component dependency supplies the logger, prefs, repository and features that
   * the module method needs.
   */
  @dagger.Component(dependencies = {ApplicationComponent.class}, modules = {
      ActivityModule.class, SmartNetModule.class
  })
  @PerActivity
  public interface Component extends BaseActivityComponent {
    void inject(SmartNetActivity activity);
  }
}
