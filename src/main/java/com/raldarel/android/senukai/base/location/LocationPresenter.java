/*
 * Presenter for location screens that turns permission and location events into dispatcher actions
 * and forwards rationale requests to the view.
 */
package com.raldarel.android.senukai.base.location;

import android.location.Location;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.PermissionHelper;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class LocationPresenter<V extends LocationView> extends BaseDispatchPresenter<V> {

  public LocationPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
    super(analyticsLogger, dispatcher);
  }

  public void onLocationPermisionGranted() {
    dispatcher.send(Action.create("action.notify.location.granted"));
  }

  /**
   * Returns true only for a non-null location, after sending it with the updated action; the
   * activity uses that result to stop updates.
   */
  public boolean onLocationUpdate(Location location) {
    if (location != null) {
      dispatcher.send(Action.create("action.notify.location.updated", location));
      return true;
    }
    return false;
  }

  public void onShowLocationPermissionRationale(PermissionHelper.RationaleCallbackListener listener) {
    // Without an attached view the rationale is skipped and the listener is never called.
    if (isViewAttached()) {
      getView().showLocationPermissionRationale(listener);
    }
  }
}
