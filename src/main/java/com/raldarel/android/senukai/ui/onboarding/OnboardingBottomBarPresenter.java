/*
 * A presenter for the bottom bar that turns next and skip taps into dispatcher actions carrying
 * the tap's Point. OnboardingContainerPresenter receives these actions and either moves through
 * the pages or ends onboarding.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.graphics.Point;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class OnboardingBottomBarPresenter extends BaseDispatchPresenter<OnboardingBottomBarView> {

  public OnboardingBottomBarPresenter(
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      Prefs prefs
  ) {
    super(analyticsLogger, dispatcher);
  }

  public void next(Point actionLocation) {
    // These type strings must match the case labels in
    // OnboardingContainerPresenter.onDispatchAction, or the action is ignored there.
    dispatcher.send(Action.create("action.onboarding.forward", actionLocation));
  }

  public void skip(Point actionLocation) {
    dispatcher.send(Action.create("action.onboarding.skip", actionLocation));
  }
}
