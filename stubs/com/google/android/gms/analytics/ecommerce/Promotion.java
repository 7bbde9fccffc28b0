/*
 * Stand-in for Google Analytics' ecommerce Promotion (play-services-analytics is not served): the
 * promotion fields of an ecommerce hit, kept under the hit parameter names.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Promotion {

  public static final String ACTION_CLICK = "click";

  final Map<String, String> fields = new LinkedHashMap<>();

  public Promotion setId(String id) {
    fields.put("id", id);
    return this;
  }

  public Promotion setName(String name) {
    fields.put("nm", name);
    return this;
  }

  public Promotion setPosition(String position) {
    fields.put("ps", position);
    return this;
  }

  /** The fields as hit parameters of the promotion at a 1-based position, e.g. "&promo1id". */
  public Map<String, String> build(String prefix) {
    Map<String, String> out = new LinkedHashMap<>();
    for (Map.Entry<String, String> e : fields.entrySet()) {
      if (e.getValue() != null) {
        out.put(prefix + e.getKey(), e.getValue());
      }
    }
    return out;
  }
}
