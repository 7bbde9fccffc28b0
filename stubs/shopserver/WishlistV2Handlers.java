/*
 * Stand-in for the shop's backend (NOT the real server): the new version's wish-list calls, beside
 * the old ones in WishlistHandlers (lists are listed, made, renamed and deleted there).
 *   GET    /v2/wishlists/{id}/items.json?page=&per_page=        one page of a list's products (page from 1)
 *   POST   /v2/wishlists/{id}/items/{item_id}/cart.json          copies the item to the user's cart (it stays in the list)
 *   GET    /v2/products/{product_id}/wishlists.json              the user's lists that hold the product
 *   POST   /v2/products/{product_id}/wishlists.json              wishlist_ids: puts the product in those lists
 *   DELETE /v2/products/{product_id}/wishlists.json?wishlist_ids= takes every variant of it out of them
 * All need a signed-in user (401); an unknown list, item or product: 404.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;

import shopserver.Http.ApiError;
import shopserver.Http.Res;
import shopserver.Store.Product;
import shopserver.Store.User;
import shopserver.Store.WishItem;
import shopserver.Store.WishList;

final class WishlistV2Handlers {
  private WishlistV2Handlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/wishlists/{id}/items.json", req -> {
      WishList w = s.wishList(req.requireUser(), req.pathLong("id"));
      Integer page = req.paramInt("page");
      Integer perPage = req.paramInt("per_page");
      int size = perPage == null || perPage < 1 ? 10 : perPage;
      int from = Math.max(0, (page == null ? 1 : page) - 1) * size;
      List<Object> items = new ArrayList<>();
      for (int i = from; i < Math.min(from + size, w.items.size()); i++) {
        WishItem item = w.items.get(i);
        items.add(J.o("id", item.id, "wishlist_id", w.id, "product_id", item.variant.product.id,
            "variant_id", item.variant.id, "name", item.variant.product.name, "price", item.variant.price,
            "image_url", item.variant.images.isEmpty() ? null : v.abs(item.variant.images.get(0)),
            "sellable", item.variant.totalStock() > 0, "share_url", v.base + "/products/" + item.variant.product.id));
      }
      return J.o("items", items, "total", w.items.size(), "page", page == null ? 1 : page);
    });

    r.post("/v2/wishlists/{id}/items/{item_id}/cart.json", req -> {
      User u = req.requireUser();
      WishList w = s.wishList(u, req.pathLong("id"));
      long itemId = req.pathLong("item_id");
      for (WishItem i : w.items) {
        if (i.id == itemId) {
          s.addToCart(s.currentCart(u), i.variant, 1);
          return Res.json(201, J.o());
        }
      }
      throw ApiError.notFound("Wish list item");
    });

    r.get("/v2/products/{product_id}/wishlists.json", req -> {
      User u = req.requireUser();
      Product p = s.product(req.pathLong("product_id"));
      List<Object> items = new ArrayList<>();
      for (WishList w : s.wishListsOf(u)) {
        if (holds(w, p)) items.add(J.o("wishlist_id", w.id));
      }
      return J.o("items", items);
    });

    r.post("/v2/products/{product_id}/wishlists.json", req -> {
      User u = req.requireUser();
      Product p = s.product(req.pathLong("product_id"));
      for (WishList w : WishlistHandlers.lists(s, u, req.param("wishlist_ids"))) {
        if (!holds(w, p)) {
          w.items.add(s.newWishItem(p.defaultVariant()));
          w.updatedAt = Store.now();
        }
      }
      return null;
    });

    r.delete("/v2/products/{product_id}/wishlists.json", req -> {
      User u = req.requireUser();
      Product p = s.product(req.pathLong("product_id"));
      for (WishList w : WishlistHandlers.lists(s, u, req.param("wishlist_ids"))) {
        if (w.items.removeIf(i -> i.variant.product == p)) w.updatedAt = Store.now();
      }
      return null;
    });
  }

  static boolean holds(WishList w, Product p) {
    for (WishItem i : w.items) if (i.variant.product == p) return true;
    return false;
  }
}
