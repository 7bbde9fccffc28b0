/*
 * Stand-in for the shop's backend (NOT the real server): categories, product pages,
 * recommendations, AR models and the retail stock lookup.
 *   GET /v1/catalog/categories.json          top categories (CollectionResponse<CatalogTaxon>)
 *   GET /v1/catalog/categories/{id}.json     {"parent", "current", "children"} (CategoryInfo)
 *   GET /v2/products/{id}.json               Product (counts a view)
 *   GET /v1/recommendations/{id}/viewed.json most viewed products of the same category
 *   GET /v1/recommendations/{id}/bought.json products bought together in submitted orders,
 *                                            then same-category products
 *   GET /ar_models/v1/all, /ar_models/v1/{id} AR models (the app calls these on a separate host,
 *                                            https://functions.example, so they are only here for completeness)
 *   GET /v1/retail/products/{item_id}.json   retail stock nearest to lat/lon (RetailProduct). The app's
 *                                            RetailApi interface is missing, so this path is a guess.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.Http.ApiError;
import shopserver.Store.Category;
import shopserver.Store.Order;
import shopserver.Store.OrderLine;
import shopserver.Store.Product;
import shopserver.Store.Shop;
import shopserver.Store.Variant;

final class CatalogHandlers {
  private CatalogHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/catalog/categories.json", req -> {
      List<Object> items = new ArrayList<>();
      for (Category c : s.children(null)) items.add(v.taxon(c));
      return J.collection(items);
    });

    r.get("/v1/catalog/categories/{id}.json", req -> {
      Category c = s.categories.get(req.pathLong("id"));
      if (c == null) throw ApiError.notFound("Category");
      List<Object> children = new ArrayList<>();
      for (Category ch : s.children(c.id)) children.add(v.taxon(ch));
      return J.o("parent", c.parentId == null ? null : v.taxon(s.categories.get(c.parentId)),
          "current", v.taxon(c), "children", children);
    });

    r.get("/v2/products/{id}.json", req -> {
      Product p = s.product(req.pathLong("id"));
      p.views++;
      return v.product(p);
    });

    r.get("/v1/recommendations/{id}/viewed.json", req -> {
      Product p = s.product(req.pathLong("id"));
      List<Product> same = sameCategory(s, p);
      same.sort((a, b) -> b.views != a.views ? Integer.compare(b.views, a.views) : Long.compare(a.id, b.id));
      return J.collection(render(v, same));
    });

    r.get("/v1/recommendations/{id}/bought.json", req -> {
      Product p = s.product(req.pathLong("id"));
      Map<Long, Integer> together = new LinkedHashMap<>();
      for (Order o : s.orders.values()) {
        boolean has = false;
        for (OrderLine l : o.lines) if (l.variant.product.id == p.id) has = true;
        if (!has) continue;
        for (OrderLine l : o.lines) {
          if (l.variant.product.id != p.id) together.merge(l.variant.product.id, l.quantity, Integer::sum);
        }
      }
      List<Long> ids = new ArrayList<>(together.keySet());
      ids.sort((a, b) -> together.get(b) - together.get(a));
      Set<Product> out = new LinkedHashSet<>();
      for (Long id : ids) out.add(s.products.get(id));
      out.addAll(sameCategory(s, p));
      return J.collection(render(v, new ArrayList<>(out)));
    });

    r.get("/ar_models/v1/all", req -> {
      Map<String, List<Object>> byHeadline = new LinkedHashMap<>();
      for (Map<String, Object> m : s.arModels) {
        Object item = arProduct(s, v, m);
        if (item != null) byHeadline.computeIfAbsent(J.str(m, "headline", "AR"), k -> new ArrayList<>()).add(item);
      }
      List<Object> promos = new ArrayList<>();
      for (Map.Entry<String, List<Object>> e : byHeadline.entrySet()) {
        promos.add(J.o("headline", e.getKey(), "items", e.getValue()));
      }
      return J.o("ar_objects", promos);
    });

    r.get("/ar_models/v1/{id}", req -> {
      long id = req.pathLong("id");
      for (Map<String, Object> m : s.arModels) {
        if (J.lng(m, "product_id", -1) == id) return J.o("item", arProduct(s, v, m));
      }
      throw ApiError.notFound("AR model");
    });

    r.get("/v1/retail/products/{item_id}.json", req -> {
      Variant found = s.variantByCode(req.path("item_id"));
      Double lat = req.paramDouble("lat");
      Double lon = req.paramDouble("lon");
      Shop nearest = null;
      double best = Double.MAX_VALUE;
      for (Shop sh : s.shops.values()) {
        double d = lat == null || lon == null ? sh.id
            : Math.pow(sh.latitude - lat, 2) + Math.pow((sh.longitude - lon) * Math.cos(Math.toRadians(lat)), 2);
        if (d < best) {
          best = d;
          nearest = sh;
        }
      }
      if (found == null || nearest == null) {
        return J.o("status", "not_found", "error_code", 404, "item", req.path("item_id"), "store_id", 0,
            "store_name", null, "store_address", null, "unit", null, "balance", null, "price", null);
      }
      return J.o("status", "ok", "error_code", null, "item", found.product.name, "store_id", nearest.id,
          "store_name", nearest.name, "store_address", nearest.address, "unit", found.unit,
          "balance", found.stock.getOrDefault(nearest.id, 0), "price", String.format(java.util.Locale.ROOT, "%.2f €", found.price));
    });
  }

  static List<Product> sameCategory(Store s, Product p) {
    Category top = s.categoryPath(p.categoryId).get(0);
    Set<Long> tree = s.categoryTree(top.id);
    List<Product> out = new ArrayList<>();
    for (Product o : s.products.values()) {
      if (o.id != p.id && tree.contains(o.categoryId) && s.sellable(o)) out.add(o);
    }
    return out;
  }

  static List<Object> render(Views v, List<Product> products) {
    List<Object> out = new ArrayList<>();
    for (Product p : products) if (out.size() < 10) out.add(v.product(p));
    return out;
  }

  static Object arProduct(Store s, Views v, Map<String, Object> m) {
    Product p = s.products.get(J.lng(m, "product_id", -1));
    if (p == null) return null;
    return J.o("id", p.id, "name", p.name, "photo", v.abs(J.str(m, "photo")), "sfb", v.abs(J.str(m, "sfb")),
        "updated_at", p.createdAt);
  }
}
