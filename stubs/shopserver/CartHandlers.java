/*
 * Stand-in for the shop's backend (NOT the real server): guest and user carts keyed by
 * cart_token.
 *   POST   /v1/carts.json                               new cart (owned by the signed-in user, if any)
 *   GET    /v1/carts/{cart_token}.json                  Cart with items and totals
 *   POST   /v1/carts/{cart_token}/items.json            id (variant), quantity: adds or merges a line
 *   PATCH  /v1/carts/{cart_token}/items/{item_id}.json  quantity (0 removes the line)
 *   DELETE /v1/carts/{cart_token}/items/{item_id}.json  removes the line (204)
 * Unknown carts, lines or variants answer 404; bad quantities and variants without online stock 422.
 */
package shopserver;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.Cart;
import shopserver.Store.CartItem;
import shopserver.Store.User;

final class CartHandlers {
  private CartHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.post("/v1/carts.json", req -> Res.json(201, v.cart(s.newCart(req.user()))));

    r.get("/v1/carts/{cart_token}.json", req -> v.cart(cart(s, req)));

    r.post("/v1/carts/{cart_token}/items.json", req -> {
      Cart c = cart(s, req);
      Long variantId = req.paramLong("id");
      if (variantId == null) throw ApiError.invalid("id", "negali būti tuščias");
      Integer quantity = req.paramInt("quantity");
      s.addToCart(c, s.variant(variantId), quantity == null ? 1 : quantity);
      return Res.json(201, v.cart(c));
    });

    r.patch("/v1/carts/{cart_token}/items/{item_id}.json", req -> {
      Cart c = cart(s, req);
      CartItem item = s.cartItem(c, req.pathLong("item_id"));
      Integer quantity = req.paramInt("quantity");
      if (quantity == null || quantity < 0) throw ApiError.invalid("quantity", "turi būti 0 arba daugiau");
      if (quantity == 0) {
        c.items.remove(item);
      } else {
        item.quantity = quantity;
        item.updatedAt = Store.now();
      }
      c.updatedAt = Store.now();
      return v.cart(c);
    });

    r.delete("/v1/carts/{cart_token}/items/{item_id}.json", req -> {
      Cart c = cart(s, req);
      c.items.remove(s.cartItem(c, req.pathLong("item_id")));
      c.updatedAt = Store.now();
      return null;
    });
  }

  /**
   * The cart named by the path. Anyone holding the token may use a cart, except that a signed-in
   * user cannot open another user's cart (404); a guest cart opened by a signed-in user becomes
   * that user's cart.
   */
  static Cart cart(Store s, Req req) throws ApiError {
    Cart c = s.cart(req.path("cart_token"));
    User u = req.user();
    if (u != null && c.userId != null && c.userId != u.id) throw ApiError.notFound("Cart");
    if (u != null && c.userId == null) c.userId = u.id;
    return c;
  }
}
