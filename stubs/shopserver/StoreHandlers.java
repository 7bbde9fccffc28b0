/*
 * Stand-in for the shop's backend (NOT the real server): physical stores and cities.
 *   GET /v1/stores.json        CollectionResponse<Store>
 *   GET /v1/stores/{id}.json   Store (404 if unknown)
 *   GET /v1/cities.json        CollectionResponse<City>
 *   GET /v1/pickup_points.json CollectionResponse<PickupPoint + store_id, store_name>, the points in stores
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;

import shopserver.Http.ApiError;
import java.util.Map;

import shopserver.Store.City;
import shopserver.Store.PickupPoint;
import shopserver.Store.Shop;

final class StoreHandlers {
  private StoreHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/stores.json", req -> {
      List<Object> items = new ArrayList<>();
      for (Shop sh : s.shops.values()) items.add(v.store(sh));
      return J.collection(items);
    });

    r.get("/v1/stores/{id}.json", req -> {
      Shop sh = s.shops.get(req.pathLong("id"));
      if (sh == null) throw ApiError.notFound("Store");
      return v.store(sh);
    });

    r.get("/v1/cities.json", req -> {
      List<Object> items = new ArrayList<>();
      for (City c : s.cities.values()) items.add(v.city(c.id));
      return J.collection(items);
    });

    r.get("/v1/pickup_points.json", req -> {
      List<Object> items = new ArrayList<>();
      for (PickupPoint p : s.pickupPoints.values()) {
        Shop sh = p.storeId == null ? null : s.shops.get(p.storeId);
        if (sh == null) continue;
        Map<String, Object> m = v.pickupPoint(p);
        m.put("store_id", sh.id);
        m.put("store_name", sh.name);
        items.add(m);
      }
      return J.collection(items);
    });
  }
}
