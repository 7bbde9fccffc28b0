/*
 * Stand-in for Google Analytics' HitBuilders (play-services-analytics is not served): builds the
 * parameter map of a hit, with its ecommerce action and products.
 */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

  /**
   * Unlike the public HitBuilder, this stub has no setters for custom dimensions, custom metrics,
   * a new session or non-interaction, so a hit holds only what set and the ecommerce calls put in
   * it.
   */
  public static class HitBuilder<T extends HitBuilder> {
    private final Map<String, String> params = new HashMap<>();
    private final List<Product> products = new ArrayList<>();
    private ProductAction productAction;
    private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
    private final List<Promotion> promotions = new ArrayList<>();
    private String promotionAction;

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

    /** Adds a product shown in the named list ("&il1nm" and "&il1pi1id"...). */
    @SuppressWarnings("unchecked")
    public T addImpression(Product product, String impressionList) {
      if (!impressions.containsKey(impressionList)) {
        impressions.put(impressionList, new ArrayList<>());
      }
      impressions.get(impressionList).add(product);
      return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addPromotion(Promotion promotion) {
      promotions.add(promotion);
      return (T) this;
    }

    /** The action on the hit's promotions ("&promoa"), e.g. Promotion.ACTION_CLICK. */
    @SuppressWarnings("unchecked")
    public T setPromotionAction(String action) {
      promotionAction = action;
      return (T) this;
    }

    public Map<String, String> build() {
      Map<String, String> hit = new HashMap<>(params);
      int list = 1;
      for (Map.Entry<String, List<Product>> entry : impressions.entrySet()) {
        hit.put("&il" + list + "nm", entry.getKey());
        for (int i = 0; i < entry.getValue().size(); i++) {
          hit.putAll(entry.getValue().get(i).build("&il" + list + "pi" + (i + 1)));
        }
        list++;
      }
      for (int i = 0; i < promotions.size(); i++) {
        hit.putAll(promotions.get(i).build("&promo" + (i + 1)));
      }
      if (promotionAction != null) {
        hit.put("&promoa", promotionAction);
      }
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

  /**
   * The public EventBuilder also has setValue for an event value, which this stub lacks: only
   * category, action and label can be set here.
   */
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
