/*
 * Logs each of the four AppsFlyer conversion and attribution callbacks through Timber, successes
 * at info level and failures at warning level, placing the data or error message into the %s
 * placeholder.
 */
package com.raldarel.android.senukai;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

import timber.log.Timber;

/**
 * Receives AppsFlyer's install conversion and app-open attribution data in release builds and
 * logs it.
 */
public class ReleaseAppsFlyerConversionListener implements AppsFlyerConversionListener {
  public final Context context;

  public ReleaseAppsFlyerConversionListener(Context context) {
    this.context = context;
  }

  /**
   * The map is rendered by its own toString, so every key and value lands in one log line.
   */
  @Override public void onConversionDataSuccess(Map<String, Object> conversionData) {
    Timber.i("AppsFlyer conversion data: %s", conversionData);
  }

  @Override public void onConversionDataFail(String errorMessage) {
    Timber.w("AppsFlyer conversion data failed: %s", errorMessage);
  }

  @Override public void onAppOpenAttribution(Map<String, String> attributionData) {
    Timber.i("AppsFlyer attribution: %s", attributionData);
  }

  @Override public void onAttributionFailure(String errorMessage) {
    Timber.w("AppsFlyer attribution failed: %s", errorMessage);
  }
}
