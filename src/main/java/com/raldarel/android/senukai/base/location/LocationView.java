/*
 * View contract for location screens: receive a location and show the permission rationale,
 * passing on the listener the permission helper supplied.
 */
package com.raldarel.android.senukai.base.location;

import android.location.Location;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.utils.PermissionHelper;

public interface LocationView extends BaseMvpView {

  void setLocation(Location location);

  void showLocationPermissionRationale(PermissionHelper.RationaleCallbackListener listener);
}
