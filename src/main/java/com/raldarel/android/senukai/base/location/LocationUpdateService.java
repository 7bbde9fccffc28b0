package com.raldarel.android.senukai.base.location;

import a4.g0_2;
import a4.l1_2;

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
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import c5.c0_2;
import c5.n_2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.g_2;
import com.google.android.gms.internal.location.i_2;
import com.google.android.gms.internal.location.k_2;
import com.google.android.gms.internal.location.l_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import l5.a_2;
import l5.b_2;

import x5.e_2;

/**
 * Bound service that builds and connects a location client in onCreate, then broadcasts fixes
 * locally to the binding activity.
 */
public class LocationUpdateService extends Service
    implements c_2.a_2, c_2.b_2, b_2 {

  /**
   * Stays null until onCreate assigns it. Every later use checks both for null and apiClient.k()
   * first.
   */
  public c_2 apiClient;

  /**
   * The binder has no methods. Binding only keeps the service alive for the activity.
   */
  public final IBinder binder = new LocationUpdateBinder();

  public static class LocationUpdateBinder extends Binder {
  }

  @Override public void onCreate() {
    super.onCreate();

    // Builds a client for the location API and connects it
    Context applicationContext = getApplicationContext();
    Set scopes = new HashSet<>();
    Set requiredScopes = new HashSet<>();
    ArrayMap optionalApiSettings = new ArrayMap<>();
    Map apis = new ArrayMap<>();
    y3.b_2 apiAvailability = y3.b_2.e;
    com.google.android.gms.common.api.a_2.a_3<y5.a_2, x5.a_2> signInClientBuilder = e_2.a;
    ArrayList<c_2.a_2> connectionCallbacks = new ArrayList<>();
    ArrayList<c_2.b_2> connectionFailedListeners = new ArrayList<>();
    Looper mainLooper = applicationContext.getMainLooper();
    String packageName = applicationContext.getPackageName();
    String contextClassName = applicationContext.getClass().getName();
    com.google.android.gms.common.api.a_2 locationApi = l5.c_2.a;
    g_2.k(locationApi, "Api must not be null");
    apis.put(locationApi, null);
    com.google.android.gms.common.api.a_2.e_2 baseClientBuilder = locationApi.a;
    g_2.k(baseClientBuilder, "Base client builder must not be null");
    List impliedScopes = baseClientBuilder.a(null);
    requiredScopes.addAll(impliedScopes);
    scopes.addAll(impliedScopes);
    g_2.k(this, "Listener must not be null");
    // The service registers itself as the connection listener and as the failure listener. Its
    // onConnected then drives startLocationUpdates.
    connectionCallbacks.add(this);
    g_2.k(this, "Listener must not be null");
    connectionFailedListeners.add(this);
    g_2.b(!apis.isEmpty(), "must call addApi() to add at least one API");
    x5.a_2 defaultSignInOptions = x5.a_2.d;
    com.google.android.gms.common.api.a_2<x5.a_2> signInApi = e_2.b;
    // Falls back to defaultSignInOptions unless apis holds options for signInApi.
    x5.a_2 signInOptions = apis.containsKey(signInApi) ? (x5.a_2) apis.get(signInApi) : defaultSignInOptions;
    c4.b_2 clientSettings = new c4.b_2(null, scopes, optionalApiSettings, 0, null, packageName,
        contextClassName, signInOptions);
    Map optionalApis = clientSettings.d;
    Map apiFlags = new ArrayMap<>();
    Map clients = new ArrayMap<>();
    ArrayList<l1_2> callbackWrappers = new ArrayList<>();
    Iterator iterator = apis.keySet().iterator();
    com.google.android.gms.common.api.a_2 signInApiInUse = null;
    // Builds one client per API. A second client answering true to c() throws
    // IllegalStateException naming both APIs.
    while (iterator.hasNext()) {
      com.google.android.gms.common.api.a_2 api = (com.google.android.gms.common.api.a_2) iterator.next();
      Object apiOptions = apis.get(api);
      boolean isOptional = optionalApis.get(api) != null;
      apiFlags.put(api, isOptional);
      l1_2 callbackWrapper = new l1_2(api, isOptional);
      callbackWrappers.add(callbackWrapper);
      com.google.android.gms.common.api.a_2.a_3 clientBuilder = api.a;
      Objects.requireNonNull(clientBuilder, "null reference");
      com.google.android.gms.common.api.a_2.f_2 builtClient = clientBuilder.c(applicationContext, mainLooper,
          clientSettings, apiOptions, callbackWrapper, callbackWrapper);
      clients.put(api.b, builtClient);
      if (builtClient.c()) {
        if (signInApiInUse != null) {
          String apiName = api.c;
          String otherApiName = signInApiInUse.c;
          int apiNameLength = String.valueOf(apiName).length();
          int otherApiNameLength = String.valueOf(otherApiName).length();
          // 21 is the length of " cannot be used with ". Names "A" and "B" give a capacity of 1 +
          // 21 + 1 = 23. A null name counts as "null", which is 4.
          throw new IllegalStateException(androidx.fragment.app.b_2.a(
              new StringBuilder(apiNameLength + 21 + otherApiNameLength), apiName, " cannot be used with ",
              otherApiName));
        }
        signInApiInUse = api;
      }
    }
    if (signInApiInUse != null) {
      g_2.n(true,
          "Must not set an account in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead",
          signInApiInUse.c);
      // scopes and requiredScopes were filled from the same impliedScopes, so they match here.
      g_2.n(scopes.equals(requiredScopes),
          "Must not set scopes in GoogleApiClient.Builder when using %s. Set account in GoogleSignInOptions.Builder instead.",
          signInApiInUse.c);
    }
    int signInMode = g0_2.q(clients.values(), true);
    c_2 newClient = new g0_2(applicationContext, new ReentrantLock(), mainLooper, clientSettings, apiAvailability,
        signInClientBuilder, apiFlags, connectionCallbacks, connectionFailedListeners, clients, -1, signInMode,
        callbackWrappers);
    Set<c_2> allClients = c_2.a;
    // The shared set is guarded by its own lock while the new client is added.
    synchronized (allClients) {
      allClients.add(newClient);
    }
    apiClient = newClient;
    // Connecting leads to onConnected, which calls startLocationUpdates.
    newClient.a();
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
    if (apiClient != null && apiClient.k()) {
      LocationRequest locationRequest = new LocationRequest();
      locationRequest.s = true;
      locationRequest.d = 100;
      LocationRequest.y1(10000L);
      locationRequest.l = 10000L;
      // Worked number: one sixth of the interval is 10000 / 6.0 = 1666.67, truncated to 1666.
      if (!locationRequest.n) {
        locationRequest.m = (long) ((double) 10000L / 6.0D);
      }

      LocationRequest.y1(5000L);
      locationRequest.n = true;
      // Replaces any derived value with an explicit 5000, and n marks it as set.
      locationRequest.m = 5000L;

      LocationSettingsRequest.a_2 builder = new LocationSettingsRequest.a_2();
      builder.a.add(locationRequest);

      n_2 settingsApi = l5.c_2.c;
      Location lastLocation = null;
      LocationSettingsRequest settingsRequest = new LocationSettingsRequest(builder.a, false, false, null);
      Objects.requireNonNull(settingsApi);
      // The settings check starts first. Continuous updates are requested only from its callback
      // below.
      BasePendingResult result = apiClient.f(new i_2(apiClient, settingsRequest));

      a_2 fusedLocationApi = l5.c_2.b;
      Objects.requireNonNull((c0_2) fusedLocationApi);
      g_2.b(apiClient != null, "GoogleApiClient parameter is required.");
      com.google.android.gms.internal.location.g_2 locationClient = apiClient.h(l5.c_2.d);
      g_2.m(locationClient != null,
          "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
      Context context = apiClient.i();
      // The attribution tag is only available from API 30 on
      String attributionTag;
      if (Build.VERSION.SDK_INT >= 30 && context != null) {
        try {
          attributionTag = (String) Context.class.getMethod("getAttributionTag").invoke(context);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
          // Any reflection failure falls back to a null tag, the same as below API 30.
          attributionTag = null;
        }
      } else {
        attributionTag = null;
      }
      try {
        // Any exception leaves lastLocation null. broadcastLocation drops null, so nothing is
        // sent.
        lastLocation = locationClient.O(attributionTag);
      } catch (Exception e) {
      }

      // The last known fix goes out before the settings result arrives. A non-null one usually
      // ends the activity's updates straight away.
      onLocationChanged(lastLocation);

      result.setResultCallback((z3.g_2<LocationSettingsResult>) locationSettingsResult -> {
        // Continuous updates are requested only for status code 0, and only while the client still
        // passes the check used at the start.
        if (locationSettingsResult.d.l == 0) {
          if (apiClient != null && apiClient.k()) {
            a_2 updatesApi = l5.c_2.b;
            Objects.requireNonNull((c0_2) updatesApi);
            g_2.k(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            apiClient.g(new k_2(apiClient, locationRequest, this));
          }
        }
      });
    }
  }

  @Override public void onConnected(@Nullable Bundle bundle) {
    startLocationUpdates();
  }

  @Override public void onConnectionSuspended(int i) {

  }

  @Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

  }

  @Override public void onLocationChanged(Location location) {
    broadcastLocation(location);
  }

  /**
   * Teardown is skipped when apiClient is null or fails apiClient.k(). Otherwise updates for this
   * listener are removed before e() and before both listener registrations are dropped.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    if (apiClient != null && apiClient.k()) {
      a_2 fusedLocationApi = l5.c_2.b;
      Objects.requireNonNull((c0_2) fusedLocationApi);
      apiClient.g(new l_2(apiClient, this));
      apiClient.e();
      apiClient.n(this);
      apiClient.o(this);
    }
  }
}
