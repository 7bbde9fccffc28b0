/*
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served): builds the
 * parameter map of a hit, with its ecommerce action and products.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

  public static class HitBuilder<T extends HitBuilder> {
    private final Map<String, String> params = new HashMap<>();
    private final List<Product> products = new ArrayList<>();
    private ProductAction productAction;

    @SuppressWarnings("unchecked")
    public T set(String name, String value) {
      params.put(name, value);
      return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setProductAction(ProductAction action) {
      productAction = action;
      return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addProduct(Product product) {
      products.add(product);
      return (T) this;
    }

    public Map<String, String> build() {
      Map<String, String> hit = new HashMap<>(params);
      if (productAction != null) {
        hit.putAll(productAction.build());
      }
      for (int i = 0; i < products.size(); i++) {
        hit.putAll(products.get(i).build("&pr" + (i + 1)));
      }
      return hit;
    }
  }

  public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
    public ScreenViewBuilder() {
      set("&t", "screenview");
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder() {
      set("&t", "event");
    }

    public EventBuilder(String category, String action) {
      this();
      setCategory(category);
      setAction(action);
    }

    public EventBuilder setCategory(String category) {
      return set("&ec", category);
    }

    public EventBuilder setAction(String action) {
      return set("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return set("&el", label);
    }
  }
}
