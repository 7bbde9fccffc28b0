/*
 * Stand-in for the shop's backend (NOT the real server): the signed-in user's submitted orders.
 *   GET /v1/orders.json        CollectionResponse<Order>, newest first
 *   GET /v1/orders/{id}.json   Order (404 for another user's order)
 * (Orders are made by CheckoutHandlers' submit; the payment page is in StaticHandlers.)
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;

import shopserver.Http.ApiError;
import shopserver.Store.Order;
import shopserver.Store.User;

final class OrderHandlers {
  private OrderHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/orders.json", req -> {
      User u = req.requireUser();
      List<Object> items = new ArrayList<>();
      List<Order> mine = new ArrayList<>();
      for (Order o : s.orders.values()) if (o.userId == u.id) mine.add(o);
      mine.sort((a, b) -> Long.compare(b.id, a.id));
      for (Order o : mine) items.add(v.order(o));
      return J.collection(items);
    });

    r.get("/v1/orders/{id}.json", req -> {
      User u = req.requireUser();
      Order o = s.orders.get(req.pathLong("id"));
      if (o == null || o.userId != u.id) throw ApiError.notFound("Order");
      return v.order(o);
    });
  }
}
