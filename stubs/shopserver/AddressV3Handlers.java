/*
 * Stand-in for the shop's backend (NOT the real server): the new version's contact details, the
 * signed-in user's addresses with one of them the default. Fields and rules as AddressHandlers.
 *   GET    /v3/addresses.json                 [Address], each with "default"
 *   GET    /v3/addresses/{id}.json            Address
 *   POST   /v3/addresses.json                 create; the user's first address becomes the default
 *   PATCH  /v3/addresses/{id}.json            change the fields sent
 *   DELETE /v3/addresses/{id}.json            delete (204); the default moves to the oldest left
 *   PUT    /v3/addresses/{id}/default.json    make it the default
 * Without a token: 401; another user's or an unknown address: 404; invalid fields: 422.
 */
package shopserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.Http.Res;
import shopserver.Store.Address;
import shopserver.Store.User;

final class AddressV3Handlers {
  private final Store s;
  private final Views v;
  private final Map<Long, Long> defaultByUser = new HashMap<>();

  private AddressV3Handlers(ShopServer srv) {
    this.s = srv.store;
    this.v = srv.views;
  }

  static void register(Http.Router r, ShopServer srv) {
    AddressV3Handlers h = new AddressV3Handlers(srv);
    Store s = srv.store;

    r.get("/v3/addresses.json", req -> {
      User u = req.requireUser();
      List<Object> out = new ArrayList<>();
      for (Address a : h.addressesOf(u)) out.add(h.view(u, a));
      return out;
    });

    r.get("/v3/addresses/{id}.json", req -> {
      User u = req.requireUser();
      return h.view(u, s.address(u, req.pathLong("id")));
    });

    r.post("/v3/addresses.json", req -> {
      User u = req.requireUser();
      Address a = new Address();
      a.userId = u.id;
      a.type = "courier";
      AddressHandlers.apply(req, a);
      AddressHandlers.validate(s, a);
      a.id = s.newId();
      a.createdAt = a.updatedAt = Store.now();
      s.addresses.put(a.id, a);
      if (h.defaultOf(u) == null) h.defaultByUser.put(u.id, a.id);
      return Res.json(201, h.view(u, a));
    });

    r.patch("/v3/addresses/{id}.json", req -> {
      User u = req.requireUser();
      Address a = s.address(u, req.pathLong("id"));
      Address copy = AddressHandlers.copy(a);
      AddressHandlers.apply(req, copy);
      AddressHandlers.validate(s, copy);
      AddressHandlers.apply(req, a);
      a.updatedAt = Store.now();
      return h.view(u, a);
    });

    r.delete("/v3/addresses/{id}.json", req -> {
      User u = req.requireUser();
      Address a = s.address(u, req.pathLong("id"));
      s.addresses.remove(a.id);
      if (Long.valueOf(a.id).equals(h.defaultByUser.get(u.id))) h.defaultByUser.remove(u.id);
      return null;
    });

    r.put("/v3/addresses/{id}/default.json", req -> {
      User u = req.requireUser();
      Address a = s.address(u, req.pathLong("id"));
      h.defaultByUser.put(u.id, a.id);
      return h.view(u, a);
    });
  }

  List<Address> addressesOf(User u) {
    List<Address> out = new ArrayList<>();
    for (Address a : s.addresses.values()) if (a.userId == u.id) out.add(a);
    return out;
  }

  /** The user's default address id: the one chosen, else the oldest address, else none. */
  Long defaultOf(User u) {
    Long chosen = defaultByUser.get(u.id);
    if (chosen != null && s.addresses.containsKey(chosen)) return chosen;
    List<Address> all = addressesOf(u);
    return all.isEmpty() ? null : all.get(0).id;
  }

  Map<String, Object> view(User u, Address a) {
    Map<String, Object> out = v.address(a);
    out.put("default", Long.valueOf(a.id).equals(defaultOf(u)));
    return out;
  }
}
