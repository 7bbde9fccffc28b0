/*
 * Stand-in for the shop's backend (NOT the real server): the new version's product page.
 *   GET /v3/products/{id}.json?variant_id=V       the product's variant V (else its first one): prices,
 *                                                 amounts, pictures, attributes, the other variants,
 *                                                 services, categories, rating, favourite mark (the
 *                                                 signed-in user's wish lists), stock by store, leasing,
 *                                                 discount code and labels; counts a view
 *   GET /v3/products/{id}/reviews.json            average rating, count and count per star rating
 *   GET /v3/products/{id}/leasing.json            the leasing offer of the provider that the price reaches
 *                                                 (the seed's leasing_methods, as the checkout's): its
 *                                                 longest term; 404 below every provider's least amount
 *   GET /v3/leasing/{id}.json                     the leasing offer's explanation page: each term's payment
 *   GET /v3/products/{id}/recommendations.json    other buyable products of the category's top
 *                                                 category, most viewed first, at most 6
 * The reviews, services (optional services with a "group"), discount codes and labels of a product
 * come from the seed's "product_details". Unknown product or variant: 404.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Store.Category;
import shopserver.Store.Product;
import shopserver.Store.Shop;
import shopserver.Store.User;
import shopserver.Store.Variant;
import shopserver.Store.WishItem;
import shopserver.Store.WishList;

final class ProductHandlers {
  private final Store s;
  private final Views v;

  private ProductHandlers(ShopServer srv) {
    s = srv.store;
    v = srv.views;
  }

  static void register(Http.Router r, ShopServer srv) {
    ProductHandlers h = new ProductHandlers(srv);

    r.get("/v3/products/{id}.json", req -> {
      Product p = h.s.product(req.pathLong("id"));
      Long variantId = req.paramLong("variant_id");
      Variant shown = p.defaultVariant();
      if (variantId != null) {
        shown = null;
        for (Variant x : p.variants) if (x.id == variantId) shown = x;
        if (shown == null) throw ApiError.notFound("Variant");
      }
      p.views++;
      return h.variant(p, shown, req.user());
    });

    r.get("/v3/products/{id}/reviews.json", req -> h.reviews(h.s.product(req.pathLong("id"))));

    r.get("/v3/products/{id}/leasing.json", req -> {
      Product p = h.s.product(req.pathLong("id"));
      double price = p.defaultVariant().price;
      Map<String, Object> m = h.s.leasingFor(price);
      if (m == null) throw ApiError.notFound("Leasing");
      Map<String, Object> longest = null;
      for (Object t : J.list(m.get("terms"))) if (longest == null || J.lng(J.map(t), "term", 0) > J.lng(longest, "term", 0)) longest = J.map(t);
      return J.o("id", p.id, "title", J.str(m, "name"), "months", J.lng(longest, "term", 1),
          "monthly_payment", J.money(Store.monthly(m, longest, price)));
    });

    r.get("/v3/leasing/{id}.json", req -> {
      Product p = h.s.product(req.pathLong("id"));
      double price = p.defaultVariant().price;
      Map<String, Object> m = h.s.leasingFor(price);
      if (m == null) throw ApiError.notFound("Leasing");
      return J.o("items", J.a(J.o("title", J.str(m, "name"), "url", null, "html",
          "<h1>" + p.name + "</h1>" + String.join("", Store.leasingLines(m, price)))));
    });

    r.get("/v3/products/{id}/recommendations.json", req -> {
      Product p = h.s.product(req.pathLong("id"));
      long top = h.s.categoryPath(p.categoryId).get(0).id;
      List<Product> same = new ArrayList<>();
      for (Product o : h.s.products.values()) {
        if (o.id != p.id && h.s.sellable(o) && h.s.categoryPath(o.categoryId).get(0).id == top) same.add(o);
      }
      same.sort((a, b) -> b.views != a.views ? Integer.compare(b.views, a.views) : Long.compare(a.id, b.id));
      List<Object> out = new ArrayList<>();
      for (Product o : same) {
        if (out.size() == 6) break;
        Map<String, Object> item = RecommendationHandlers.item(h.v, o);
        item.put("category_id", o.categoryId);
        out.add(item);
      }
      return out;
    });
  }

  private Map<String, Object> variant(Product p, Variant shown, User user) {
    Map<String, Object> d = s.details(p);
    List<Object> images = new ArrayList<>();
    for (String i : shown.images) images.add(v.abs(i));
    List<Object> attributes = new ArrayList<>();
    long attributeId = 1;
    for (Map.Entry<String, String> a : p.attributes.entrySet()) {
      attributes.add(J.o("id", attributeId, "name", a.getKey(), "values", J.a(J.o("id", attributeId * 100, "value", a.getValue()))));
      attributeId++;
    }
    List<Object> variants = new ArrayList<>();
    for (Variant x : p.variants) {
      variants.add(J.o("variant_id", x.id, "attribute_id", 0, "value_id", x.id, "value", x.name, "selected", x == shown));
    }
    List<Object> categories = new ArrayList<>();
    for (Category c : s.categoryPath(p.categoryId)) categories.add(J.o("id", c.id, "name", c.title));
    List<Object> stock = new ArrayList<>();
    for (Shop shop : s.shops.values()) {
      Integer amount = shown.stock.get(shop.id);
      stock.add(J.o("store_id", shop.id, "name", shop.name, "address", shop.address,
          "city", s.cities.get(shop.cityId).name, "amount", amount == null ? 0 : amount));
    }
    int total = shown.totalStock();
    Map<String, Object> reviews = reviews(p);
    return J.o("id", p.id, "product_id", p.id, "variant_id", shown.id, "item_id", shown.id,
        "name", p.name, "title", shown.name, "url", v.abs("/products/" + p.id),
        "price", shown.price, "old_price", shown.oldPrice, "unit", shown.unit, "is_active", total > 0,
        "quantities", J.o("min", total > 0 ? 1 : 0, "max", total, "step", 1),
        "images", images, "videos", J.a(),
        "attribute_groups", J.a(J.o("title", "Savybės", "attributes", attributes)),
        "variants", variants, "warranties", warranties(d), "categories", categories,
        "html_content", "<p>" + p.description + "</p>",
        "rating", reviews.get("rating"), "reviews_count", reviews.get("count"),
        "favorite", favorite(p, user), "stock", stock,
        "leasing_id", s.leasingFor(p.defaultVariant().price) != null ? p.id : null,
        "conditional_discount", v.discountCode(d), "tyre_label_url", v.abs(J.str(d, "tyre_label")),
        "tyre_information_url", v.abs(J.str(d, "tyre_information")), "energy_label", energyLabel(d));
  }

  /** The optional services of the product's "services" list, one line for each service group. */
  private List<Object> warranties(Map<String, Object> d) {
    Map<String, List<Object>> byGroup = new HashMap<>();
    List<String> order = new ArrayList<>();
    for (Object id : J.list(d.get("services"))) {
      Map<String, Object> service = s.optionalServices.get(((Number) id).longValue());
      if (service == null) continue;
      String group = J.str(service, "group", "warranty");
      if (!byGroup.containsKey(group)) {
        byGroup.put(group, new ArrayList<>());
        order.add(group);
      }
      long serviceId = J.lng(service, "id", 0);
      byGroup.get(group).add(J.o("id", serviceId, "amount", String.valueOf(serviceId),
          "title", J.str(service, "name"), "price", J.dbl(service, "price", 0)));
    }
    List<Object> out = new ArrayList<>();
    for (String group : order) {
      out.add(J.o("key", group, "title", J.str(d, group + "_title", group), "terms_url", v.abs("/pages/services"),
          "choices", J.a(J.o("title", J.str(d, group + "_title", group), "options", byGroup.get(group)))));
    }
    return out;
  }

  /** The product's energy label, in the fields the app's label reads (its colour as an ARGB number). */
  private Map<String, Object> energyLabel(Map<String, Object> d) {
    if (d.get("energy_label") == null) return null;
    Map<String, Object> e = J.map(d.get("energy_label"));
    return J.o("value", e.get("value"), "scaleFirstValue", e.get("scale_first"), "scaleLastValue", e.get("scale_last"),
        "color", (int) Long.parseLong("FF" + J.str(e, "color").substring(1), 16),
        "imageUrl", v.abs(J.str(e, "image")), "dataSheetUrl", v.abs(J.str(e, "data_sheet")));
  }

  /** Whether one of the signed-in user's wish lists holds a variant of the product. */
  private boolean favorite(Product p, User user) {
    if (user == null) return false;
    for (WishList w : s.wishListsOf(user)) for (WishItem i : w.items) if (i.variant.product == p) return true;
    return false;
  }

  private Map<String, Object> reviews(Product p) {
    int[] stars = new int[6];
    int count = 0;
    int sum = 0;
    for (Object o : J.list(s.details(p).get("reviews"))) {
      int rating = (int) J.lng(J.map(o), "rating", 0);
      if (rating < 1 || rating > 5) continue;
      stars[rating]++;
      count++;
      sum += rating;
    }
    List<Object> ratings = new ArrayList<>();
    for (int star = 5; star >= 1; star--) {
      ratings.add(J.o("stars", star, "count", stars[star], "percent", count == 0 ? 0 : Math.round(stars[star] * 100f / count)));
    }
    double average = count == 0 ? 0 : Math.round(sum * 10.0 / count) / 10.0;
    return J.o("rating", average, "count", count, "ratings", ratings, "reviews", J.list(s.details(p).get("reviews")));
  }
}
