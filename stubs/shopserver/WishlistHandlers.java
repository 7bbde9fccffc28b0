/*
 * Stand-in for the shop's backend (NOT the real server): the signed-in user's wish lists.
 *   GET    /v1/products/{product_id}/wishlists.json                  which of the user's lists hold
 *          each variant of the product ({"items": [{variant_id, wishlist_ids}], "user_wishlists": [...]})
 *   POST   /v1/products/{productId}/variants/{variantId}/wishlists.json add / remove: comma-separated list ids
 *   GET    /v1/wishlists.json, GET /v1/wishlists/{id}.json
 *   POST   /v1/wishlists.json (name), PATCH /v1/wishlists/{id}.json (name, notifications_enabled),
 *   DELETE /v1/wishlists/{id}.json
 *   DELETE /v1/wishlists/{id}/items/{item_id}.json
 *   POST   /v1/wishlists/{id}/items/{item_id}/cart.json    moves one item into the user's current cart
 *   POST   /v1/wishlists/{id}/cart/{cart_token}.json       moves every available item into that cart
 */
package shopserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import shopserver.Http.ApiError;
import shopserver.Http.Res;
import shopserver.Store.Cart;
import shopserver.Store.Product;
import shopserver.Store.User;
import shopserver.Store.Variant;
import shopserver.Store.WishItem;
import shopserver.Store.WishList;

