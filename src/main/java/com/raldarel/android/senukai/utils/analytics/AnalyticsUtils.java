package com.raldarel.android.senukai.utils.analytics;

import com.google.android.gms.internal.gtm.zzfa;
import com.raldarel.android.senukai.utils.Joiner;

import j3.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import k3.b_2;
import k3.c_2;

public class AnalyticsUtils {

    /**
     * For example, ("Product details", "Drill") gives "Product details - Drill". A null argument
     * appears as the text "null".
     */
    public static String concatValue(String first, String second) {
        return first + " - " + second;
    }

    /**
     * Two plain strings bind to the overload above. This one handles zero or several extras. With
     * none, first is returned unchanged.
     */
    public static String concatValue(String first, String... others) {
        if (others == null || others.length == 0) {
            return first;
        } else {
            return first + " - " + Joiner.on(", ").join(others);
        }
    }

    public static Map<String, String> createAction(k3.a_2 product, b_2 action) {
        f_2 purchaseBuilder = new f_2().a(product);
        purchaseBuilder.b = action;
        return purchaseBuilder.b();
    }

    public static Map<String, String> createAction(List<k3.a_2> products, b_2 action) {
        f_2 purchaseBuilder = new f_2();
        purchaseBuilder.b = action;
        if (products != null) {
            for (k3.a_2 product : products) {
                purchaseBuilder.a(product);
            }
        }

        return purchaseBuilder.b();
    }

    /**
     * Writes the position into the caller's product under "ps". The product passed in is changed.
     */
    public static Map<String, String> createClickAction(k3.a_2 product, String list, int position) {
        product.a.put("ps", Integer.toString(position));
        f_2 hitBuilder = (f_2) new f_2().a(product);
        b_2 action = new b_2("click");
        action.a.put("&pal", list);
        hitBuilder.b = action;
        return hitBuilder.b();
    }

    /**
     * Every product goes under the same list name. Null products are logged and skipped, and a
     * null products list yields a hit with no impressions.
     */
    public static Map<String, String> createImpressionAction(List<k3.a_2> products, String list) {
        f_2 hitBuilder = new f_2();
        if (products != null) {
            for (k3.a_2 product : products) {
                if (product == null) {
                    zzfa.zze("product should be non-null");
                    continue;
                }
                // Impressions without a list name are grouped under an empty key
                String listName = list == null ? "" : list;
                if (!hitBuilder.c.containsKey(listName)) {
                    hitBuilder.c.put(listName, new ArrayList<>());
                }
                ((List) hitBuilder.c.get(listName)).add(product);
            }
        }
        return hitBuilder.b();
    }

    /**
     * The id is stored as a decimal string, for example 42 becomes "42".
     */
    public static k3.a_2 createProduct(long productId) {
        k3.a_2 product = new k3.a_2();
        String id = String.valueOf(productId);
        product.a.put("id", id);

        return product;
    }

    public static Map<String, String> createPromotion(String id, String name, String position) {
        c_2 promotion = new c_2();
        promotion.a.put("id", id);
        promotion.a.put("nm", name);
        promotion.a.put("ps", position);

        f_2 hitBuilder = new f_2();
        hitBuilder.d.add(promotion);

        return hitBuilder.b();
    }

    /**
     * Unlike createPromotion, this also sets a click action plus three hit fields. The last field
     * is the promotion name.
     */
    public static Map<String, String> createPromotionClick(String id, String name, String position) {
        c_2 promotion = new c_2();
        promotion.a.put("id", id);
        promotion.a.put("nm", name);
        promotion.a.put("ps", position);

        b_2 action = new b_2(
                "click");
        j3.c_2 hitBuilder = new j3.c_2();
        hitBuilder.d.add(promotion);
        hitBuilder.b = action;
        hitBuilder.a.put("&ec", "Promotions");
        hitBuilder.a.put("&ea", "Click");
        hitBuilder.a.put("&el", name);

        return hitBuilder.b();
    }
}
