/*
 * Stand-in for the shop's backend (NOT the real server): promotions and the main page adverts.
 *   GET /v4/promotions/filters    {"categories": [PromotionFilter]} (top categories; active = has promotions,
 *                                 count = its top-level promotions)
 *   GET /v4/promotions.json       catalog_taxon_ids[] (repeatable), page -> {"pagination", "items": [Promotion]}
 *   GET /v1/promotions/{id}.json  Promotion with its child promotions
 *   GET /v1/main_page.json        AdvertBase built from the promotions, discounted products and categories
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import shopserver.Http.ApiError;
import shopserver.Store.Category;
import shopserver.Store.Product;
import shopserver.Store.Promotion;
import shopserver.Store.Variant;

final class PromotionHandlers {
  private PromotionHandlers() {}

  static final int PER_PAGE = 10;

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v4/promotions/filters", req -> {
      List<Object> cats = new ArrayList<>();
      for (Category c : s.children(null)) {
        boolean active = false;
        int count = 0;
        Set<Long> tree = s.categoryTree(c.id);
        for (Promotion p : s.promotions.values()) {
          if (p.categoryId != null && tree.contains(p.categoryId)) {
            active = true;
            if (p.parentId == null) count++;
          }
        }
        cats.add(J.o("id", c.id, "title", c.title, "icon_url", v.abs("/images/category-" + c.id + ".png"),
            "selected", false, "active", active, "count", count));
      }
      return J.o("categories", cats);
    });

    r.get("/v4/promotions.json", req -> {
      Set<Long> wanted = new LinkedHashSet<>();
      for (String id : req.params("catalog_taxon_ids[]")) {
        for (String part : id.split(",")) {
          if (part.trim().matches("\\d+")) wanted.addAll(s.categoryTree(Long.parseLong(part.trim())));
        }
      }
      List<Promotion> found = new ArrayList<>();
      for (Promotion p : s.promotions.values()) {
        if (p.parentId != null) continue;
        if (wanted.isEmpty() || (p.categoryId != null && wanted.contains(p.categoryId))) found.add(p);
      }
      Integer pageParam = req.paramInt("page");
      int page = pageParam == null || pageParam < 1 ? 1 : pageParam;
      List<Object> items = new ArrayList<>();
      for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
        items.add(promotion(s, v, found.get(i), true));
      }
      return J.o("pagination", v.pagination(found.size(), page, PER_PAGE), "items", items);
    });

    r.get("/v1/promotions/{id}.json", req -> {
      Promotion p = s.promotions.get(req.pathLong("id"));
      if (p == null) throw ApiError.notFound("Promotion");
      return promotion(s, v, p, true);
    });

    r.get("/v1/main_page.json", req -> {
      List<Object> slider = new ArrayList<>();
      for (Promotion p : s.promotions.values()) {
        if (p.parentId == null) slider.add(resourceItem(v, "Promotion", p.id, p.name, p.imageUrl));
      }
      List<Object> discounted = new ArrayList<>();
      List<Object> newest = new ArrayList<>();
      List<Product> byDate = new ArrayList<>(s.products.values());
      byDate.sort((a, b) -> b.createdAt.compareTo(a.createdAt));
      for (Product p : s.products.values()) {
        Variant dv = p.defaultVariant();
        if (dv.oldPrice != null && dv.oldPrice > dv.price && s.sellable(p)) discounted.add(advertItem(v, p));
      }
      for (Product p : byDate) if (newest.size() < 4 && s.sellable(p)) newest.add(advertItem(v, p));
      List<Object> lists = J.a(
          J.o("name", "Akcijos", "resource", J.o("id", firstTop(s), "type", "ProductList"), "items", discounted),
          J.o("name", "Naujienos", "resource", J.o("id", firstTop(s), "type", "ProductList"), "items", newest));
      List<Object> categories = new ArrayList<>();
      for (Category c : s.children(null)) {
        List<Object> text = new ArrayList<>();
        List<Object> visual = new ArrayList<>();
        for (Category ch : s.children(c.id)) {
          text.add(resourceItem(v, "Category", ch.id, ch.title, null));
          visual.add(resourceItem(v, "Category", ch.id, ch.title, "/images/category-" + ch.id + ".png"));
        }
        categories.add(J.o("content", J.o(
            "cover_photo", resourceItem(v, "Category", c.id, c.title, "/images/category-" + c.id + ".png"),
            "view_all", resourceItem(v, "ProductList", c.id, "Visos prekės", null),
            "promo_categories_text", text, "promo_categories_visual", visual),
            "name", c.title, "icon_url", v.abs("/images/category-" + c.id + ".png"), "colour", "#E30613"));
      }
      return J.o("slider_items", slider, "lists", lists, "categories", categories);
    });
  }

  static long firstTop(Store s) {
    List<Category> top = s.children(null);
    return top.isEmpty() ? 0 : top.get(0).id;
  }

  static Map<String, Object> resourceItem(Views v, String type, long id, String name, String image) {
    return J.o("resource", J.o("id", id, "type", type), "name", name, "image_url", v.abs(image), "size", "normal");
  }

  static Map<String, Object> advertItem(Views v, Product p) {
    Map<String, Object> full = v.product(p);
    return J.o("id", p.id, "name", p.name, "description", p.description,
        "default_variant", full.get("default_variant"), "has_many_variants", full.get("has_many_variants"),
        "extra", full.get("extra"), "created_at", p.createdAt, "updated_at", p.createdAt);
  }

  static Map<String, Object> promotion(Store s, Views v, Promotion p, boolean withChildren) {
    List<Object> children = new ArrayList<>();
    if (withChildren) {
      for (Promotion c : s.promotions.values()) {
        if (Long.valueOf(p.id).equals(c.parentId)) children.add(promotion(s, v, c, false));
      }
    }
    Category cat = p.categoryId == null ? null : s.categories.get(p.categoryId);
    return J.o("id", p.id, "name", p.name, "heading", p.heading, "description", p.description,
        "parent_id", p.parentId == null ? 0L : p.parentId, "image_url", v.abs(p.imageUrl),
        "children", children, "category", v.taxon(cat));
  }
}
