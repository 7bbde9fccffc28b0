package com.raldarel.android.senukai.base.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/**
 * Bound service that builds and connects a location client in onCreate, then broadcasts fixes
 * locally to the binding activity.
 */
public class LocationUpdateService extends Service
    implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener {

  /**
   * Stays null until onCreate assigns it. Every later use checks for null first, and every use
   * except the disconnect in onDestroy also checks apiClient.isConnected().
   */
  public GoogleApiClient apiClient;

  /**
   * The binder has no methods. Binding only keeps the service alive for the activity.
   */
  public final IBinder binder = new LocationUpdateBinder();

  public static class LocationUpdateBinder extends Binder {
  }

  @Override public void onCreate() {
    super.onCreate();

    // Builds a client for the location API and connects it. The service registers itself as the
    // connection listener and as the failure listener. Its onConnected then drives
    // startLocationUpdates.
    apiClient = new GoogleApiClient.Builder(getApplicationContext())
        .addApi(LocationServices.API)
        .addConnectionCallbacks(this)
        .addOnConnectionFailedListener(this)
        .build();
    apiClient.connect();
  }

  @Nullable @Override public IBinder onBind(Intent intent) {
    return binder;
  }

  private void broadcastLocation(Location location) {
    // Null fixes are never broadcast. The action and extra literals must match the activity's
    // constants.
    if (location != null) {
      LocalBroadcastManager.getInstance(getApplicationContext())
          .sendBroadcast(new Intent("com.raldarel.android.senukai.LOCATION_UPDATED").putExtra(
              "extra.location", location));
    }
  }

  private void startLocationUpdates() {
    if (apiClient != null && apiClient.isConnected()) {
      // High accuracy every 10 s, and never more often than every 5 s.
      LocationRequest locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
          .setMinUpdateIntervalMillis(5000L)
          .build();
      LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
          .addLocationRequest(locationRequest)
          .build();
      // The settings check starts first. Continuous updates are requested only from its callback
      // below.
      PendingResult<LocationSettingsResult> result =
          LocationServices.SettingsApi.checkLocationSettings(apiClient, settingsRequest);

      Location lastLocation = null;
      try {
        // Any exception leaves lastLocation null. broadcastLocation drops null, so nothing is
        // sent.
        lastLocation = LocationServices.FusedLocationApi.getLastLocation(apiClient);
      } catch (Exception e) {
      }

      // The last known fix goes out before the settings result arrives. A non-null one usually
      // ends the activity's updates straight away.
      onLocationChanged(lastLocation);

      result.setResultCallback(locationSettingsResult -> {
        // Continuous updates are requested only for status code 0, and only while the client still
        // passes the check used at the start.
        if (locationSettingsResult.getStatus().getStatusCode() == 0) {
          if (apiClient != null && apiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, locationRequest, this);
          }
        }
      });
    }
  }

  @Override public void onConnected(@Nullable Bundle bundle) {
    startLocationUpdates();
  }

  @Override public void onConnectionSuspended(int cause) {

  }

  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override public void onLocationChanged(Location location) {
    broadcastLocation(location);
  }

  /**
   * Teardown is skipped when apiClient is null. If connected, updates for this listener are
   * removed first. The client is then disconnected, even mid-connect, and both listener
   * registrations are dropped.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (apiClient != null) {
      if (apiClient.isConnected()) {
        LocationServices.FusedLocationApi.removeLocationUpdates(apiClient, this);
      }
      apiClient.disconnect();
      apiClient.unregisterConnectionCallbacks(this);
      apiClient.unregisterConnectionFailedListener(this);
    }
  }
}
