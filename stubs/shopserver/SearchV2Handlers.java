/*
 * Stand-in for the shop's backend (NOT the real server): the new version's search suggestions.
 *   GET /v2/search/suggest.json   q -> {"keywords": [word], "keywords_type": "f[s]", "products": [{"name",
 *                                 "product_id", "image_url", "price", "store_name"}], "stores": [{"id",
 *                                 "title", "images", "image_urls", "quantity", "logo_url", "cashback",
 *                                 "shop_name"}]}: the words of the matching products' names that start
 *                                 with the text, up to five matching products, and the shops that stock
 *                                 them with the number they stock; all empty for a blank text.
 * The barcode look-up is the old scanner's GET /v1/scanner.json (SearchHandlers).
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import shopserver.Store.Product;
import shopserver.Store.Shop;
import shopserver.Store.Variant;

final class SearchV2Handlers {
  private SearchV2Handlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/search/suggest.json", req -> {
      String q = req.param("q");
      Set<String> keywords = new LinkedHashSet<>();
      List<Object> products = new ArrayList<>();
      Map<Long, Integer> stocked = new TreeMap<>();
      if (q != null && !q.isBlank()) {
        String fq = Store.fold(q.trim());
        for (Product p : s.products.values()) {
          if (!s.matchesText(p, q)) continue;
          for (String w : p.name.split("\\s+")) if (Store.fold(w).startsWith(fq)) keywords.add(w.toLowerCase());
          Variant dv = p.defaultVariant();
          Long best = null;
          for (Map.Entry<Long, Integer> e : dv.stock.entrySet()) {
            if (e.getValue() <= 0) continue;
            stocked.merge(e.getKey(), 1, Integer::sum);
            if (best == null || e.getValue() > dv.stock.get(best)) best = e.getKey();
          }
          Shop shop = best == null ? null : s.shops.get(best);
          if (products.size() < 5) {
            products.add(J.o("name", p.name, "product_id", p.id,
                "image_url", dv.images.isEmpty() ? null : v.abs(dv.images.get(0)), "price", dv.price,
                "store_name", shop == null ? null : shop.name));
          }
        }
      }
      List<Object> stores = new ArrayList<>();
      for (Map.Entry<Long, Integer> e : stocked.entrySet()) {
        Shop shop = s.shops.get(e.getKey());
        if (shop == null) continue;
        stores.add(J.o("id", shop.id, "title", shop.name, "images", J.a(), "image_urls", J.a(),
            "quantity", e.getValue(), "logo_url", null, "cashback", null, "shop_name", shop.name));
      }
      return J.o("keywords", new ArrayList<>(keywords), "keywords_type", "f[s]", "products", products, "stores", stores);
    });
  }
}
