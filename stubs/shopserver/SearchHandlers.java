/*
 * Stand-in for the shop's backend (NOT the real server): product listing, filters, search
 * suggestions and the barcode scanner of MobileAPI.
 *   GET /v3/products.json   f[category_id], f[s] (search text), f[include_unsellable], page, plus the
 *                           filter parameters this server announces in /v4/filters.json:
 *                           f[order] (a JSON array or a plain value), f[price_from], f[price_to], f[attributes][NAME] (repeatable or
 *                           comma-separated) -> {"items": [Product], "pagination": Pagination}
 *   GET /v4/filters.json    same parameters -> {"filters": [Filter]} (sort, range, multiple_select)
 *   GET /v3/suggest.json    s -> {"suggestions": {"categories", "keywords", "products"}}
 *   GET /v1/scanner.json    query (barcode), lat, lon -> scanned variant with its product; 404 if unknown
 */
package shopserver;

import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Store.Category;
import shopserver.Store.Product;
import shopserver.Store.Variant;

final class SearchHandlers {
  private SearchHandlers() {}

  static final int PER_PAGE = 20;
  static final String ORDER = "f[order]";
  static final String PRICE_FROM = "f[price_from]";
  static final String PRICE_TO = "f[price_to]";
  static final String ATTR_PREFIX = "f[attributes][";

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v3/products.json", req -> {
      List<Product> found = filtered(s, req, true);
      sort(found, order(req));
      Integer pageParam = req.paramInt("page");
      int page = pageParam == null || pageParam < 1 ? 1 : pageParam;
      List<Object> items = new ArrayList<>();
      for (int i = (page - 1) * PER_PAGE; i < Math.min(found.size(), page * PER_PAGE); i++) {
        items.add(v.product(found.get(i)));
      }
      return J.o("items", items, "pagination", v.pagination(found.size(), page, PER_PAGE));
    });

    r.get("/v4/filters.json", req -> J.o("filters", filters(s, req)));

    r.get("/v3/suggest.json", req -> {
      String q = req.param("s");
      List<Object> cats = new ArrayList<>();
      List<Object> words = new ArrayList<>();
      List<Object> prods = new ArrayList<>();
      if (q != null && !q.isBlank()) {
        String fq = Store.fold(q.trim());
        Set<Long> catIds = new LinkedHashSet<>();
        for (Category c : s.categories.values()) if (Store.fold(c.title).contains(fq)) catIds.add(c.id);
        Set<String> keywords = new LinkedHashSet<>();
        for (Product p : s.products.values()) {
          if (!s.matchesText(p, q)) continue;
          catIds.add(p.categoryId);
          if (prods.size() < 5) prods.add(J.o("suggestion", v.product(p)));
          for (String val : p.attributes.values()) if (Store.fold(val).contains(fq)) keywords.add(val.toLowerCase());
          for (String w : p.name.split("\\s+")) {
            if (Store.fold(w).startsWith(fq)) keywords.add(w.toLowerCase());
          }
        }
        for (Long id : catIds) {
          Category c = s.categories.get(id);
          Category parent = c.parentId == null ? null : s.categories.get(c.parentId);
          cats.add(J.o("suggestion", c.title, "parent", parent == null ? null : parent.title,
              "object_type", "Category", "object_id", c.id, "key", "f[category_id]", "value", String.valueOf(c.id)));
        }
        for (String k : keywords) {
          words.add(J.o("suggestion", k, "parent", null, "object_type", "Keyword", "object_id", null,
              "key", "f[s]", "value", k));
        }
      }
      return J.o("suggestions", J.o(
          "categories", J.o("suggestion_count", cats.size(), "suggestions", cats),
          "keywords", J.o("suggestion_count", words.size(), "suggestions", words),
          "products", J.o("suggestion_count", prods.size(), "suggestions", prods)));
    });

    r.get("/v1/scanner.json", req -> {
      Variant found = s.variantByCode(req.param("query"));
      if (found == null) throw ApiError.notFound("Product");
      Map<String, Object> variant = v.variant(found);
      return J.o("id", found.id, "name", found.name, "price", found.price,
          "compare_at_price", found.oldPrice, "photos", variant.get("photos"), "product", v.product(found.product),
          "created_at", found.product.createdAt, "updated_at", found.product.createdAt,
          "inventory", variant.get("inventory"));
    });
  }

  // ---- filtering ------------------------------------------------------------------------------

  /** Products matching category, text and sellability; with all=true also price and attribute filters. */
  static List<Product> filtered(Store s, Req req, boolean all) throws ApiError {
    Long categoryId = req.paramLong("f[category_id]");
    if (categoryId != null && !s.categories.containsKey(categoryId)) throw ApiError.notFound("Category");
    Set<Long> tree = categoryId == null ? null : s.categoryTree(categoryId);
    String text = req.param("f[s]");
    boolean includeUnsellable = "1".equals(req.param("f[include_unsellable]"));
    Double from = req.paramDouble(PRICE_FROM);
    Double to = req.paramDouble(PRICE_TO);
    Map<String, Set<String>> attrs = attributeParams(req);
    List<Product> out = new ArrayList<>();
    for (Product p : s.products.values()) {
      if (tree != null && !tree.contains(p.categoryId)) continue;
      if (!s.matchesText(p, text)) continue;
      if (!includeUnsellable && !s.sellable(p)) continue;
      if (all) {
        double price = p.defaultVariant().price;
        if (from != null && price < from) continue;
        if (to != null && price > to) continue;
        boolean ok = true;
        for (Map.Entry<String, Set<String>> a : attrs.entrySet()) {
          String val = p.attributes.get(a.getKey());
          if (val == null || !a.getValue().contains(val)) ok = false;
        }
        if (!ok) continue;
      }
      out.add(p);
    }
    return out;
  }

  /** f[attributes][NAME] (or f[attributes][NAME][]) -> selected values; comma lists and JSON arrays too. */
  static Map<String, Set<String>> attributeParams(Req req) {
    Map<String, Set<String>> out = new LinkedHashMap<>();
    Map<String, List<String>> all = new LinkedHashMap<>(req.query);
    all.putAll(req.form);
    for (Map.Entry<String, List<String>> e : all.entrySet()) {
      String k = e.getKey();
      if (!k.startsWith(ATTR_PREFIX)) continue;
      String name = k.substring(ATTR_PREFIX.length()).replaceAll("\\]\\[\\]$|\\]$", "");
      Set<String> values = new LinkedHashSet<>();
      for (String raw : e.getValue()) values.addAll(splitValues(raw));
      if (!values.isEmpty()) out.put(name, values);
    }
    return out;
  }

  /** The chosen sort: f[order] as the app sends it, a JSON array (["price_desc"]), or a plain value. */
  static String order(Req req) {
    List<String> values = splitValues(req.param(ORDER));
    return values.isEmpty() ? null : values.get(0);
  }

  static List<String> splitValues(String raw) {
    List<String> out = new ArrayList<>();
    if (raw == null || raw.isBlank()) return out;
    String t = raw.trim();
    if (t.startsWith("[")) {
      try {
        for (Object o : J.list(Http.plain(JsonParser.parseString(t)))) out.add(String.valueOf(o));
        return out;
      } catch (RuntimeException ignore) {
        // not a JSON array: fall through
      }
    }
    for (String x : t.split(",")) if (!x.isBlank()) out.add(x.trim());
    return out;
  }

  static void sort(List<Product> list, String order) {
    Comparator<Product> c;
    switch (order == null ? "popular" : order) {
      case "price_asc": c = Comparator.comparingDouble(p -> p.defaultVariant().price); break;
      case "price_desc": c = Comparator.comparingDouble((Product p) -> p.defaultVariant().price).reversed(); break;
      case "name": c = Comparator.comparing(p -> Store.fold(p.name)); break;
      case "newest": c = Comparator.comparing((Product p) -> p.createdAt).reversed(); break;
      default: c = Comparator.comparingInt((Product p) -> -p.views).thenComparingLong(p -> p.id);
    }
    list.sort(c);
  }

  static Map<String, Object> option(String key, String base, String value, Integer count) {
    return J.o("key", key, "base", base, "value", value, "active", value != null, "count", count);
  }

  /** The sort, price range and attribute filters over the products of the category/search. */
  static List<Object> filters(Store s, Req req) throws ApiError {
    List<Product> base = filtered(s, req, false);
    List<Object> out = new ArrayList<>();
    String order = order(req);
    List<Object> sortOptions = new ArrayList<>();
    String[][] sorts = {{"Populiariausios", "popular"}, {"Pigiausios viršuje", "price_asc"},
        {"Brangiausios viršuje", "price_desc"}, {"Pagal pavadinimą", "name"}, {"Naujausios", "newest"}};
    for (String[] so : sorts) sortOptions.add(option(so[0], so[1], so[1].equals(order) ? so[1] : null, null));
    out.add(J.o("type", "sort", "name", "Rikiuoti", "unit", null, "parameter", J.a(ORDER), "options", sortOptions));
    if (!base.isEmpty()) {
      double min = Double.MAX_VALUE;
      double max = 0;
      for (Product p : base) {
        min = Math.min(min, p.defaultVariant().price);
        max = Math.max(max, p.defaultVariant().price);
      }
      String from = req.param(PRICE_FROM);
      String to = req.param(PRICE_TO);
      out.add(J.o("type", "range", "name", "Kaina", "unit", "€", "parameter", J.a(PRICE_FROM, PRICE_TO),
          "options", J.a(option("Nuo", String.valueOf((long) Math.floor(min)), from, null),
              option("Iki", String.valueOf((long) Math.ceil(max)), to, null))));
    }
    Map<String, Set<String>> selected = attributeParams(req);
    Map<String, TreeMap<String, Integer>> values = new LinkedHashMap<>();
    for (Product p : base) {
      for (Map.Entry<String, String> a : p.attributes.entrySet()) {
        values.computeIfAbsent(a.getKey(), k -> new TreeMap<>()).merge(a.getValue(), 1, Integer::sum);
      }
    }
    for (Map.Entry<String, TreeMap<String, Integer>> a : values.entrySet()) {
      if (a.getValue().size() < 2 && !selected.containsKey(a.getKey())) continue;
      List<Object> options = new ArrayList<>();
      Set<String> sel = selected.getOrDefault(a.getKey(), Set.of());
      for (Map.Entry<String, Integer> val : a.getValue().entrySet()) {
        options.add(option(val.getKey(), val.getKey(), sel.contains(val.getKey()) ? val.getKey() : null, val.getValue()));
      }
      out.add(J.o("type", "multiple_select", "name", a.getKey(), "unit", null,
          "parameter", J.a(ATTR_PREFIX + a.getKey() + "]"), "options", options));
    }
    return out;
  }
}
