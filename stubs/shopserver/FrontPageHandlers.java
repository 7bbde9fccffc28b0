/*
 * Stand-in for the shop's backend (NOT the real server): the new version's front page.
 *   GET /v2/front_page.json                  {"items": [FrontPageItem]}, each with a "type":
 *       greeting_card   the signed-in user's greeting, or the sign-in invitation for a guest
 *       loyalty_card    the user's loyalty (SmartNet) card; only for a user who has one
 *       slider_items    the top-level promotions as slides
 *       product_catalog the top categories ("goods")
 *       list_block      one per top category that has reduced products; its products are at url
 *       brands          the manufacturers of the products, with their product counts
 *       magazines       the publications: the promotion leaflets, identifier "promotions"
 *   GET /v2/front_page/list_blocks/{key}.json {"items": [product]} the reduced products of that block,
 *       each with "liked": whether one of the signed-in user's wish lists holds it
 *   GET /v2/publications/{identifier}.json   one magazines item, or 404
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import shopserver.Http.ApiError;
import shopserver.Store.Category;
import shopserver.Store.Product;
import shopserver.Store.Promotion;
import shopserver.Store.User;
import shopserver.Store.Variant;
import shopserver.Store.WishItem;
import shopserver.Store.WishList;

final class FrontPageHandlers {
  private FrontPageHandlers() {}

  static final String BRAND_ATTRIBUTE = "Gamintojas";

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/front_page.json", req -> {
      User u = req.user();
      List<Object> items = new ArrayList<>();
      if (u == null) {
        items.add(J.o("type", "greeting_card", "signed_in", false, "title", null));
      } else {
        items.add(J.o("type", "greeting_card", "signed_in", true, "title", u.firstName));
        if (u.smartCard != null) {
          items.add(J.o("type", "loyalty_card", "card_number", u.smartCard.get("card_number"),
              "balance", u.smartCard.get("balance")));
        }
      }
      List<Object> slides = new ArrayList<>();
      for (Promotion p : s.promotions.values()) {
        if (p.parentId == null) {
          slides.add(J.o("id", p.id, "type", "promotion", "image", v.abs(p.imageUrl), "title", p.name));
        }
      }
      if (!slides.isEmpty()) items.add(J.o("type", "slider_items", "items", slides));
      List<Object> goods = new ArrayList<>();
      for (Category c : s.children(null)) {
        goods.add(J.o("id", c.id, "title", c.title, "image", v.abs("/images/category-" + c.id + ".png")));
      }
      items.add(J.o("type", "product_catalog", "items", goods));
      for (Category c : s.children(null)) {
        if (!reduced(s, c.id).isEmpty()) {
          items.add(J.o("type", "list_block", "key", "category-" + c.id, "title", c.title,
              "url", v.abs("/v2/front_page/list_blocks/category-" + c.id + ".json?f[category_id]=" + c.id)));
        }
      }
      Map<String, Integer> brands = new TreeMap<>();
      for (Product p : s.products.values()) {
        String b = p.attributes.get(BRAND_ATTRIBUTE);
        if (b != null) brands.merge(b, 1, Integer::sum);
      }
      List<Object> brandItems = new ArrayList<>();
      for (Map.Entry<String, Integer> b : brands.entrySet()) {
        brandItems.add(J.o("code", b.getKey(), "title", b.getKey(), "count", b.getValue()));
      }
      if (!brandItems.isEmpty()) items.add(J.o("type", "brands", "items", brandItems));
      items.add(publications(s, v));
      return J.o("items", items);
    });

    r.get("/v2/front_page/list_blocks/{key}.json", req -> {
      String key = req.path("key");
      if (!key.matches("category-\\d+")) throw ApiError.notFound("List block");
      long categoryId = Long.parseLong(key.substring("category-".length()));
      if (!s.categories.containsKey(categoryId)) throw ApiError.notFound("List block");
      User u = req.user();
      List<Object> items = new ArrayList<>();
      for (Product p : reduced(s, categoryId)) {
        Map<String, Object> m = v.product(p);
        m.put("liked", u != null && liked(s, u, p));
        items.add(m);
      }
      return J.o("items", items);
    });

    r.get("/v2/publications/{identifier}.json", req -> {
      Map<String, Object> m = publications(s, v);
      if (!req.path("identifier").equals(m.get("identifier"))) throw ApiError.notFound("Publications");
      return m;
    });
  }

  /** Products in the category's tree whose default variant costs less than its old price. */
  static List<Product> reduced(Store s, long categoryId) {
    List<Product> out = new ArrayList<>();
    for (Product p : s.products.values()) {
      Variant dv = p.defaultVariant();
      if (s.categoryTree(categoryId).contains(p.categoryId) && dv.oldPrice != null && dv.oldPrice > dv.price) {
        out.add(p);
      }
    }
    return out;
  }

  static boolean liked(Store s, User u, Product p) {
    for (WishList w : s.wishListsOf(u)) {
      for (WishItem i : w.items) if (i.variant.product == p) return true;
    }
    return false;
  }

  static Map<String, Object> publications(Store s, Views v) {
    List<Object> items = new ArrayList<>();
    for (Promotion p : s.promotions.values()) {
      if (p.parentId == null) {
        items.add(J.o("id", String.valueOf(p.id), "name", p.name, "date", null,
            "url", v.abs("/pages/leidinys-" + p.id)));
      }
    }
    return J.o("type", "magazines", "identifier", "promotions", "title", "Leidiniai", "items", items);
  }
}