final class WishlistHandlers {
  private WishlistHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/products/{product_id}/wishlists.json", req -> {
      User u = req.requireUser();
      long id = req.pathLong("product_id");
      Product p = s.products.containsKey(id) ? s.products.get(id)
          : s.variants.containsKey(id) ? s.variants.get(id).product : null;
      if (p == null) throw ApiError.notFound("Product");
      List<Object> links = new ArrayList<>();
      List<Object> lists = new ArrayList<>();
      for (Variant vr : p.variants) {
        List<Long> ids = new ArrayList<>();
        for (WishList w : s.wishListsOf(u)) {
          for (WishItem i : w.items) if (i.variant.id == vr.id && !ids.contains(w.id)) ids.add(w.id);
        }
        links.add(J.o("variant_id", vr.id, "wishlist_ids", ids));
      }
      for (WishList w : s.wishListsOf(u)) lists.add(v.wishList(w, false));
      return J.o("items", links, "user_wishlists", lists);
    });

    r.post("/v1/products/{productId}/variants/{variantId}/wishlists.json", req -> {
      User u = req.requireUser();
      Variant vr = resolveVariant(s, req.pathLong("productId"), req.pathLong("variantId"));
      List<WishList> add = lists(s, u, req.param("add"));
      List<WishList> remove = lists(s, u, req.param("remove"));
      for (WishList w : add) {
        boolean has = false;
        for (WishItem i : w.items) if (i.variant.id == vr.id) has = true;
        if (!has) {
          w.items.add(s.newWishItem(vr));
          w.updatedAt = Store.now();
        }
      }
      for (WishList w : remove) {
        if (w.items.removeIf(i -> i.variant.id == vr.id)) w.updatedAt = Store.now();
      }
      return null;
    });

    r.get("/v1/wishlists.json", req -> {
      User u = req.requireUser();
      List<Object> items = new ArrayList<>();
      for (WishList w : s.wishListsOf(u)) items.add(v.wishList(w, true));
      return J.collection(items);
    });

    r.get("/v1/wishlists/{id}.json", req -> v.wishList(s.wishList(req.requireUser(), req.pathLong("id")), true));

    r.post("/v1/wishlists.json", req -> {
      User u = req.requireUser();
      String name = UserHandlers.trim(req.param("name"));
      checkName(s, u, name, null);
      WishList w = new WishList();
      w.id = s.newId();
      w.userId = u.id;
      w.name = name;
      w.createdAt = w.updatedAt = Store.now();
      s.wishLists.put(w.id, w);
      return Res.json(201, v.wishList(w, true));
    });

    r.patch("/v1/wishlists/{id}.json", req -> {
      User u = req.requireUser();
      WishList w = s.wishList(u, req.pathLong("id"));
      if (req.has("name")) {
        String name = UserHandlers.trim(req.param("name"));
        checkName(s, u, name, w);
        w.name = name;
      }
      String n = req.param("notifications_enabled");
      if (n != null) w.notifications = "true".equalsIgnoreCase(n) || "1".equals(n);
      w.updatedAt = Store.now();
      return v.wishList(w, true);
    });

    r.delete("/v1/wishlists/{id}.json", req -> {
      s.wishLists.remove(s.wishList(req.requireUser(), req.pathLong("id")).id);
      return null;
    });

    r.delete("/v1/wishlists/{id}/items/{item_id}.json", req -> {
      WishList w = s.wishList(req.requireUser(), req.pathLong("id"));
      long itemId = req.pathLong("item_id");
      if (!w.items.removeIf(i -> i.id == itemId)) throw ApiError.notFound("Wish list item");
      w.updatedAt = Store.now();
      return null;
    });

    r.post("/v1/wishlists/{id}/items/{item_id}/cart.json", req -> {
      User u = req.requireUser();
      WishList w = s.wishList(u, req.pathLong("id"));
      long itemId = req.pathLong("item_id");
      WishItem item = null;
      for (WishItem i : w.items) if (i.id == itemId) item = i;
      if (item == null) throw ApiError.notFound("Wish list item");
      Cart cart = s.currentCart(u);
      s.addToCart(cart, item.variant, 1);
      w.items.remove(item);
      w.updatedAt = Store.now();
      return Res.json(201, v.cart(cart));
    });

    r.post("/v1/wishlists/{id}/cart/{cart_token}.json", req -> {
      User u = req.requireUser();
      WishList w = s.wishList(u, req.pathLong("id"));
      Cart cart = CartHandlers.cart(s, req);
      int moved = 0;
      for (Iterator<WishItem> it = w.items.iterator(); it.hasNext(); ) {
        WishItem i = it.next();
        if (i.variant.totalStock() <= 0) continue;
        s.addToCart(cart, i.variant, 1);
        it.remove();
        moved++;
      }
      if (moved == 0 && !w.items.isEmpty()) {
        throw ApiError.message(422, "Nė vienos sąrašo prekės šiuo metu negalima užsakyti");
      }
      w.updatedAt = Store.now();
      return Res.json(201, v.cart(cart));
    });
  }

  /** The variant in the path; a product id alone names its default variant. */
  static Variant resolveVariant(Store s, long productId, long variantId) throws ApiError {
    Variant vr = s.variants.get(variantId);
    if (vr != null && (vr.product.id == productId || !s.products.containsKey(productId))) return vr;
    if (s.products.containsKey(productId)) return s.products.get(productId).defaultVariant();
    if (s.variants.containsKey(productId)) return s.variants.get(productId);
    throw ApiError.notFound("Variant");
  }

  /** "3,7" -> the user's lists 3 and 7; words that are not numbers are skipped. */
  static List<WishList> lists(Store s, User u, String csv) throws ApiError {
    List<WishList> out = new ArrayList<>();
    if (csv == null) return out;
    for (String part : csv.split("[,;\\s]+")) {
      if (part.matches("\\d+")) out.add(s.wishList(u, Long.parseLong(part)));
    }
    return out;
  }

  static void checkName(Store s, User u, String name, WishList self) throws ApiError {
    if (name == null) throw ApiError.invalid("name", "negali būti tuščias");
    if (name.length() > 60) throw ApiError.invalid("name", "per ilgas (daugiausia 60 simbolių)");
    for (WishList w : s.wishListsOf(u)) {
      if (w != self && w.name.equalsIgnoreCase(name)) throw ApiError.invalid("name", "jau naudojamas");
    }
  }
}
