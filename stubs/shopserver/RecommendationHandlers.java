/*
 * Stand-in for the shop's backend (NOT the real server): the new version's recommendations.
 *   GET /v2/recommendations.json?limit=N          the most viewed products that can be bought, most views
 *                                                 first (ties by id), at most N (default 10)
 *   GET /v2/users/{user_id}/bought_items.json     the products of the user's submitted orders, newest order
 *                                                 first, each product once; only the signed-in user's own (401/404)
 * Each item: {"id": default variant id, "product_id", "name", "price", "image_url"}.
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.Http.ApiError;
import shopserver.Store.Order;
import shopserver.Store.OrderLine;
import shopserver.Store.Product;
import shopserver.Store.User;
import shopserver.Store.Variant;

final class RecommendationHandlers {
  private RecommendationHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/recommendations.json", req -> {
      String param = req.param("limit");
      int limit = param == null ? 10 : Integer.parseInt(param);
      List<Product> products = new ArrayList<>();
      for (Product p : s.products.values()) if (s.sellable(p)) products.add(p);
      products.sort((a, b) -> b.views != a.views ? Integer.compare(b.views, a.views) : Long.compare(a.id, b.id));
      List<Object> out = new ArrayList<>();
      for (Product p : products) if (out.size() < limit) out.add(item(v, p));
      return out;
    });

    r.get("/v2/users/{user_id}/bought_items.json", req -> {
      User u = req.requireUser();
      if (u.id != req.pathLong("user_id")) throw ApiError.notFound("User");
      List<Order> orders = new ArrayList<>();
      for (Order o : s.orders.values()) if (o.userId == u.id && o.submittedAt != null) orders.add(o);
      orders.sort((a, b) -> Long.compare(b.id, a.id));
      Set<Product> bought = new LinkedHashSet<>();
      for (Order o : orders) for (OrderLine l : o.lines) bought.add(l.variant.product);
      List<Object> out = new ArrayList<>();
      for (Product p : bought) out.add(item(v, p));
      return out;
    });
  }

  static Map<String, Object> item(Views v, Product p) {
    Variant d = p.defaultVariant();
    return J.o("id", d.id, "product_id", p.id, "name", p.name, "price", d.price,
        "image_url", d.images.isEmpty() ? null : v.abs(d.images.get(0)));
  }
}
