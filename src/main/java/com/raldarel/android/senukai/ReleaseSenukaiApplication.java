/*
 * Application subclass that, after the base class setup, plants a ReleaseTree for Timber logging
 * and starts AppsFlyer tracking with a lazily created conversion listener.
 */
package com.raldarel.android.senukai;

import com.appsflyer.AppsFlyerLib;
import com.raldarel.android.senukai.ui.SenukaiApplication;

import timber.log.Timber;

public class ReleaseSenukaiApplication extends SenukaiApplication {

  public ReleaseAppsFlyerConversionListener conversionListener;

  /**
   * Created on first use and then reused, so the listener passed to init is the one kept in the
   * field.
   */
  private ReleaseAppsFlyerConversionListener getConversionListener() {
    if (conversionListener == null) {
      conversionListener = new ReleaseAppsFlyerConversionListener(getApplicationContext());
    }
    return conversionListener;
  }

  private void setUpAF() {
    AppsFlyerLib.getInstance()
        .init("YOUR_APPSFLYER_DEV_KEY", getConversionListener(), getApplicationContext());
    AppsFlyerLib.getInstance().startTracking(this);
  }

  @Override public void onCreate() {
    // super.onCreate runs first, so the base class setup finishes before logging and tracking
    // start.
    super.onCreate();
    // Plant the release logging tree
    Timber.plant(new ReleaseTree());
    setUpAF();
  }
}
