/*
 * Stand-in for Google Analytics' ecommerce ProductAction (play-services-analytics is not served):
 * the action of an ecommerce hit ("purchase", "checkout") with its transaction fields.
 */
package com.google.android.gms.analytics.ecommerce;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAction {

  /**
   * Only the checkout and purchase actions are defined in this stub; the public class also defines
   * others, such as add, detail and refund.
   */
  public static final String ACTION_CHECKOUT = "checkout";
  public static final String ACTION_PURCHASE = "purchase";

  final Map<String, String> fields = new LinkedHashMap<>();

  public ProductAction(String action) {
    fields.put("&pa", action);
  }

  public ProductAction setTransactionId(String id) {
    fields.put("&ti", id);
    return this;
  }

  public ProductAction setTransactionAffiliation(String affiliation) {
    fields.put("&ta", affiliation);
    return this;
  }

  public ProductAction setTransactionRevenue(double revenue) {
    fields.put("&tr", Double.toString(revenue));
    return this;
  }

  public ProductAction setTransactionTax(double tax) {
    fields.put("&tt", Double.toString(tax));
    return this;
  }

  public ProductAction setTransactionShipping(double shipping) {
    fields.put("&ts", Double.toString(shipping));
    return this;
  }

  public ProductAction setCheckoutStep(int step) {
    fields.put("&cos", Integer.toString(step));
    return this;
  }

  public ProductAction setProductActionList(String list) {
    fields.put("&pal", list);
    return this;
  }

  public Map<String, String> build() {
    return new LinkedHashMap<>(fields);
  }
}
