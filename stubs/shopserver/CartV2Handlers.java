/*
 * Stand-in for the shop's backend (NOT the real server): the new version's cart, one a customer.
 * A signed-in user (Bearer token) has the user's cart; a guest has the cart of the session id
 * sent in the X-Session-Id header. Lines are named by product id (the product's default variant).
 *   GET    /v2/cart.json                                              the cart
 *   POST   /v2/cart/items.json                                        product_id (variant_id: that variant), quantity,
 *                                                                     services: adds or merges a line
 *   PUT    /v2/cart/items/{product_id}.json                           quantity (0 removes the line)
 *   DELETE /v2/cart/items/{product_id}.json                           removes the line
 *   POST   /v2/cart/items/{product_id}/services/{service_id}.json     adds an optional service to the line
 *   DELETE /v2/cart/items/{product_id}/services/{service_id}.json     removes it
 *   POST   /v2/cart/loyalty.json                                      amount: pays part of the cart with loyalty money
 *   DELETE /v2/cart/loyalty.json                                      takes the loyalty money back
 *   POST   /v2/carts/{cart_id}/discount_codes.json                    code: applies a coupon to the cart
 *   DELETE /v2/carts/{cart_id}/discount_codes/{code}.json             takes it off
 * The cart answers its state (OPEN, or CLEAR when empty), each line's quantity limits (1 to the
 * stock, step 1) and errors, its discount codes and discount, and for a member with a loyalty card
 * the card's money and points (100 points a euro) and what of them the cart may take.
 * Every call answers the cart. No session id and no token: 401; unknown product, line or service:
 * 404; bad quantity, no online stock, loyalty beyond the balance or the total, an unknown discount
 * code or another cart's id: 422.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Store.Cart;
import shopserver.Store.CartItem;
import shopserver.Store.User;
import shopserver.Store.Variant;

final class CartV2Handlers {
  private final Store s;
  private final Map<String, Cart> guestCarts = new HashMap<>();
  final Map<Long, Set<Long>> servicesByLine;
  final Map<Long, Double> loyaltyByCart = new HashMap<>();
  final Map<Long, String> codeByCart = new HashMap<>();

  private CartV2Handlers(Store s) {
    this.s = s;
    this.servicesByLine = s.servicesByLine;
  }

  static CartV2Handlers register(Http.Router r, ShopServer srv) {
    CartV2Handlers h = new CartV2Handlers(srv.store);

    r.get("/v2/cart.json", req -> h.view(h.cart(req)));

    r.post("/v2/cart/items.json", req -> {
      Cart c = h.cart(req);
      Long productId = req.paramLong("product_id");
      if (productId == null) throw ApiError.invalid("product_id", "negali būti tuščias");
      Integer quantity = req.paramInt("quantity");
      Long variantId = req.paramLong("variant_id");
      Variant variant = variantId == null ? h.s.product(productId).defaultVariant() : h.s.variant(variantId);
      CartItem item = h.s.addToCart(c, variant, quantity == null ? 1 : quantity);
      for (String id : req.params("services")) h.addService(item, Long.parseLong(id.trim()));
      return h.view(c);
    });

    r.put("/v2/cart/items/{product_id}.json", req -> {
      Cart c = h.cart(req);
      CartItem item = h.line(c, req.pathLong("product_id"));
      Integer quantity = req.paramInt("quantity");
      if (quantity == null || quantity < 0) throw ApiError.invalid("quantity", "turi būti 0 arba daugiau");
      if (quantity == 0) {
        h.remove(c, item);
      } else {
        if (quantity > item.variant.totalStock()) {
          throw ApiError.message(422, "Galima užsakyti ne daugiau kaip " + item.variant.totalStock() + " " + item.variant.unit);
        }
        item.quantity = quantity;
        item.updatedAt = c.updatedAt = Store.now();
      }
      return h.view(c);
    });

    r.delete("/v2/cart/items/{product_id}.json", req -> {
      Cart c = h.cart(req);
      h.remove(c, h.line(c, req.pathLong("product_id")));
      return h.view(c);
    });

    r.post("/v2/cart/items/{product_id}/services/{service_id}.json", req -> {
      Cart c = h.cart(req);
      h.addService(h.line(c, req.pathLong("product_id")), req.pathLong("service_id"));
      return h.view(c);
    });

    r.delete("/v2/cart/items/{product_id}/services/{service_id}.json", req -> {
      Cart c = h.cart(req);
      CartItem item = h.line(c, req.pathLong("product_id"));
      Set<Long> services = h.servicesByLine.get(item.id);
      if (services == null || !services.remove(req.pathLong("service_id"))) throw ApiError.notFound("Service");
      return h.view(c);
    });

    r.post("/v2/cart/loyalty.json", req -> {
      User u = req.requireUser();
      Cart c = h.cart(req);
      Double amount = req.paramDouble("amount");
      if (amount == null || amount <= 0) throw ApiError.invalid("amount", "turi būti daugiau nei 0");
      if (amount > balance(u)) throw ApiError.message(422, "Lojalumo kortelėje nepakanka pinigų");
      if (amount > h.goodsTotal(c) - h.discount(c)) throw ApiError.message(422, "Suma viršija krepšelio sumą");
      h.loyaltyByCart.put(c.id, J.money(amount));
      return h.view(c);
    });

    r.delete("/v2/cart/loyalty.json", req -> {
      req.requireUser();
      Cart c = h.cart(req);
      h.loyaltyByCart.remove(c.id);
      return h.view(c);
    });

    r.post("/v2/carts/{cart_id}/discount_codes.json", req -> {
      Cart c = h.ownCart(req);
      String code = req.param("code");
      if (code == null || code.isBlank()) throw ApiError.message(422, "Įveskite nuolaidos kodą");
      Map<String, Object> coupon = h.s.coupon(code);
      if (coupon == null) throw ApiError.message(422, "Nuolaidos kodas „" + code.trim() + "“ negalioja");
      h.codeByCart.put(c.id, J.str(coupon, "code"));
      return h.view(c);
    });

    r.delete("/v2/carts/{cart_id}/discount_codes/{code}.json", req -> {
      Cart c = h.ownCart(req);
      String code = h.codeByCart.get(c.id);
      if (code == null || !code.equalsIgnoreCase(req.path("code"))) throw ApiError.notFound("Discount code");
      h.codeByCart.remove(c.id);
      return h.view(c);
    });
    return h;
  }

  /** The caller's cart: the user's own, else the session's guest cart (made on first use). */
  Cart cart(Req req) throws ApiError {
    User u = req.user();
    if (u != null) return s.currentCart(u);
    String session = req.header("X-Session-Id");
    if (session == null || session.isBlank()) {
      throw ApiError.unauthorized("unauthorized", "A session id or a sign-in is needed");
    }
    Cart c = guestCarts.get(session);
    if (c == null) {
      c = s.newCart(null);
      guestCarts.put(session, c);
    }
    return c;
  }

  /** The caller's cart, which the path's cart id must name. */
  Cart ownCart(Req req) throws ApiError {
    Cart c = cart(req);
    if (c.id != req.pathLong("cart_id")) throw ApiError.message(422, "Krepšelis nepasiekiamas");
    return c;
  }

  /** The coupon's discount on the cart's goods. */
  double discount(Cart c) {
    return s.couponDiscount(s.coupon(codeByCart.get(c.id)), goodsTotal(c));
  }

  CartItem line(Cart c, long productId) throws ApiError {
    for (CartItem i : c.items) if (i.variant.product.id == productId) return i;
    throw ApiError.notFound("Cart item");
  }

  void remove(Cart c, CartItem item) {
    c.items.remove(item);
    servicesByLine.remove(item.id);
    c.updatedAt = Store.now();
  }

  void addService(CartItem item, long serviceId) throws ApiError {
    if (!s.optionalServices.containsKey(serviceId)) throw ApiError.notFound("Service");
    servicesByLine.computeIfAbsent(item.id, k -> new LinkedHashSet<>()).add(serviceId);
  }

  double goodsTotal(Cart c) {
    double t = Store.itemsTotal(c.items);
    for (CartItem i : c.items) t += s.servicesTotal(servicesByLine.getOrDefault(i.id, Set.of())) * i.quantity;
    return J.money(t);
  }

  /** The money on the user's loyalty card ("12,35 €"); none without a card. */
  static double balance(User u) {
    String text = u.smartCard == null ? null : J.str(u.smartCard, "balance");
    if (text == null) return 0;
    try {
      return Double.parseDouble(text.replace("€", "").replace(",", ".").trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  Map<String, Object> view(Cart c) {
    return view(c, null);
  }

  /** The cart as the app reads it; [u] the signed-in user, whose loyalty card it shows. */
  Map<String, Object> view(Cart c, User u) {
    List<Object> items = new ArrayList<>();
    int count = 0;
    for (CartItem i : c.items) {
      count += i.quantity;
      items.add(J.o("id", i.id, "item_id", i.id, "quantity", i.quantity, "price", i.variant.price,
          "services", new ArrayList<>(servicesByLine.getOrDefault(i.id, Set.of())),
          "product", J.o("id", i.variant.id, "product_id", i.variant.product.id, "name", i.variant.product.name),
          "min_quantity", 1, "max_quantity", Math.max(1, i.variant.totalStock()), "quantity_step", 1,
          "errors", Store.itemErrors(i)));
    }
    double discount = discount(c);
    double loyalty = Math.min(loyaltyByCart.getOrDefault(c.id, 0.0), goodsTotal(c) - discount);
    Object card = null;
    if (u == null && c.userId != null) u = s.users.get(c.userId);
    if (u != null && u.smartCard != null) {
      double limit = J.money(Math.min(balance(u), goodsTotal(c) - discount));
      card = J.o("balance_euros", balance(u), "balance_points", Math.round(balance(u) * 100),
          "redeem_limit_euros", limit, "redeem_limit_points", Math.round(limit * 100));
    }
    String code = codeByCart.get(c.id);
    return J.o("id", c.id, "items", items, "count", count, "total_price", J.money(goodsTotal(c) - discount - loyalty),
        "loyalty_redeemed", loyalty, "state", c.items.isEmpty() ? "CLEAR" : "OPEN",
        "discount_codes", code == null ? List.of() : List.of(code), "discount", discount, "loyalty", card);
  }
}
