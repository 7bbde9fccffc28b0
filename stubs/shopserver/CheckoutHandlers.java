/*
 * Stand-in for the shop's backend (NOT the real server): checkout of a cart, for a signed-in
 * user (bearer token, or access_token parameter where the app sends one).
 *   POST   /v1/checkout/{cart_token}.json                   start (or resume) the checkout
 *   GET    /v1/checkout/{cart_token}.json                   current Checkout (404 before start)
 *   PATCH  /v1/checkout/{cart_token}.json                   shipping/billing address, shipping and
 *          payment method, payment_method_identifier, pickup point, delivery time, comment, newsletter
 *   POST   /v1/checkout/{cart_token}/discount.json          coupon_code (422 {"error_message"} if invalid)
 *   DELETE /v1/checkout/{cart_token}/discount.json          drop the coupon
 *   POST   /v1/checkout/{cart_token}/optional_services.json service_id
 *   DELETE /v1/checkout/{cart_token}/optional_services.json ?service_id (204)
 *   POST   /v1/checkout/{cart_token}/submit.json            Order (422 {"error_message"} while incomplete)
 */
package shopserver;

import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.Address;
import shopserver.Store.Cart;
import shopserver.Store.Checkout;
import shopserver.Store.PickupPoint;
import shopserver.Store.User;

/**
 * Binds each checkout route to a handler that works on the shared Store and Views. Every handler
 * except the first goes through started(), which fetches the cart via CartHandlers.cart and throws
 * 404 until a checkout exists, so the POST start must come first. That POST creates the checkout
 * only once, seeding it with a new order id, the user's newsletter consent, the user's first
 * non-company address for shipping and their first address for billing. PATCH checks each field it
 * is given and throws 422 for a bad one. It then clears the pickup point if the shipping method
 * does not need one or does not offer it.
 */
final class CheckoutHandlers {
  private CheckoutHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;
    String base = "/v1/checkout/{cart_token}";

    r.post(base + ".json", req -> {
      User u = req.requireUser();
      Cart c = CartHandlers.cart(s, req);
      if (c.items.isEmpty()) throw ApiError.message(422, "Krepšelis tuščias");
      if (c.checkout == null) {
        Checkout co = new Checkout();
        co.orderId = s.newId();
        for (Address a : s.addresses.values()) {
          if (a.userId != u.id) continue;
          if (co.shippingAddressId == null && !"company".equals(a.type)) co.shippingAddressId = a.id;
          if (co.billingAddressId == null) co.billingAddressId = a.id;
        }
        co.newsletter = u.consentEmail;
        c.checkout = co;
      }
      return Res.json(201, v.checkout(c, u));
    });

    r.get(base + ".json", req -> {
      User u = req.requireUser();
      return v.checkout(started(s, req), u);
    });

    r.patch(base + ".json", req -> {
      User u = req.requireUser();
      Cart c = started(s, req);
      Checkout co = c.checkout;
      Long shipping = req.paramLong("shipping_method_id");
      if (shipping != null) {
        if (!s.shippingMethods.containsKey(shipping)) throw ApiError.message(422, "Neteisingas pristatymo būdas");
        co.shippingMethodId = shipping;
      }
      Long shipAddr = req.paramLong("shipping_address_id");
      if (shipAddr != null) co.shippingAddressId = s.address(u, shipAddr).id;
      Long billAddr = req.paramLong("billing_address_id");
      if (billAddr != null) co.billingAddressId = s.address(u, billAddr).id;
      Long payment = req.paramLong("payment_method_id");
      if (payment != null) {
        Map<String, Object> m = s.paymentMethods.get(payment);
        if (m == null) throw ApiError.message(422, "Neteisingas mokėjimo būdas");
        co.paymentMethodId = payment;
        co.paymentIdentifier = J.str(m, "identifier");
      }
      String ident = req.param("payment_method_identifier");
      if (ident != null && payment == null) {
        for (Map<String, Object> m : s.paymentMethods.values()) {
          if (ident.equals(J.str(m, "identifier"))) {
            co.paymentMethodId = J.lng(m, "id", 0);
            co.paymentIdentifier = ident;
          }
        }
      }
      Long point = req.paramLong("pickup_point_id");
      if (point != null) {
        PickupPoint p = s.pickupPoints.get(point);
        if (p == null || !s.pickupPointsFor(co.shippingMethodId).contains(p)) {
          throw ApiError.message(422, "Ši atsiėmimo vieta netinka pasirinktam pristatymo būdui");
        }
        co.pickupPointId = point;
      }
      if (co.pickupPointId != null
          && !s.pickupPointsFor(co.shippingMethodId).contains(s.pickupPoints.get(co.pickupPointId))) {
        co.pickupPointId = null;
      }
      if (!Store.needsPickupPoint(s.shippingIdentifier(co.shippingMethodId))) co.pickupPointId = null;
      Long time = req.paramLong("delivery_time_id");
      if (time != null) {
        if (!s.deliveryTimes.containsKey(time)) throw ApiError.message(422, "Neteisingas pristatymo laikas");
        co.deliveryTimeId = time;
      }
      if (req.has("comment")) co.comment = req.param("comment");
      String newsletter = req.param("newsletter");
      if (newsletter != null) co.newsletter = "1".equals(newsletter) || "true".equalsIgnoreCase(newsletter);
      c.updatedAt = Store.now();
      return v.checkout(c, u);
    });

    r.post(base + "/discount.json", req -> {
      User u = req.requireUser();
      Cart c = started(s, req);
      String code = req.param("coupon_code");
      Map<String, Object> coupon = s.coupon(code);
      if (code == null || code.isBlank() || coupon == null) throw ApiError.message(422, "Nuolaidos kodas negalioja");
      if (Store.itemsTotal(c.items) < J.dbl(coupon, "min_total", 0)) {
        throw ApiError.message(422, "Nuolaidos kodas galioja užsakymams nuo "
            + String.format(java.util.Locale.ROOT, "%.2f €", J.dbl(coupon, "min_total", 0)));
      }
      c.checkout.couponCode = J.str(coupon, "code");
      return Res.json(201, v.checkout(c, u));
    });

    r.delete(base + "/discount.json", req -> {
      User u = req.requireUser();
      Cart c = started(s, req);
      if (c.checkout.couponCode == null) throw ApiError.notFound("Coupon");
      c.checkout.couponCode = null;
      return v.checkout(c, u);
    });

    r.post(base + "/optional_services.json", req -> {
      User u = req.requireUser();
      Cart c = started(s, req);
      Long id = req.paramLong("service_id");
      if (id == null || !s.optionalServices.containsKey(id)) throw ApiError.message(422, "Tokios paslaugos nėra");
      c.checkout.services.add(id);
      return Res.json(201, v.checkout(c, u));
    });

    r.delete(base + "/optional_services.json", req -> {
      req.requireUser();
      Cart c = started(s, req);
      Long id = req.paramLong("service_id");
      if (id == null || !c.checkout.services.remove(id)) throw ApiError.notFound("Service");
      return null;
    });

    r.post(base + "/submit.json", req -> {
      User u = req.requireUser();
      Cart c = started(s, req);
      return Res.json(201, v.order(s.submit(c, u)));
    });
  }

  static Cart started(Store s, Req req) throws ApiError {
    Cart c = CartHandlers.cart(s, req);
    if (c.checkout == null) throw ApiError.notFound("Checkout");
    return c;
  }
}
