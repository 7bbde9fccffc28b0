/*
 * Stand-in for Google Analytics' ecommerce Product (play-services-analytics is not served): the
 * product fields of an ecommerce hit, kept under the hit parameter names.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class Product {

  final Map<String, String> fields = new LinkedHashMap<>();

  public Product setId(String id) {
    fields.put("id", id);
    return this;
  }

  public Product setName(String name) {
    fields.put("nm", name);
    return this;
  }

  public Product setQuantity(int quantity) {
    fields.put("qt", Integer.toString(quantity));
    return this;
  }

  public Product setPrice(double price) {
    fields.put("pr", Double.toString(price));
    return this;
  }

  public Product setPosition(int position) {
    fields.put("ps", Integer.toString(position));
    return this;
  }

  /** The fields as hit parameters of the product at a 1-based position, e.g. "&pr1id". */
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
