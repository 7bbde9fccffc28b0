/*
 * Stand-in for the shop's backend (NOT the real server): the new version's checkout of the
 * caller's v2 cart (the session's or the signed-in user's, see CartV2Handlers). The checkout's
 * discount code and loyalty money are the cart's own.
 *   POST   /v2/checkout.json                                starts (or resumes) it; 422 for an empty cart
 *   GET    /v2/checkout.json                                the checkout (404 before the start); its pick-up
 *          points (those of the chosen method) with street, city, delivery price, opening hours and their
 *          provider's logo; a courier's delivery times, the delivery services (ordered or not); the order's
 *          method with its delivery period, its point, shipping address, delivery time and total (goods less
 *          discount and loyalty money, services, delivery)
 *   PATCH  /v2/checkout.json                                shipping_method_id, shipping_address_id,
 *          billing_address_id, pickup_point_id, warehouse_id (a store's pick-up point), delivery_time_id,
 *          note, promo_code, payment_method_id, guest_email (a guest's; 422 {"error": {"guest_email": [...]}} for one
 *          that is no e-mail address), payment_type_option (a bank of the bank link), quote_id (a leasing term); 422 for
 *          a choice that does not fit; the checkout's payment methods (identifier: KLIX a bank link with its banks as
 *          options, KLIX_CARD a card, both paid on the bank's page; COD paid on pick-up; a leasing provider, such as
 *          IMK3, with its terms as options, from its least amount of goods on), the order's payment method with the
 *          chosen option
 *   DELETE /v2/checkout.json                                gives the checkout up (204)
 *   POST   /v2/checkout/optional_services/{id}.json         adds a service; DELETE takes it off
 *   POST   /v2/checkout/promo_codes.json                    code (422 if unknown); DELETE .../{code}.json
 *   POST   /v2/checkout/loyalty.json                        amount of the member's loyalty money; DELETE takes it back
 *   GET    /v2/checkout/leasing.json                        the chosen leasing provider's monthly payment for each
 *          of its terms (HTML lines; none for another method)
 *   POST   /v2/checkout/submit.json                         places the order: {id, number, payment_url: the bank's page
 *          of an order paid online, else null}; the cart empties and its redeemed loyalty money leaves the card
 *   GET    /v2/checkout/orders/{id}.json                    a placed order for its screen: delivery, payment, addresses, the
 *          invoice of a paid order (payments: {id, token}), lines and sums (goods, delivery, discount, loyalty, total)
 *   GET    /v2/orders/{id}/payment.json                     an unpaid order's payment: {id, number, payment_method, payment_url:
 *          the bank's page while it is paid online}; 404 for another user's order, 422 for a paid one
 *   GET    /v2/orders/{id}/payment_methods.json             the payment methods the order may be paid by
 *   PATCH  /v2/orders/{id}/payment.json                     payment_method_id (422 if unknown): another method for the
 *          unpaid order, paid online (awaiting its payment) or on pick-up; option_identifier, a bank of its bank link
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.Address;
import shopserver.Store.Cart;
import shopserver.Store.Checkout;
import shopserver.Store.PickupPoint;
import shopserver.Store.User;

final class CheckoutV2Handlers {
  private static final java.util.regex.Pattern GUEST_EMAIL = java.util.regex.Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
  private final Store s;
  private final CartV2Handlers carts;
  private final Views v;

  private CheckoutV2Handlers(Store s, CartV2Handlers carts, Views v) {
    this.s = s;
    this.carts = carts;
    this.v = v;
  }

  static void register(Http.Router r, ShopServer srv, CartV2Handlers carts) {
    CheckoutV2Handlers h = new CheckoutV2Handlers(srv.store, carts, srv.views);

    r.post("/v2/checkout.json", req -> {
      Cart c = carts.cart(req);
      if (c.items.isEmpty()) throw ApiError.message(422, "Krepšelis tuščias");
      if (c.checkout == null) {
        Checkout co = new Checkout();
        co.orderId = h.s.newId();
        User u = req.user();
        if (u != null) {
          for (Address a : h.s.addresses.values()) {
            if (a.userId != u.id) continue;
            if (co.shippingAddressId == null && !"company".equals(a.type)) co.shippingAddressId = a.id;
            if (co.billingAddressId == null) co.billingAddressId = a.id;
          }
        }
        c.checkout = co;
      }
      return Res.json(201, h.view(c));
    });

    r.get("/v2/checkout.json", req -> h.view(h.started(req)));

    r.patch("/v2/checkout.json", req -> {
      Cart c = h.started(req);
      h.update(c, req);
      c.updatedAt = Store.now();
      return h.view(c);
    });

    r.delete("/v2/checkout.json", req -> {
      h.started(req).checkout = null;
      return Res.empty(204);
    });

    r.post("/v2/checkout/optional_services/{id}.json", req -> {
      Cart c = h.started(req);
      long id = req.pathLong("id");
      if (!h.s.optionalServices.containsKey(id)) throw ApiError.message(422, "Tokios paslaugos nėra");
      c.checkout.services.add(id);
      return h.view(c);
    });

    r.delete("/v2/checkout/optional_services/{id}.json", req -> {
      Cart c = h.started(req);
      if (!c.checkout.services.remove(req.pathLong("id"))) throw ApiError.notFound("Service");
      return h.view(c);
    });

    r.post("/v2/checkout/promo_codes.json", req -> {
      Cart c = h.started(req);
      Map<String, Object> coupon = h.s.coupon(req.param("code"));
      if (coupon == null) throw ApiError.message(422, "Nuolaidos kodas „" + req.param("code") + "“ negalioja");
      carts.codeByCart.put(c.id, J.str(coupon, "code"));
      return h.view(c);
    });

    r.delete("/v2/checkout/promo_codes/{code}.json", req -> {
      Cart c = h.started(req);
      String code = carts.codeByCart.get(c.id);
      if (code == null || !code.equalsIgnoreCase(req.path("code"))) throw ApiError.notFound("Discount code");
      carts.codeByCart.remove(c.id);
      return h.view(c);
    });

    r.post("/v2/checkout/loyalty.json", req -> {
      User u = req.requireUser();
      Cart c = h.started(req);
      Double amount = req.paramDouble("amount");
      if (amount == null || amount <= 0) throw ApiError.invalid("amount", "turi būti daugiau nei 0");
      if (amount > CartV2Handlers.balance(u)) throw ApiError.message(422, "Lojalumo kortelėje nepakanka pinigų");
      carts.loyaltyByCart.put(c.id, J.money(amount));
      return h.view(c);
    });

    r.delete("/v2/checkout/loyalty.json", req -> {
      req.requireUser();
      Cart c = h.started(req);
      carts.loyaltyByCart.remove(c.id);
      return h.view(c);
    });

    r.get("/v2/checkout/leasing.json", req -> {
      Cart c = h.started(req);
      Map<String, Object> m = h.s.leasingMethods.get(c.checkout.paymentMethodId);
      return m == null ? List.of() : Store.leasingLines(m, carts.goodsTotal(c));
    });

    r.post("/v2/checkout/submit.json", req -> {
      User u = req.requireUser();
      Cart c = h.started(req);
      c.checkout.couponCode = carts.codeByCart.remove(c.id);
      double loyalty = J.dbl(carts.view(c), "loyalty_redeemed", 0);
      Store.Order o = h.s.submit(c, u);
      carts.loyaltyByCart.remove(c.id);
      // The redeemed loyalty money pays part of the order and leaves the card.
      o.loyalty = loyalty;
      if (u.smartCard != null) {
        u.smartCard.put("balance", String.format(java.util.Locale.ROOT, "%.2f €", J.money(CartV2Handlers.balance(u) - loyalty)).replace('.', ','));
      }
      String page = "awaiting_payment".equals(o.financialState) ? srv.url() + "payments/" + o.number : null;
      return Res.json(201, J.o("id", o.id, "number", o.number, "payment_url", page));
    });

    r.get("/v2/orders/{id}/payment.json", req -> h.orderPayment(h.unpaid(req), srv));

    r.get("/v2/checkout/orders/{id}.json", req -> {
      User u = req.requireUser();
      Store.Order o = h.s.orders.get(req.pathLong("id"));
      if (o == null || o.userId != u.id || o.submittedAt == null) throw ApiError.notFound("Order");
      return h.placed(o);
    });

    r.get("/v2/orders/{id}/payment_methods.json", req -> {
      h.unpaid(req);
      List<Object> payments = new ArrayList<>();
      for (Long id : h.s.paymentMethods.keySet()) payments.add(h.payment(id));
      return payments;
    });

    r.patch("/v2/orders/{id}/payment.json", req -> {
      Store.Order o = h.unpaid(req);
      Long payment = req.paramLong("payment_method_id");
      if (payment == null || !h.s.paymentMethods.containsKey(payment)) throw ApiError.message(422, "Neteisingas mokėjimo būdas");
      if (!payment.equals(o.paymentMethodId)) o.paymentOption = null;
      if (!payment.equals(o.paymentMethodId)) o.leasingTerm = null;
      o.paymentMethodId = payment;
      o.financialState = J.bool(h.s.paymentMethods.get(payment), "online", false) ? "awaiting_payment" : "pay_on_pickup";
      String bank = req.param("option_identifier");
      if (bank != null) {
        if (!J.list(h.s.paymentMethods.get(payment).get("banks")).contains(bank)) {
          throw ApiError.message(422, "Šis bankas netinka pasirinktam mokėjimo būdui");
        }
        o.paymentOption = bank;
      }
      o.updatedAt = Store.now();
      return h.orderPayment(o, srv);
    });
  }

  /** A placed order as its screen reads it: delivery, payment, addresses, the paid order's invoice, lines and sums. */
  Map<String, Object> placed(Store.Order o) {
    Map<String, Object> m = o.shippingMethodId == null ? null : s.shippingMethods.get(o.shippingMethodId);
    Object method = m == null ? null : J.o("id", o.shippingMethodId, "type", J.str(m, "identifier"), "title", J.str(m, "name"));
    PickupPoint p = o.pickupPointId == null ? null : s.pickupPoints.get(o.pickupPointId);
    Store.City city = p == null ? null : s.cities.get(p.cityId);
    List<Object> items = new ArrayList<>();
    for (Store.OrderLine l : o.lines) {
      items.add(J.o("product_id", l.variant.product.id, "name", l.name, "quantity", l.quantity, "price", l.price));
    }
    return J.o("id", o.id, "number", o.number, "shipping_method", method, "payment_method", payment(o.paymentMethodId),
        "payments", "paid".equals(o.financialState) ? List.of(J.o("id", o.id, "token", o.number)) : List.of(),
        "pickup_point", p == null ? null : J.o("name", p.name, "street", p.address, "city", city == null ? "" : city.name),
        "shipping_address", address(o.shippingAddressId), "billing_address", address(o.billingAddressId), "courier", null,
        "items", items, "items_total", J.money(s.orderItemsTotal(o) + s.servicesTotal(o.services)),
        "delivery_price", s.shippingPrice(o.shippingMethodId), "discount", o.discount, "loyalty", o.loyalty, "total", s.orderTotal(o));
  }

  private Map<String, Object> address(Long id) {
    Store.Address a = id == null ? null : s.addresses.get(id);
    if (a == null) return null;
    Store.City city = a.cityId == null ? null : s.cities.get(a.cityId);
    return J.o("first_name", a.firstName, "last_name", a.lastName, "phone", a.phoneNumber, "street", a.street,
        "postal_code", a.postalCode, "city", city == null ? null : city.name);
  }

  /** An unpaid order's payment: its method and, while it is paid online, the bank's page. */
  Map<String, Object> orderPayment(Store.Order o, ShopServer srv) {
    return J.o("id", o.id, "number", o.number, "payment_method", chosenPayment(o.paymentMethodId, o.paymentOption, o.leasingTerm),
        "payment_url", "awaiting_payment".equals(o.financialState) ? srv.url() + "payments/" + o.number : null);
  }

  /** The caller's submitted order that is not paid yet. */
  Store.Order unpaid(Req req) throws ApiError {
    User u = req.requireUser();
    Store.Order o = s.orders.get(req.pathLong("id"));
    if (o == null || o.userId != u.id || o.submittedAt == null) throw ApiError.notFound("Order");
    if ("paid".equals(o.financialState)) throw ApiError.message(422, "Užsakymas " + o.number + " jau apmokėtas");
    return o;
  }

  Cart started(Req req) throws ApiError {
    Cart c = carts.cart(req);
    if (c.checkout == null) throw ApiError.notFound("Checkout");
    return c;
  }

  void update(Cart c, Req req) throws ApiError {
    Checkout co = c.checkout;
    User u = req.user();
    Long shipping = req.paramLong("shipping_method_id");
    if (shipping != null) {
      if (!s.shippingMethods.containsKey(shipping)) throw ApiError.message(422, "Neteisingas pristatymo būdas");
      co.shippingMethodId = shipping;
    }
    Long shipAddr = req.paramLong("shipping_address_id");
    if (shipAddr != null) co.shippingAddressId = s.address(u, shipAddr).id;
    Long billAddr = req.paramLong("billing_address_id");
    if (billAddr != null) co.billingAddressId = s.address(u, billAddr).id;
    Long warehouse = req.paramLong("warehouse_id");
    Long point = req.paramLong("pickup_point_id");
    if (warehouse != null) {
      for (PickupPoint p : s.pickupPoints.values()) if (warehouse.equals(p.storeId)) point = p.id;
    }
    if (point != null) {
      PickupPoint p = s.pickupPoints.get(point);
      if (p == null || !s.pickupPointsFor(co.shippingMethodId).contains(p)) {
        throw ApiError.message(422, "Ši atsiėmimo vieta netinka pasirinktam pristatymo būdui");
      }
      co.pickupPointId = point;
    }
    if (co.pickupPointId != null && !s.pickupPointsFor(co.shippingMethodId).contains(s.pickupPoints.get(co.pickupPointId))) {
      co.pickupPointId = null;
    }
    Long time = req.paramLong("delivery_time_id");
    if (time != null) {
      if (!s.deliveryTimes.containsKey(time)) throw ApiError.message(422, "Neteisingas pristatymo laikas");
      co.deliveryTimeId = time;
    }
    Long payment = req.paramLong("payment_method_id");
    if (payment != null) {
      if (!s.paymentMethods.containsKey(payment) && !leasingOffered(c).containsKey(payment)) {
        throw ApiError.message(422, "Neteisingas mokėjimo būdas");
      }
      if (!payment.equals(co.paymentMethodId)) co.paymentOption = null;
      if (!payment.equals(co.paymentMethodId)) co.leasingTerm = null;
      co.paymentMethodId = payment;
      co.paymentIdentifier = J.str(s.paymentMethods.getOrDefault(payment, s.leasingMethods.get(payment)), "identifier");
    }
    String bank = req.param("payment_type_option");
    if (bank != null) {
      if (!J.list(J.map(s.paymentMethods.get(co.paymentMethodId)).get("banks")).contains(bank)) {
        throw ApiError.message(422, "Šis bankas netinka pasirinktam mokėjimo būdui");
      }
      co.paymentOption = bank;
    }
    Long quote = req.paramLong("quote_id");
    if (quote != null) {
      if (leasingTerm(co.paymentMethodId, quote.intValue()) == null) throw ApiError.message(422, "Toks lizingo terminas negalimas");
      co.leasingTerm = quote.intValue();
    }
    if (req.has("note")) co.comment = req.param("note");
    String guestEmail = req.param("guest_email");
    if (guestEmail != null) {
      if (!GUEST_EMAIL.matcher(guestEmail).matches()) throw ApiError.invalid("guest_email", "Neteisingas el. pašto adresas");
      co.guestEmail = guestEmail;
    }
    String code = req.param("promo_code");
    if (code != null) {
      Map<String, Object> coupon = s.coupon(code);
      if (coupon == null) throw ApiError.message(422, "Nuolaidos kodas „" + code + "“ negalioja");
      carts.codeByCart.put(c.id, J.str(coupon, "code"));
    }
  }

  /** The shipping method as the app reads it: id, delivery type and title. */
  Map<String, Object> method(Long id) {
    Map<String, Object> m = id == null ? null : s.shippingMethods.get(id);
    return m == null ? null : J.o("id", J.lng(m, "id", 0), "type", J.str(m, "identifier"), "title", J.str(m, "name"),
        "period", J.str(m, "period"));
  }

  /** A payment method as the app reads it: id, name, description, the kind of payment and its options (banks, leasing terms). */
  Map<String, Object> payment(Long id) {
    Map<String, Object> m = id == null ? null : s.paymentMethods.getOrDefault(id, s.leasingMethods.get(id));
    if (m == null) return null;
    boolean leasing = s.leasingMethods.containsKey(id);
    String kind = leasing ? J.str(m, "identifier") : !J.bool(m, "online", false) ? "COD" : J.bool(m, "banklink", false) ? "KLIX" : "KLIX_CARD";
    List<Object> options = new ArrayList<>();
    for (Object bank : J.list(m.get("banks"))) options.add(J.o("identifier", bank));
    for (Object term : J.list(m.get("terms"))) options.add(termView(J.map(term)));
    return J.o("id", J.lng(m, "id", 0), "name", J.str(m, "name"), "description", J.str(m, "description"), "identifier", kind,
        "options", options);
  }

  /** The checkout's payment method with the option chosen of it. */
  Map<String, Object> chosenPayment(Checkout co) {
    return chosenPayment(co.paymentMethodId, co.paymentOption, co.leasingTerm);
  }

  /** The payment method [id] with its chosen bank ([option]) or leasing [term]. */
  Map<String, Object> chosenPayment(Long id, String option, Integer term) {
    Map<String, Object> m = payment(id);
    if (m == null) return null;
    m.put("option", term != null ? termView(leasingTerm(id, term)) : option == null ? null : J.o("identifier", option));
    return m;
  }

  /** A leasing term as the app reads it: its type and months. */
  static Map<String, Object> termView(Map<String, Object> t) {
    return J.o("type", J.str(t, "type"), "term", J.lng(t, "term", 0));
  }

  /** The [term] of the leasing provider [id], or null. */
  Map<String, Object> leasingTerm(Long id, int term) {
    Map<String, Object> m = id == null ? null : s.leasingMethods.get(id);
    if (m != null) for (Object t : J.list(m.get("terms"))) if (J.lng(J.map(t), "term", 0) == term) return J.map(t);
    return null;
  }

  /** The leasing providers the cart's goods reach the least amount of. */
  Map<Long, Map<String, Object>> leasingOffered(Cart c) {
    Map<Long, Map<String, Object>> offered = new java.util.LinkedHashMap<>();
    for (Map.Entry<Long, Map<String, Object>> e : s.leasingMethods.entrySet()) {
      if (carts.goodsTotal(c) >= J.dbl(e.getValue(), "min_amount", 0)) offered.put(e.getKey(), e.getValue());
    }
    return offered;
  }

  /** Whether the checkout's goods carry a warranty or insurance: a service with a group, on a line or ordered. */
  boolean hasWarranty(Cart c) {
    List<Long> ids = new ArrayList<>(c.checkout.services);
    for (Store.CartItem i : c.items) ids.addAll(carts.servicesByLine.getOrDefault(i.id, java.util.Set.of()));
    for (Long id : ids) if (s.optionalServices.get(id).get("group") != null) return true;
    return false;
  }

  Map<String, Object> view(Cart c) {
    Checkout co = c.checkout;
    List<Object> methods = new ArrayList<>();
    for (Long id : s.shippingMethods.keySet()) methods.add(method(id));
    List<Object> points = new ArrayList<>();
    for (PickupPoint p : s.pickupPointsFor(co.shippingMethodId)) {
      Store.City city = s.cities.get(p.cityId);
      List<Object> days = p.comment == null || p.comment.isEmpty() ? List.of() : List.of(p.comment);
      Map<String, Object> row = J.o("id", p.id, "name", p.name, "street", p.address, "city", city == null ? null : city.name,
          "delivery_price", s.shippingPrice(co.shippingMethodId), "schedule", J.o("days", days), "provider", p.provider,
          "logo_url", v.abs("/images/provider-" + p.provider + ".png"));
      Store.Shop shop = p.storeId == null ? null : s.shops.get(p.storeId);
      if (shop != null) row.putAll(J.o("store_id", shop.id, "latitude", shop.latitude, "longitude", shop.longitude));
      points.add(row);
    }
    List<Object> errors = new ArrayList<>();
    String ident = s.shippingIdentifier(co.shippingMethodId);
    if (Store.needsPickupPoint(ident) && co.pickupPointId == null) {
      errors.add(J.o("identifier", "pickup_point", "context", "SHIPPING_METHOD", "message", "Pasirinkite atsiėmimo vietą"));
    }
    PickupPoint p = co.pickupPointId == null ? null : s.pickupPoints.get(co.pickupPointId);
    Store.City pointCity = p == null ? null : s.cities.get(p.cityId);
    Object point = p == null ? null : J.o("id", p.id, "name", p.name,
        "address", pointCity == null ? p.address : p.address + ", " + pointCity.name, "address_lines", List.of());
    List<Object> times = new ArrayList<>();
    if ("COURIER".equals(ident)) for (Map<String, Object> m : s.deliveryTimes.values()) times.add(v.deliveryTime(m));
    List<Object> services = new ArrayList<>();
    for (Map<String, Object> m : s.optionalServices.values()) {
      long id = J.lng(m, "id", 0);
      if (m.get("group") == null) services.add(J.o("id", id, "name", J.str(m, "name"), "price", J.dbl(m, "price", 0), "ordered", co.services.contains(id)));
    }
    List<Object> payments = new ArrayList<>();
    for (Long id : s.paymentMethods.keySet()) payments.add(payment(id));
    for (Long id : leasingOffered(c).keySet()) payments.add(payment(id));
    return J.o("can_be_submitted", s.checkoutProblems(c).isEmpty(), "errors", errors, "warnings", List.of(),
        "shipping_methods", methods, "pickup_points", points, "payment_methods", payments,
        "order", J.o("id", co.orderId, "shipping_method", method(co.shippingMethodId), "pickup_point", point,
            "payment_method", chosenPayment(co), "shipping_address_id", co.shippingAddressId, "billing_address_id", co.billingAddressId,
            "shipping_address", v.address(co.shippingAddressId == null ? null : s.addresses.get(co.shippingAddressId)),
            "delivery_time_id", co.deliveryTimeId,
            "total", J.money(J.dbl(carts.view(c), "total_price", 0) + s.servicesTotal(co.services) + s.shippingPrice(co.shippingMethodId))),
        "guest_email", co.guestEmail, "has_warranty_services", hasWarranty(c),
        "delivery_times", times, "optional_services", services);
  }
}
