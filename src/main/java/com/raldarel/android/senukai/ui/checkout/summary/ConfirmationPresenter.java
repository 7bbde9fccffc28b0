/*
 * Presenter for the confirmation screen that controls when the rating dialog appears. Attaching a
 * view schedules the dialog two seconds later when the rating feature is enabled. Detaching
 * cancels a pending schedule and dismisses a dialog that is already shown.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.os.Handler;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import javax.inject.Inject;

public class ConfirmationPresenter extends BasePresenter<ConfirmationView> {

  /**
   * A single shared instance, so removeCallbacks in detachView matches what attachView posted.
   */
  public final Runnable ratingRunnable = this::showRatingDialog;
  public final Features features;
  public final Handler handler;

  @Inject public ConfirmationPresenter(AnalyticsLogger analyticsLogger, Features features) {
    super(analyticsLogger);
    this.features = features;
    // The no-argument Handler binds to the looper of the thread that constructs it, so the
    // presenter must be built on a thread that has a looper.
    this.handler = new Handler();
  }

  private void showRatingDialog() {
    if (isViewAttached()) {
      getView().showRatingDialog();
    }
  }

  @Override public void detachView(boolean retainInstance) {
    if (handler != null) {
      handler.removeCallbacks(ratingRunnable);
    }
    // The dismissal runs before the base detach, while the view can still be reached.
    if (isViewAttached()) {
      getView().dismissRatingDialog();
    }
    super.detachView(retainInstance);
  }

  @Override public void attachView(ConfirmationView view) {
    super.attachView(view);
    if (handler != null && features.hasFeature("rating")) {
      handler.postDelayed(ratingRunnable, 2000);
    }
  }
}
