/*
 * Stand-in for the shop's backend (NOT the real server): tiny helpers for building JSON answers
 * as ordered maps and lists, and for reading values out of the parsed seed file.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class J {
  private J() {}

  /** J.o("a", 1, "b", "x") gives an ordered map {"a":1,"b":"x"}. */
  static Map<String, Object> o(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  static List<Object> a(Object... items) { return new ArrayList<>(Arrays.asList(items)); }

  /** {"items": [...], "total": n}: the app's CollectionResponse. */
  static Map<String, Object> collection(List<?> items) {
    return o("items", items, "total", items.size());
  }

  @SuppressWarnings("unchecked")
  static Map<String, Object> map(Object o) {
    return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
  }

  @SuppressWarnings("unchecked")
  static List<Object> list(Object o) {
    return o instanceof List ? (List<Object>) o : new ArrayList<>();
  }

  static String str(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v == null ? null : String.valueOf(v);
  }

  static String str(Map<String, Object> m, String k, String def) {
    String v = str(m, k);
    return v == null ? def : v;
  }

  static long lng(Map<String, Object> m, String k, long def) {
    Object v = m.get(k);
    return v instanceof Number ? ((Number) v).longValue() : def;
  }

  static Long lngOrNull(Map<String, Object> m, String k) {
    Object v = m.get(k);
    return v instanceof Number ? ((Number) v).longValue() : null;
  }

  static double dbl(Map<String, Object> m, String k, double def) {
    Object v = m.get(k);
    return v instanceof Number ? ((Number) v).doubleValue() : def;
  }

  static boolean bool(Map<String, Object> m, String k, boolean def) {
    Object v = m.get(k);
    return v instanceof Boolean ? (Boolean) v : def;
  }

  static double money(double v) { return Math.round(v * 100.0) / 100.0; }
}
