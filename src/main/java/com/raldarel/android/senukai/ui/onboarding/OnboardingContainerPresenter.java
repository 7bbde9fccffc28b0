/*
 * A presenter for the onboarding pager screen: it reacts to dispatcher actions from the bottom bar
 * and to the back key by moving between pages or ending onboarding. Skip, or forward on the last
 * page, clears the onboarding-required flag in Prefs and then asks the view to finish with an
 * animation from the tapped Point. Forward on an earlier page just advances one page. Every branch
 * first checks that a view is attached, so actions that arrive while detached are dropped.
 */
package com.raldarel.android.senukai.ui.onboarding;

import android.graphics.Point;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class OnboardingContainerPresenter extends BaseDispatchPresenter<OnboardingContainerView> {

  public final Prefs prefs;

  public OnboardingContainerPresenter(
      AnalyticsLogger analyticsLogger, Dispatcher dispatcher,
      Prefs prefs
  ) {
    super(analyticsLogger, dispatcher);
    this.prefs = prefs;
  }

  private boolean isLastStep() {
    // The last step is a position at or past count - 1. Example: with 4 screens, position 3 is
    // last. With 0 screens any position from -1 up counts as last.
    return isViewAttached() && (getView().getPosition() >= (getView().getScreenCount() - 1));
  }

  public void onBackPress() {
    if (isViewAttached()) {
      int currentItemPosition = getView().getPosition();
      // Back steps one page toward the start, and on the first page it closes the screen instead.
      if (currentItemPosition > 0) {
        getView().moveTo(currentItemPosition - 1);
      } else {
        getView().close();
      }
    }
  }

  @Override
  public void onDispatchAction(final Action action) {
    // super runs first, so the base class sees every action, including those ignored here.
    super.onDispatchAction(action);
    if (isViewAttached()) {
      switch (action.getType()) {
        case "action.onboarding.skip":
          // The flag is cleared before the view is told to finish.
          prefs.setOnboardingRequired(false);
          // The cast expects a Point as the action data, as OnboardingBottomBarPresenter sends.
          // Any other data type throws ClassCastException.
          getView().finishAnimated((Point) action.getData());
          break;
        case "action.onboarding.forward":
          if (isLastStep()) {
            prefs.setOnboardingRequired(false);
            getView().finishAnimated((Point) action.getData());
          } else {
            getView().moveToNext();
          }
          break;
        default:
          break;
      }
    }
  }
}
