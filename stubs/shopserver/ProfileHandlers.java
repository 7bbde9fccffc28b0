/*
 * Stand-in for the shop's backend (NOT the real server): the new version's profile API, on the
 * same users and orders as the old routes (seeded orders and the ones checkout submits).
 *   GET /v2/profile.json          the signed-in user's profile and newest order id
 *   GET /v2/profile_pages.json    the profile's menu pages; the information page links the settings texts,
 *                                 the magazines page the shop's publications
 *   GET /v2/orders.json           the user's orders, newest first, a page at a time (page, per_page)
 *   GET /v2/orders/{id}.json      one order (404 for another user's order), with its tracking states and a paid one's invoice
 *   POST /v2/profile/password/check.json  password: 200 when it is the user's, else 422
 *   PUT /v2/profile/password.json current_password, password: 422 for a wrong current or a short new one
 *   GET /v2/profile/consents.json  the member's notification topics (brand_offers, personal_offers, product_review,
 *                                 purchase_review) and push; PATCH with any of them ("1"/"0") changes those, 422 for
 *                                 another value
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Store.Order;
import shopserver.Store.OrderLine;
import shopserver.Store.User;

final class ProfileHandlers {
  private ProfileHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/profile.json", req -> profile(req.requireUser(), s));

    r.get("/v2/profile_pages.json", req -> {
      List<Object> info = new ArrayList<>();
      for (Object t : J.list(s.settings.get("texts"))) {
        Map<String, Object> m = J.map(t);
        info.add(J.o("title", J.str(m, "title"), "url", v.abs(J.str(m, "url"))));
      }
      return J.o("pages", J.a(
          page(1, "user_settings_page", "Account settings", J.a()),
          page(2, "smartnet_page", "SmartNet card", J.a()),
          page(3, "stores_page", "Stores", J.a()),
          page(4, "magazines_page", "Magazines", magazines(FrontPageHandlers.publications(s, v))),
          page(5, "subscriptions_page", "Notifications and consents", J.a()),
          page(6, "information_page", "Information", info),
          page(7, "help_page", "Help", J.a()),
          page(8, "app_language_page", "App language", J.a())));
    });

    r.post("/v2/profile/password/check.json", req -> {
      checkPassword(req.requireUser(), req.param("password"), "password");
      return J.o();
    });

    r.put("/v2/profile/password.json", req -> {
      User u = req.requireUser();
      checkPassword(u, req.param("current_password"), "current_password");
      String password = req.param("password");
      if (password == null || password.length() < 8) throw ApiError.invalid("password", "is too short (minimum is 8 characters)");
      u.password = password;
      return J.o();
    });

    // The notification topics, per user (all off until the member turns them on).
    Map<Long, Map<String, Object>> topics = new java.util.HashMap<>();
    r.get("/v2/profile/consents.json", req -> topics(topics, req.requireUser()));
    r.patch("/v2/profile/consents.json", req -> {
      Map<String, Object> mine = topics(topics, req.requireUser());
      for (String topic : mine.keySet()) {
        String value = req.param(topic);
        if (value == null) continue;
        if (!value.equals("1") && !value.equals("0")) throw ApiError.invalid(topic, "is not a choice");
        mine.put(topic, value.equals("1"));
      }
      return mine;
    });

    r.get("/v2/orders.json", req -> {
      User u = req.requireUser();
      int page = Math.max(1, intParam(req.param("page"), 1));
      int perPage = Math.max(1, intParam(req.param("per_page"), 10));
      List<Order> mine = orders(s, u);
      List<Object> items = new ArrayList<>();
      for (int i = (page - 1) * perPage; i < Math.min(mine.size(), page * perPage); i++) items.add(order(mine.get(i), s, v));
      return J.o("orders", items, "page", page, "pages", (mine.size() + perPage - 1) / perPage);
    });

    r.get("/v2/orders/{id}.json", req -> {
      User u = req.requireUser();
      Order o = s.orders.get(req.pathLong("id"));
      if (o == null || o.userId != u.id || o.submittedAt == null) throw ApiError.notFound("Order");
      return order(o, s, v);
    });
  }

  private static Map<String, Object> topics(Map<Long, Map<String, Object>> topics, User u) {
    return topics.computeIfAbsent(u.id, id -> J.o("brand_offers", false, "personal_offers", false,
        "product_review", false, "purchase_review", false, "push", false));
  }

  private static void checkPassword(User u, String password, String field) throws ApiError {
    if (password == null || !password.equals(u.password)) throw ApiError.invalid(field, "is invalid");
  }

  static Map<String, Object> profile(User u, Store s) {
    List<Order> mine = orders(s, u);
    return J.o("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "email", u.email,
        "phone_number", u.phoneNumber, "personal_code", u.personalCode, "birth_date", u.birthDate, "gender", u.gender,
        "order_id", mine.isEmpty() ? null : mine.get(0).id);
  }

  /** The user's submitted orders, newest first. */
  static List<Order> orders(Store s, User u) {
    List<Order> mine = new ArrayList<>();
    for (Order o : s.orders.values()) if (o.userId == u.id && o.submittedAt != null) mine.add(o);
    mine.sort((a, b) -> Long.compare(b.id, a.id));
    return mine;
  }

  static Map<String, Object> order(Order o, Store s, Views v) {
    List<Object> items = new ArrayList<>();
    for (OrderLine l : o.lines) {
      items.add(J.o("product_id", l.variant.product.id, "name", l.name, "quantity", l.quantity, "price", l.price,
          "image_url", l.variant.images.isEmpty() ? null : v.abs(l.variant.images.get(0))));
    }
    return J.o("id", o.id, "number", o.number, "state", state(o.state), "state_name", Views.stateName(o.state),
        "state_description", Views.stateDescription(o.state), "total", J.money(s.orderTotal(o)),
        "created_at", o.createdAt, "awaiting_payment", "awaiting_payment".equals(o.financialState), "items", items,
        "shipping_method", o.shippingMethodId == null ? null : J.str(s.shippingMethods.get(o.shippingMethodId), "name"),
        "tracking", tracking(o), "invoices", "paid".equals(o.financialState)
            ? J.a(J.o("title", "Sąskaita " + o.number, "url", v.abs("/invoices/" + o.number + ".pdf"))) : J.a());
  }

  /** The order's way through the shop's states: each one reached has its date (the last change's for all but the first). */
  static List<Object> tracking(Order o) {
    List<Object> states = new ArrayList<>();
    String[] path = {"new", "processing", "ready", "completed"};
    int reached = java.util.Arrays.asList(path).indexOf(o.state);
    for (int i = 0; i < path.length; i++) {
      String date = i > reached ? "" : i == 0 || o.updatedAt == null ? o.createdAt : o.updatedAt;
      states.add(J.o("state", Views.stateName(path[i]), "date", date));
    }
    return states;
  }

  /** The shop's order state as the new version names it. */
  static String state(String state) {
    switch (state == null ? "" : state) {
      case "new": return "SUBMITTED";
      case "processing": return "PROCESSING";
      case "ready": return "FULFILLED";
      case "completed": return "COMPLETED";
      case "canceled": return "CANCELED";
      default: return "OPEN";
    }
  }

  private static Map<String, Object> page(long id, String identifier, String title, List<Object> items) {
    return J.o("id", id, "identifier", identifier, "title", title, "items", items);
  }

  /** The publications' items as the page's links: title and address. */
  private static List<Object> magazines(Map<String, Object> publications) {
    List<Object> items = new ArrayList<>();
    for (Object o : J.list(publications.get("items"))) {
      Map<String, Object> m = J.map(o);
      items.add(J.o("title", J.str(m, "name"), "url", J.str(m, "url")));
    }
    return items;
  }

  private static int intParam(String value, int fallback) {
    try {
      return value == null ? fallback : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return fallback;
    }
  }
}
