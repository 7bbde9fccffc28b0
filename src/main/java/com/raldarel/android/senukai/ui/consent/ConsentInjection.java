/*
 * Declares the consent screen's injection graph: a per-activity component that depends on the
 * application component for shared services and uses the activity module plus a module that builds
 * the presenter.
 */
package com.raldarel.android.senukai.ui.consent;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import dagger.Provides;

public class ConsentInjection
{

  @dagger.Component(dependencies = ApplicationComponent.class,
      modules = {ActivityModule.class, ConsentModule.class})
  @PerActivity
  public interface Component
      extends BaseActivityComponent
  {
    void inject(ConsentActivity target);
  }

  @dagger.Module
  public static class ConsentModule
  {

    /**
     * Scoped per activity, so one component hands out a single presenter; its three inputs come
     * through the application component.
     */
    @PerActivity
    @Provides
    public ConsentPresenter provideConsentPresenter(AnalyticsLogger logger,
                                                    UserRepository userRepository,
                                                    Features features)
    {
      return new ConsentPresenter(logger, userRepository, features);
    }
  }
}
