/*
 * Stand-in for Google Analytics' Tracker (play-services-analytics is not served): keeps the values
 * set on it and every hit sent, each hit merged over those values, in memory; nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

  private final Map<String, String> values = new HashMap<>();
  public final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

  Tracker(String trackingId) {
    values.put("&tid", trackingId);
  }

  public synchronized void set(String key, String value) {
    values.put(key, value);
  }

  public synchronized void send(Map<String, String> params) {
    Map<String, String> hit = new HashMap<>(values);
    hit.putAll(params);
    sentHits.add(hit);
  }
}
