/*
 * Stand-in for Google Analytics' entry point (play-services-analytics is not served): hands out
 * trackers that keep their hits in memory.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

  private static GoogleAnalytics instance;

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new GoogleAnalytics();
    }
    return instance;
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }
}
