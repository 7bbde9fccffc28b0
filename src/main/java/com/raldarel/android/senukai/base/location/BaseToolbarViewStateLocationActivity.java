/*
 * Ties location updates to the activity's resumed period: onResume asks the permission helper for
 * fine location and, on grant, tells the presenter, registers a local receiver and binds
 * LocationUpdateService, while onPause undoes both. Locations broadcast by that service reach
 * setLocation, which forwards them to the presenter and stores them in the view state. Once the
 * presenter accepts a non-null location, updates stop until the next start.
 */
package com.raldarel.android.senukai.base.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseToolbarViewStateLocationActivity<V extends LocationView, P extends LocationPresenter<V>>
    extends BaseToolbarViewStateActivity<V, P> implements LocationView {

  /**
   * Request code matched in onActivityResult; a RESULT_OK reply carrying this code restarts
   * updates.
   */
  private static final int REQUEST_LOCATION_ENABLE = 1001;
  /**
   * This action and the extra key must match the strings LocationUpdateService uses when it
   * broadcasts, or the receiver never fires.
   */
  private static final String ACTION_LOCATION_UPDATED =
      "com.raldarel.android.senukai.LOCATION_UPDATED";
  private static final String EXTRA_LOCATION =
      "extra.location";
  /**
   * When true, the permission request runs on every start; when false, startLocationUpdates goes
   * ahead only if fine location is already granted.
   */
  public boolean requestLocationPermission = true;

  /**
   * Set when bindService succeeds and cleared only by stopLocationUpdates. It lets stopLocationUpdates
   * skip unbindService when nothing is bound, since unbinding an unbound connection throws
   * IllegalArgumentException.
   */
  public boolean bound = false;
  public final ServiceConnection serviceConnection = new ServiceConnection() {
    @Override public void onServiceConnected(ComponentName name, IBinder service) {
      bound = true;
    }

    @Override public void onServiceDisconnected(ComponentName name) {
      // The binding stays in place until unbindService, so bound is left set.
    }
  };

  public final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Intents without the location extra are ignored, so setLocation is not called for them.
      if (intent.hasExtra(EXTRA_LOCATION)) {
        setLocation((Location) intent.getParcelableExtra(EXTRA_LOCATION));
      }
    }
  };

  private void registerLocationReceiver() {
    LocalBroadcastManager.getInstance(getApplicationContext())
        .registerReceiver(locationReceiver, new IntentFilter(ACTION_LOCATION_UPDATED));
  }

  private void startLocationUpdates() {
    // The condition reduces to requestLocationPermission || hasPermission; for example, with the
    // flag false and permission missing, nothing starts.
    if (requestLocationPermission || (!requestLocationPermission
        && getPermissionHelper().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION))) {
      getPermissionHelper().requestLocationPermission(
          new PermissionHelper.SinglePermissionRequestListener() {
            @Override public void onResult(int result) {
              // Only PERMISSION_GRANTED is handled; any other result leaves the receiver
              // unregistered and nothing bound.
              switch (result) {
                case PackageManager.PERMISSION_GRANTED:
                  presenter.onLocationPermisionGranted();
                  registerLocationReceiver();
                  // BIND_AUTO_CREATE creates the service if it is not running, and its onCreate
                  // then connects the location client.
                  bound = bindService(new Intent(BaseToolbarViewStateLocationActivity.this,
                      LocationUpdateService.class), serviceConnection, Context.BIND_AUTO_CREATE);
              }
            }

            @Override
            public boolean onShowPermissionRationale(PermissionHelper.RationaleCallbackListener listener) {
              presenter.onShowLocationPermissionRationale(listener);
              // Returning true reports the rationale as handled; the presenter shows it only while
              // a view is attached.
              return true;
            }
          });
    }
  }

  private void stopLocationUpdates() {
    // Runs on every pause and after the first accepted location, so it can be reached when nothing
    // is bound; the bound check covers that case.
    unregisterLocationReceiver();
    if (bound) {
      unbindService(serviceConnection);
      bound = false;
    }
  }

  private void unregisterLocationReceiver() {
    LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(locationReceiver);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == REQUEST_LOCATION_ENABLE) {
      if (resultCode == RESULT_OK) {
        startLocationUpdates();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override public void onPause() {
    // Stopping before super.onPause, and starting after super.onResume, keeps updates inside the
    // resumed window only.
    stopLocationUpdates();
    super.onPause();
  }

  @Override public void onResume() {
    super.onResume();
    startLocationUpdates();
  }

  @Override public void setLocation(Location location) {
    // For a non-null location the presenter dispatches it and returns true, so updates stop after
    // the first fix; a null location leaves them running.
    if (presenter.onLocationUpdate(location)) {
      stopLocationUpdates();
    }
    ((LocationViewState) getViewState()).setLocation(location);
  }

  public void setRequestLocationPermission(boolean requestLocationPermission) {
    this.requestLocationPermission = requestLocationPermission;
  }

  @Override public abstract void onNewViewStateInstance();
}
