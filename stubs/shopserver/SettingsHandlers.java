/*
 * Stand-in for the shop's backend (NOT the real server): app settings and languages.
 *   GET /v1/settings.json  {"texts": [Text], "terms_and_conditions_url", "privacy_policy_url"}
 *   GET /v4/languages      CollectionResponse<Language> ({"code", "name"})
 *   GET /v1/remote_config.json  the app's Remote Config values (settings.remote_config of the seed), each
 *                          a string as Remote Config holds them: a list or object as its JSON text
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SettingsHandlers {
  private SettingsHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/settings.json", req -> {
      List<Object> texts = new ArrayList<>();
      for (Object o : J.list(s.settings.get("texts"))) {
        Map<String, Object> t = J.map(o);
        texts.add(J.o("title", J.str(t, "title"), "url", v.abs(J.str(t, "url")), "resolver", J.str(t, "resolver")));
      }
      return J.o("texts", texts,
          "terms_and_conditions_url", v.abs(J.str(s.settings, "terms_and_conditions_url")),
          "privacy_policy_url", v.abs(J.str(s.settings, "privacy_policy_url")));
    });

    r.get("/v1/remote_config.json", req -> {
      Map<String, Object> values = new LinkedHashMap<>();
      for (Map.Entry<String, Object> e : J.map(s.settings.get("remote_config")).entrySet()) {
        Object value = e.getValue();
        values.put(e.getKey(), value instanceof String ? value : Http.GSON.toJson(value));
      }
      return values;
    });

    r.get("/v4/languages", req -> {
      List<Object> items = new ArrayList<>();
      for (Map<String, Object> l : s.languages) items.add(J.o("code", J.str(l, "code"), "name", J.str(l, "name")));
      return J.collection(items);
    });
  }
}
