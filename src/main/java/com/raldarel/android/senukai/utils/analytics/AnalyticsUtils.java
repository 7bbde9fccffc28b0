/*
 * Builds Google Analytics hit parameter maps for products, impressions and promotions, plus
 * helpers that join label parts with " - ". Each builder method creates a fresh HitBuilders
 * builder, adds the ecommerce data and returns build(), leaving sending to the caller.
 */
package com.raldarel.android.senukai.utils.analytics;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import com.raldarel.android.senukai.utils.Joiner;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class AnalyticsUtils {

    /**
     * Java picks this form over the varargs one for exactly two strings, so "Tools" and "drill"
     * give "Tools - drill"; a null part becomes the text "null".
     */
    public static String concatValue(String first, String second) {
        return first + " - " + second;
    }

    /**
     * With no extra parts, first is returned unchanged. Otherwise the remaining parts are joined
     * through Joiner with ", " after a single " - ", so "A", "B", "C" gives "A - B, C".
     */
    public static String concatValue(String first, String... others) {
        if (others == null || others.length == 0) {
            return first;
        } else {
            return first + " - " + Joiner.on(", ").join(others);
        }
    }

    public static Map<String, String> createAction(Product product, ProductAction action) {
        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder().addProduct(product);
        purchaseBuilder.setProductAction(action);
        return purchaseBuilder.build();
    }

    /**
     * A null list yields a hit with the action but no products.
     */
    public static Map<String, String> createAction(List<Product> products, ProductAction action) {
        HitBuilders.ScreenViewBuilder purchaseBuilder = new HitBuilders.ScreenViewBuilder();
        purchaseBuilder.setProductAction(action);
        if (products != null) {
            for (Product product : products) {
                purchaseBuilder.addProduct(product);
            }
        }

        return purchaseBuilder.build();
    }

    /**
     * Sets the position on the passed product itself, so the caller's object keeps that position
     * afterwards.
     */
    public static Map<String, String> createClickAction(Product product, String list, int position) {
        product.setPosition(position);
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder().addProduct(product);
        ProductAction action = new ProductAction("click");
        action.setProductActionList(list);
        hitBuilder.setProductAction(action);
        return hitBuilder.build();
    }

    /**
     * Null products are logged as a warning and skipped rather than added.
     */
    public static Map<String, String> createImpressionAction(List<Product> products, String list) {
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
        if (products != null) {
            for (Product product : products) {
                if (product == null) {
                    Timber.w("product should be non-null");
                    continue;
                }
                // Impressions without a list name are grouped under an empty key
                String listName = list == null ? "" : list;
                hitBuilder.addImpression(product, listName);
            }
        }
        return hitBuilder.build();
    }

    /**
     * The product carries only the id as a decimal string, so 42 becomes "42".
     */
    public static Product createProduct(long productId) {
        Product product = new Product();
        String id = String.valueOf(productId);
        product.setId(id);

        return product;
    }

    public static Map<String, String> createPromotion(String id, String name, String position) {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setName(name);
        promotion.setPosition(position);

        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
        hitBuilder.addPromotion(promotion);

        return hitBuilder.build();
    }

    /**
     * Unlike createPromotion, this builds an event hit with promotion action click, category
     * "Promotions", action "Click", and the promotion name as label.
     */
    public static Map<String, String> createPromotionClick(String id, String name, String position) {
        Promotion promotion = new Promotion();
        promotion.setId(id);
        promotion.setName(name);
        promotion.setPosition(position);

        HitBuilders.EventBuilder hitBuilder = new HitBuilders.EventBuilder();
        hitBuilder.addPromotion(promotion);
        hitBuilder.setPromotionAction(Promotion.ACTION_CLICK);
        hitBuilder.setCategory("Promotions");
        hitBuilder.setAction("Click");
        hitBuilder.setLabel(name);

        return hitBuilder.build();
    }
}
