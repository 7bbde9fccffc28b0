/*
 * Stand-in for the shop's backend (NOT the real server): the new version's catalogue.
 *   GET /v2/categories.json            {"categories": [Category]}: the whole tree, each
 *                                      {"id", "name", "code", "image", "children": [Category]}
 *   GET /v2/categories/{id}.json       {"category": Category, "categories": [its children]}; 404 if unknown
 *   GET /v2/catalog/products.json      the product list: f[category_id], f[s], f[promo][] (repeatable),
 *                                      f[include_unsellable], the filters of /v2/catalog/filters.json
 *                                      (f[sort], f[price_from], f[price_to], f[attributes][NAME][]), a shop
 *                                      link's f[attrs][] (attribute values by number, see attributeValues),
 *                                      page, per_page -> {"items": [product, with "liked"], "total"}
 *   GET /v2/catalog/filters.json       the same parameters -> {"filters": [Filter]}: the sort, the price
 *                                      range and the attributes with two or more values, each with the
 *                                      number of products that choosing it too would show (under the
 *                                      other filters' choices, not its own attribute's)
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Store.Category;
import shopserver.Store.Product;
import shopserver.Store.User;

final class CategoriesHandlers {
  private CategoriesHandlers() {}

  static final String SORT = "f[sort]";
  static final String PROMO = "f[promo][]";
  static final String ATTR_IDS = "f[attrs][]";

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v2/categories.json", req -> J.o("categories", tree(s, v, null)));

    r.get("/v2/categories/{id}.json", req -> {
      Category c = s.categories.get(req.pathLong("id"));
      if (c == null) throw ApiError.notFound("Category");
      return J.o("category", category(s, v, c), "categories", tree(s, v, c.id));
    });

    r.get("/v2/catalog/products.json", req -> {
      List<Product> found = products(s, req, true);
      SearchHandlers.sort(found, req.param(SORT));
      Integer pageParam = req.paramInt("page");
      Integer perPageParam = req.paramInt("per_page");
      int page = pageParam == null || pageParam < 1 ? 1 : pageParam;
      int perPage = perPageParam == null || perPageParam < 1 ? SearchHandlers.PER_PAGE : perPageParam;
      User u = req.user();
      List<Object> items = new ArrayList<>();
      for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
        Map<String, Object> m = v.product(found.get(i));
        m.put("liked", u != null && FrontPageHandlers.liked(s, u, found.get(i)));
        items.add(m);
      }
      return J.o("items", items, "total", found.size());
    });

    r.get("/v2/catalog/filters.json", req -> J.o("filters", filters(s, req)));
  }

  static List<Object> tree(Store s, Views v, Long parentId) {
    List<Object> out = new ArrayList<>();
    for (Category c : s.children(parentId)) out.add(category(s, v, c));
    return out;
  }

  static Map<String, Object> category(Store s, Views v, Category c) {
    return J.o("id", c.id, "name", c.title, "code", "category-" + c.id,
        "image", v.abs("/images/category-" + c.id + ".png"), "children", tree(s, v, c.id));
  }

  /** The old listing's rules (category tree, text, stock, price, attributes), then the promotions. */
  static List<Product> products(Store s, Req req, boolean all) throws ApiError {
    List<Product> found = SearchHandlers.filtered(s, req, all);
    if (all) {
      List<Map.Entry<String, String>> values = attributeValues(s);
      Map<String, Set<String>> wanted = new LinkedHashMap<>();
      for (String id : req.params(ATTR_IDS)) {
        int n = id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
        if (n < 1 || n > values.size()) return new ArrayList<>();
        wanted.computeIfAbsent(values.get(n - 1).getKey(), k -> new LinkedHashSet<>()).add(values.get(n - 1).getValue());
      }
      found.removeIf(p -> wanted.entrySet().stream().anyMatch(w -> !w.getValue().contains(p.attributes.get(w.getKey()))));
    }
    List<String> promoIds = req.params(PROMO);
    if (promoIds.isEmpty()) return found;
    Set<Long> trees = new LinkedHashSet<>();
    for (String id : promoIds) {
      Store.Promotion p = s.promotions.get(Long.parseLong(id));
      if (p == null) throw ApiError.notFound("Promotion");
      if (p.categoryId != null) trees.addAll(s.categoryTree(p.categoryId));
    }
    found.removeIf(p -> !trees.contains(p.categoryId));
    return found;
  }

  /** Every attribute value of the catalogue, by name, then value: f[attrs][] names one by its place here, from 1. */
  static List<Map.Entry<String, String>> attributeValues(Store s) {
    TreeMap<String, TreeSet<String>> all = new TreeMap<>();
    for (Product p : s.products.values()) {
      p.attributes.forEach((name, value) -> all.computeIfAbsent(name, k -> new TreeSet<>()).add(value));
    }
    List<Map.Entry<String, String>> out = new ArrayList<>();
    all.forEach((name, values) -> values.forEach(value -> out.add(Map.entry(name, value))));
    return out;
  }

  static Map<String, Object> option(String title, String value, boolean selected, Integer count) {
    return J.o("title", title, "value", value, "selected", selected, "count", count);
  }

  static List<Object> filters(Store s, Req req) throws ApiError {
    List<Product> base = products(s, req, false);
    List<Object> out = new ArrayList<>();
    String order = req.param(SORT);
    String[][] sorts = {{"Populiariausios", "popular"}, {"Pigiausios viršuje", "price_asc"},
        {"Brangiausios viršuje", "price_desc"}, {"Pagal pavadinimą", "name"}, {"Naujausios", "newest"}};
    List<Object> sortOptions = new ArrayList<>();
    for (String[] so : sorts) {
      sortOptions.add(option(so[0], so[1], so[1].equals(order) || order == null && so == sorts[0], null));
    }
    out.add(J.o("type", "sort", "title", "Rikiuoti", "unit", null, "keys", J.a(SORT), "options", sortOptions));
    if (!base.isEmpty()) {
      double min = Double.MAX_VALUE;
      double max = 0;
      for (Product p : base) {
        min = Math.min(min, p.defaultVariant().price);
        max = Math.max(max, p.defaultVariant().price);
      }
      String from = req.param(SearchHandlers.PRICE_FROM);
      String to = req.param(SearchHandlers.PRICE_TO);
      String low = String.valueOf((long) Math.floor(min));
      String high = String.valueOf((long) Math.ceil(max));
      out.add(J.o("type", "range", "title", "Kaina", "unit", "€",
          "keys", J.a(SearchHandlers.PRICE_FROM, SearchHandlers.PRICE_TO),
          "options", J.a(J.o("title", "Nuo", "default_value", low, "value", from == null ? low : from),
              J.o("title", "Iki", "default_value", high, "value", to == null ? high : to))));
    }
    Map<String, Set<String>> selected = SearchHandlers.attributeParams(req);
    Map<String, TreeMap<String, Integer>> all = new LinkedHashMap<>();
    for (Product p : base) {
      for (Map.Entry<String, String> a : p.attributes.entrySet()) {
        all.computeIfAbsent(a.getKey(), k -> new TreeMap<>()).merge(a.getValue(), 0, Integer::sum);
      }
    }
    for (Map.Entry<String, TreeMap<String, Integer>> a : all.entrySet()) {
      if (a.getValue().size() < 2 && !selected.containsKey(a.getKey())) continue;
      Set<String> sel = selected.getOrDefault(a.getKey(), Set.of());
      // A value's count: the products that choosing it too would list, under the other filters' choices.
      String key = SearchHandlers.ATTR_PREFIX + a.getKey() + "]";
      Map<String, List<String>> query = new LinkedHashMap<>(req.query);
      Map<String, List<String>> form = new LinkedHashMap<>(req.form);
      query.keySet().removeIf(k -> k.equals(key) || k.equals(key + "[]"));
      form.keySet().removeIf(k -> k.equals(key) || k.equals(key + "[]"));
      TreeMap<String, Integer> counts = new TreeMap<>();
      for (Product p : products(s, new Req(req.exchange, req.server, query, form), true)) {
        if (p.attributes.containsKey(a.getKey())) counts.merge(p.attributes.get(a.getKey()), 1, Integer::sum);
      }
      List<Object> options = new ArrayList<>();
      for (String val : a.getValue().keySet()) options.add(option(val, val, sel.contains(val), counts.getOrDefault(val, 0)));
      out.add(J.o("type", "multiple_select", "title", a.getKey(), "unit", null,
          "keys", J.a(SearchHandlers.ATTR_PREFIX + a.getKey() + "][]"), "options", options));
    }
    return out;
  }
}
