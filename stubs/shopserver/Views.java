/*
 * Stand-in for the shop's backend (NOT the real server): renders store entities as JSON maps
 * with the field names the app's Gson models read (@SerializedName values and the names its
 * AutoValue TypeAdapters read), e.g. Product, Variant, Cart, CartItem, Checkout, Order, Address,
 * User, WishList, Store, CatalogTaxon, Promotion.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import shopserver.Store.Address;
import shopserver.Store.Cart;
import shopserver.Store.CartItem;
import shopserver.Store.Category;
import shopserver.Store.City;
import shopserver.Store.Order;
import shopserver.Store.OrderLine;
import shopserver.Store.PickupPoint;
import shopserver.Store.Product;
import shopserver.Store.Shop;
import shopserver.Store.User;
import shopserver.Store.Variant;
import shopserver.Store.WishItem;
import shopserver.Store.WishList;

final class Views {
  final Store s;
  final String base;

  Views(Store s, String base) {
    this.s = s;
    this.base = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
  }

  /** Seed paths starting with "/" become absolute URLs on this server. */
  String abs(String path) {
    return path == null ? null : path.startsWith("/") ? base + path : path;
  }

  Map<String, Object> city(Long id) {
    City c = id == null ? null : s.cities.get(id);
    return c == null ? null : J.o("id", c.id, "name", c.name);
  }

  Map<String, Object> taxon(Category c) {
    if (c == null) return null;
    boolean leaf = s.children(c.id).isEmpty();
    return J.o("id", c.id, "title", c.title, "products_count", s.productCount(c.id), "leaf?", leaf,
        "rank", c.rank, "created_at", c.createdAt, "updated_at", c.createdAt);
  }

  Map<String, Object> pagination(int total, int page, int perPage) {
    int pages = Math.max(1, (total + perPage - 1) / perPage);
    return J.o("total_count", total, "total_pages", pages, "previous_page", page > 1 ? page - 1 : 0,
        "current_page", page, "next_page", page < pages ? page + 1 : 0, "per_page", perPage);
  }

  // ---- catalogue ------------------------------------------------------------------------------

  Map<String, Object> pricing(Variant v) {
    boolean reduced = v.oldPrice != null && v.oldPrice > v.price;
    return J.o("regular", reduced ? v.oldPrice : v.price, "reduced", reduced ? v.price : null,
        "discount", reduced ? discountText(v) : null,
        "discounted_amount", reduced ? J.money(v.oldPrice - v.price) : null,
        "active_price", reduced ? "reduced" : "regular");
  }

  static String discountText(Variant v) {
    return "-" + Math.round((v.oldPrice - v.price) * 100.0 / v.oldPrice) + "%";
  }

  Map<String, Object> variant(Variant v) {
    List<Object> photos = new ArrayList<>();
    for (String i : v.images) photos.add(J.o("url", abs(i)));
    boolean reduced = v.oldPrice != null && v.oldPrice > v.price;
    Map<String, Object> inventory = J.o("raw_value", (double) v.totalStock(), "raw_unit", v.unit,
        "unit_of_measurement", v.unit, "short_unit_of_measurement", v.unit, "weight", v.weight,
        "minimum_quantity", 1.0, "gtin", v.barcodes.isEmpty() ? null : v.barcodes.get(0),
        "ean", new ArrayList<>(v.barcodes));
    return J.o("id", v.id, "name", v.name, "price", v.price, "photos", photos, "inventory", inventory,
        "is_sellable_online", v.totalStock() > 0, "regular_price", reduced ? v.oldPrice : v.price,
        "discount", reduced ? discountText(v) : null, "pricing", pricing(v),
        "created_at", v.product.createdAt, "updated_at", v.product.createdAt);
  }

  /** A worded period ("1-3 d. d.", "2 val.") as the old app reads it, in days that it words itself ("1-3", "0"). */
  static String days(String period) {
    boolean hours = period.contains("val.");
    return java.util.regex.Pattern.compile("\\d+").matcher(period)
        .replaceAll(n -> hours ? String.valueOf(Integer.parseInt(n.group()) / 24) : n.group()).replaceAll("[^0-9-]", "");
  }

  Map<String, Object> product(Product p) {
    List<Object> path = new ArrayList<>();
    for (Category c : s.categoryPath(p.categoryId)) path.add(taxon(c));
    List<Object> variants = new ArrayList<>();
    for (Variant v : p.variants) variants.add(variant(v));
    List<Object> attributes = new ArrayList<>();
    for (Map.Entry<String, String> a : p.attributes.entrySet()) {
      attributes.add(J.o("attribute", a.getKey(), "value", a.getValue()));
    }
    List<Object> delivery = new ArrayList<>();
    for (Map<String, Object> m : s.shippingMethods.values()) {
      delivery.add(J.o("identifier", J.str(m, "identifier"), "period", days(J.str(m, "period", "")),
          "price", J.dbl(m, "price", 0), "image_url", abs(J.str(m, "image_url", "/images/shipping.png"))));
    }
    List<Object> extra = new ArrayList<>(p.extra);
    Variant dv = p.defaultVariant();
    if (dv.oldPrice != null && dv.oldPrice > dv.price) {
      extra.add(J.o("type", "discount", "text", discountText(dv), "color", "#E53935"));
    }
    Map<String, Object> details = s.details(p);
    Map<String, Object> label = J.map(details.get("energy_label"));
    Map<String, Object> coupon = discountCode(details);
    if (coupon != null) {
      extra.add(J.o("type", "product-discount-coupon", "text", coupon.get("value")));
      coupon.putAll(J.o("description", "Nuolaidos kodas <b>" + coupon.get("code") + "</b>", "info_url", abs("/pages/coupons")));
    }
    return J.o("id", p.id, "name", p.name, "description", p.description,
        "has_many_variants", p.variants.size() > 1, "categories", J.a(J.o("path", path)),
        "default_variant", variant(dv), "energy_label", label.isEmpty() ? null : J.o("value", label.get("value"),
            "color", label.get("color"), "image_url", abs(J.str(label, "image")),
            "data_sheet_url", abs(J.str(label, "data_sheet")), "scale_first_value", label.get("scale_first"),
            "scale_last_value", label.get("scale_last")), "delivery_options", delivery,
        "available_in_shops", storeSupply(dv), "coupon", coupon, "extra", extra, "variants", variants,
        "share_url", base + "/products/" + p.id, "attributes", attributes,
        "created_at", p.createdAt, "updated_at", p.createdAt);
  }

  /** The product's discount code (its details' "coupon") and the code's value ("-10 %"), or null. */
  Map<String, Object> discountCode(Map<String, Object> d) {
    Map<String, Object> c = s.coupon(J.str(d, "coupon"));
    if (c == null) return null;
    Object percent = c.get("percent");
    return J.o("code", J.str(c, "code"),
        "value", percent != null ? "-" + ((Number) percent).intValue() + " %" : "-" + J.dbl(c, "amount", 0) + " €");
  }

  List<Object> storeSupply(Variant v) {
    List<Object> out = new ArrayList<>();
    for (Shop sh : s.shops.values()) {
      int n = v.stock.getOrDefault(sh.id, 0);
      if (n <= 0) continue;
      City c = s.cities.get(sh.cityId);
      out.add(J.o("id", sh.id, "name", sh.name, "address", sh.address, "city", c == null ? null : c.name,
          "phone_number", sh.phoneNumber, "url", base + "/stores/" + sh.id, "low_stock", n < 3,
          "latitude", sh.latitude, "longitude", sh.longitude));
    }
    return out;
  }

  // ---- carts, checkout, orders ----------------------------------------------------------------

  Map<String, Object> cartItem(CartItem i) {
    List<String> errors = Store.itemErrors(i);
    return J.o("id", i.id, "name", i.variant.product.name, "price", i.variant.price, "quantity", i.quantity,
        "errors", errors, "variant", variant(i.variant), "product", product(i.variant.product),
        "available?", errors.isEmpty(), "created_at", i.createdAt, "updated_at", i.updatedAt);
  }

  Map<String, Object> cart(Cart c) {
    List<Object> items = new ArrayList<>();
    List<String> errors = new ArrayList<>();
    int count = 0;
    for (CartItem i : c.items) {
      items.add(cartItem(i));
      count += i.quantity;
      for (String e : Store.itemErrors(i)) errors.add(i.variant.product.name + ": " + e);
    }
    List<String> warnings = new ArrayList<>();
    for (CartItem i : c.items) {
      int stock = i.variant.totalStock();
      if (stock > 0 && stock < 3) warnings.add(i.variant.product.name + ": liko nedaug prekių");
    }
    return J.o("id", c.id, "token", c.token, "state", c.checkout == null ? "cart" : "checkout",
        "errors", errors, "warnings", warnings, "items", items, "total_price", Store.itemsTotal(c.items),
        "total_items", count, "total_products", c.items.size(), "checkout_possible?", Store.checkoutPossible(c),
        "created_at", c.createdAt, "updated_at", c.updatedAt);
  }

  Map<String, Object> orderLine(OrderLine l) {
    return J.o("id", l.id, "name", l.name, "price", l.price, "quantity", l.quantity, "errors", J.a(),
        "variant", variant(l.variant), "product", product(l.variant.product), "available?", true,
        "created_at", l.createdAt, "updated_at", l.createdAt);
  }

  Map<String, Object> shippingMethod(Map<String, Object> m, boolean available) {
    return m == null ? null : J.o("id", J.lng(m, "id", 0), "name", J.str(m, "name"),
        "description", J.str(m, "description"), "identifier", J.str(m, "identifier"),
        "available", available, "mobile_image_url", abs(J.str(m, "image_url", "/images/shipping.png")));
  }

  Map<String, Object> paymentMethod(Map<String, Object> m) {
    return m == null ? null : J.o("id", J.lng(m, "id", 0), "name", J.str(m, "name"),
        "description", J.str(m, "description"), "identifier", J.str(m, "identifier"),
        "type", J.str(m, "type"), "image_url", abs("/images/payment-" + J.lng(m, "id", 0) + ".png"),
        "mobile_image_url", abs("/images/payment-" + J.lng(m, "id", 0) + ".png"),
        "banklink", J.bool(m, "banklink", false));
  }

  Map<String, Object> deliveryTime(Map<String, Object> m) {
    return m == null ? null : J.o("id", J.lng(m, "id", 0), "interval", J.str(m, "interval"));
  }

  Map<String, Object> workingHours(Shop sh, String title) {
    List<Object> items = new ArrayList<>();
    for (String[] h : sh.hours) items.add(J.o("left", h[0], "right", h[1], "marked_red", false));
    return J.o("holiday", false, "title", title, "items", items);
  }

  Map<String, Object> pickupPoint(PickupPoint p) {
    if (p == null) return null;
    Shop sh = p.storeId == null ? null : s.shops.get(p.storeId);
    Map<String, Object> hours = sh != null ? workingHours(sh, "Darbo laikas")
        : J.o("holiday", false, "title", "Darbo laikas", "items",
            J.a(J.o("left", "I-VII", "right", "00:00-24:00", "marked_red", false)));
    return J.o("id", p.id, "name", p.name, "city", city(p.cityId), "address", p.address, "provider", p.provider,
        "image_url", abs("/images/pickup-" + p.provider + ".png"), "working_hours", hours, "comment", p.comment);
  }

  Map<String, Object> order(Order o) {
    List<Object> items = new ArrayList<>();
    for (OrderLine l : o.lines) items.add(orderLine(l));
    List<Object> services = new ArrayList<>();
    for (Long id : o.services) {
      Map<String, Object> m = s.optionalServices.get(id);
      if (m != null) {
        services.add(J.o("id", id, "name", J.str(m, "name"), "quantity", 1,
            "mobile_image_url", abs("/images/service-" + id + ".png"), "price", J.dbl(m, "price", 0),
            "created_at", o.createdAt, "updated_at", o.updatedAt));
      }
    }
    double total = s.orderTotal(o);
    boolean online = o.paymentMethodId != null && J.bool(s.paymentMethods.get(o.paymentMethodId), "online", false);
    String payUrl = o.submittedAt != null && online && "awaiting_payment".equals(o.financialState)
        ? base + "/payments/" + o.number : "";
    Address ship = o.shippingAddressId == null ? null : s.addresses.get(o.shippingAddressId);
    Address bill = o.billingAddressId == null ? null : s.addresses.get(o.billingAddressId);
    List<Object> invoices = new ArrayList<>();
    if ("paid".equals(o.financialState)) {
      invoices.add(J.o("title", "Sąskaita " + o.number, "url", base + "/invoices/" + o.number + ".pdf"));
    }
    return J.o("id", o.id, "number", o.number, "comment", o.comment, "items", items, "services", services,
        "state", o.state, "coupon", o.coupon == null ? null
            : J.o("id", J.lng(o.coupon, "id", 0), "code", J.str(o.coupon, "code"), "discount_amount", o.discount),
        "state_description", stateDescription(o.state), "state_human_name", stateName(o.state),
        "states", J.a("new", "processing", "ready", "completed"), "financial_state", o.financialState,
        "initiate_payment_url", payUrl, "total_price", total, "vat", J.money(total * 21.0 / 121.0),
        "subtotal_items", s.orderItemsTotal(o), "subtotal_services", s.servicesTotal(o.services),
        "shipping_address_id", o.shippingAddressId, "billing_address_id", o.billingAddressId,
        "shipping_address", address(ship), "billing_address", address(bill),
        "shipping_method", shippingMethod(s.shippingMethods.get(o.shippingMethodId), true),
        "payment_method", paymentMethod(s.paymentMethods.get(o.paymentMethodId)),
        "pickup_point", pickupPoint(o.pickupPointId == null ? null : s.pickupPoints.get(o.pickupPointId)),
        "delivery_time", deliveryTime(o.deliveryTimeId == null ? null : s.deliveryTimes.get(o.deliveryTimeId)),
        "payment_form_fields", J.o(), "invoices", invoices, "submitted_at", o.submittedAt,
        "created_at", o.createdAt, "updated_at", o.updatedAt);
  }

  static String stateName(String state) {
    switch (state == null ? "" : state) {
      case "checkout": return "Pildomas";
      case "new": return "Naujas";
      case "processing": return "Vykdomas";
      case "ready": return "Paruoštas";
      case "completed": return "Įvykdytas";
      case "canceled": return "Atšauktas";
      default: return state;
    }
  }

  static String stateDescription(String state) {
    switch (state == null ? "" : state) {
      case "checkout": return "Užsakymas dar nepateiktas";
      case "new": return "Užsakymas gautas ir laukia apdorojimo";
      case "processing": return "Užsakymas ruošiamas";
      case "ready": return "Užsakymas paruoštas atsiimti arba išsiųstas";
      case "completed": return "Užsakymas įvykdytas";
      default: return "";
    }
  }

  /** The Checkout model: the order being built plus every choice the app can make. */
  Map<String, Object> checkout(Cart cart, User user) {
    Store.Checkout co = cart.checkout;
    Order preview = new Order();
    preview.id = co.orderId;
    preview.number = "SN" + co.orderId;
    preview.userId = user.id;
    preview.state = "checkout";
    preview.financialState = "pending";
    preview.createdAt = cart.createdAt;
    preview.updatedAt = cart.updatedAt;
    s.fillOrder(preview, cart);
    List<Object> services = new ArrayList<>();
    for (Map<String, Object> m : s.optionalServices.values()) {
      long id = J.lng(m, "id", 0);
      services.add(J.o("id", id, "name", J.str(m, "name"), "price", J.dbl(m, "price", 0),
          "ordered", co.services.contains(id)));
    }
    List<Object> payments = new ArrayList<>();
    for (Map<String, Object> m : s.paymentMethods.values()) payments.add(paymentMethod(m));
    List<Object> shipping = new ArrayList<>();
    for (Map<String, Object> m : s.shippingMethods.values()) shipping.add(shippingMethod(m, true));
    List<Object> points = new ArrayList<>();
    for (PickupPoint p : s.pickupPointsFor(co.shippingMethodId)) points.add(pickupPoint(p));
    List<Object> times = new ArrayList<>();
    if ("COURIER".equals(s.shippingIdentifier(co.shippingMethodId)) || co.shippingMethodId == null) {
      for (Map<String, Object> m : s.deliveryTimes.values()) times.add(deliveryTime(m));
    }
    return J.o("user", user(user), "order", order(preview), "optional_services", services,
        "payment_methods", payments, "shipping_methods", shipping, "pickup_points", points,
        "delivery_times", times, "can_be_submitted?", s.checkoutProblems(cart).isEmpty(),
        "newsletter", co.newsletter);
  }

  // ---- people ---------------------------------------------------------------------------------

  Map<String, Object> address(Address a) {
    if (a == null) return null;
    return J.o("id", a.id, "city", city(a.cityId), "street", a.street, "postal_code", a.postalCode,
        "first_name", a.firstName, "last_name", a.lastName, "phone_number", a.phoneNumber,
        "company_name", a.companyName, "company_address", a.companyAddress, "company_code", a.companyCode,
        "company_vat_code", a.companyVatCode, "comment", a.comment, "type", a.type,
        "created_at", a.createdAt, "updated_at", a.updatedAt);
  }

  /** The old user: marketing_consent is the first consent; consent_desirable? while the second (SmartNET's) is not given. */
  Map<String, Object> user(User u) {
    return J.o("id", u.id, "first_name", u.firstName, "last_name", u.lastName, "phone_number", u.phoneNumber,
        "email", u.email, "token", u.userToken, "guest", u.guest,
        "profile", J.o("gender", u.gender, "birth_date", u.birthDate, "contact_salesforce_identifier", "SF" + u.id,
            "store_id", u.storeId),
        "consent_desirable?", !u.consentSms, "consent_required?", !u.consentAnswered,
        "registration_consent", true, "marketing_consent", u.consentEmail,
        "created_at", u.createdAt, "updated_at", u.updatedAt);
  }

  Map<String, Object> oauth(Store.Token t) {
    return J.o("access_token", t.access, "token_type", "Bearer", "expires_in", t.expiresAt - t.createdAt,
        "refresh_token", t.refresh, "scope", "", "created_at", t.createdAt);
  }

  Map<String, Object> wishList(WishList w, boolean withItems) {
    List<Object> items = new ArrayList<>();
    if (withItems) {
      for (WishItem i : w.items) {
        items.add(J.o("id", i.id, "product", product(i.variant.product), "variant", variant(i.variant),
            "created_at", i.createdAt, "updated_at", i.createdAt));
      }
    }
    String image = w.items.isEmpty() || w.items.get(0).variant.images.isEmpty() ? null
        : abs(w.items.get(0).variant.images.get(0));
    return J.o("id", w.id, "name", w.name, "items", items, "wishlist_items_count", w.items.size(),
        "notifications_enabled", w.notifications, "image_url", image,
        "share_url", base + "/wishlists/" + w.id, "created_at", w.createdAt, "updated_at", w.updatedAt);
  }

  // ---- stores ---------------------------------------------------------------------------------

  Map<String, Object> store(Shop sh) {
    return J.o("id", sh.id, "name", sh.name, "address", sh.address, "latitude", sh.latitude,
        "longitude", sh.longitude, "city", city(sh.cityId), "phone_number", sh.phoneNumber,
        "cover_photo_url", abs(sh.coverPhotoUrl), "working_hours", J.a(workingHours(sh, "Darbo laikas")));
  }
}
