/*
 * Stand-in for the shop's backend (NOT the real server): the small HTTP core of the test shop
 * server. Routing by method + path pattern with {params}, query and form-body parsing, JSON
 * writing, the bearer-token check helper and the error answers in the shapes the app's
 * ErrorParser reads ({"error": {...}}, {"error_message": "..."} or {"error": "..."}).
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Http {
  private Http() {}

  static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

  /** A route body: returns the object to answer as JSON (200), a Res, or null for 204. */
  public interface Handler {
    Object handle(Req req) throws ApiError;
  }

  /** Explicit answer: status plus JSON body (or raw bytes with a content type). */
  public static final class Res {
    final int status;
    final Object body;
    final String contentType;
    final byte[] raw;

    Res(int status, Object body, String contentType, byte[] raw) {
      this.status = status;
      this.body = body;
      this.contentType = contentType;
      this.raw = raw;
    }

    public static Res json(int status, Object body) { return new Res(status, body, null, null); }

    public static Res raw(int status, String contentType, byte[] bytes) {
      return new Res(status, null, contentType, bytes);
    }

    public static Res empty(int status) { return new Res(status, null, null, null); }
  }

  /** Thrown by handlers to answer an error status with a JSON body. */
  public static final class ApiError extends Exception {
    final int status;
    final Object body;

    public ApiError(int status, Object body) {
      super(String.valueOf(body));
      this.status = status;
      this.body = body;
    }

    /** {"error_message": "..."}: read by ErrorParser as a plain String payload. */
    public static ApiError message(int status, String message) {
      return new ApiError(status, J.o("error_message", message));
    }

    public static ApiError notFound(String what) { return message(404, what + " not found"); }

    /** {"error": {"field": ["msg"]}}: read by ErrorParser as Map<String, String[]>. */
    public static ApiError invalid(Map<String, List<String>> fieldErrors) {
      return new ApiError(422, J.o("error", fieldErrors));
    }

    public static ApiError invalid(String field, String message) {
      Map<String, List<String>> m = new LinkedHashMap<>();
      m.put(field, List.of(message));
      return invalid(m);
    }

    /** {"error": "...", "error_description": "..."}: read as the Error class (simple error). */
    public static ApiError unauthorized(String error, String description) {
      return new ApiError(401, J.o("error", error, "error_description", description));
    }
  }

  /** One incoming request with its path params, query and form fields. */
  public static final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> form;
    final HttpExchange exchange;
    final ShopServer server;

    Req(HttpExchange ex, ShopServer server, Map<String, List<String>> query,
        Map<String, List<String>> form) {
      this.exchange = ex;
      this.server = server;
      this.method = ex.getRequestMethod().toUpperCase();
      this.path = ex.getRequestURI().getRawPath();
      this.query = query;
      this.form = form;
    }

    public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }

    public String path(String name) { return pathParams.get(name); }

    public long pathLong(String name) throws ApiError {
      try {
        return Long.parseLong(pathParams.get(name));
      } catch (NumberFormatException e) {
        throw ApiError.notFound("Resource");
      }
    }

    /** A form field if present, else a query parameter; null when absent. */
    public String param(String name) {
      List<String> v = form.get(name);
      if (v == null || v.isEmpty()) v = query.get(name);
      return v == null || v.isEmpty() ? null : v.get(0);
    }

    public List<String> params(String name) {
      List<String> out = new ArrayList<>();
      if (form.containsKey(name)) out.addAll(form.get(name));
      if (query.containsKey(name)) out.addAll(query.get(name));
      return out;
    }

    public boolean has(String name) { return param(name) != null; }

    public Long paramLong(String name) throws ApiError {
      String v = param(name);
      if (v == null || v.isBlank()) return null;
      try {
        return Long.parseLong(v.trim());
      } catch (NumberFormatException e) {
        throw ApiError.invalid(name, "is not a number");
      }
    }

    public Integer paramInt(String name) throws ApiError {
      Long v = paramLong(name);
      return v == null ? null : v.intValue();
    }

    public Double paramDouble(String name) {
      String v = param(name);
      try {
        return v == null || v.isBlank() ? null : Double.parseDouble(v.trim());
      } catch (NumberFormatException e) {
        return null;
      }
    }

    /** Bearer token from the Authorization header, else an access_token parameter. */
    public String accessToken() {
      String auth = header("Authorization");
      if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
        return auth.substring(7).trim();
      }
      return param("access_token");
    }

    /** The signed-in user, or null when no token was sent. A bad token is a 401. */
    public Store.User user() throws ApiError {
      String token = accessToken();
      if (token == null || token.isEmpty()) return null;
      Store.User u = server.store.userForAccessToken(token);
      if (u == null) {
        throw ApiError.unauthorized("invalid_token", "The access token is invalid or expired");
      }
      return u;
    }

    /** The signed-in user; a missing or bad token answers 401. */
    public Store.User requireUser() throws ApiError {
      Store.User u = user();
      if (u == null) {
        throw ApiError.unauthorized("unauthorized", "You need to sign in before continuing");
      }
      return u;
    }

    /** Base URL of this server as the client reached it (for image and share links). */
    public String baseUrl() { return server.url(); }

    public String language() {
      String l = header("Accept-Language");
      return l == null || l.isBlank() ? "lt" : l.trim().substring(0, Math.min(2, l.trim().length()));
    }
  }

  /** Method + path pattern table. */
  public static final class Router {
    private static final class Route {
      final String method;
      final String pattern;
      final Pattern regex;
      final List<String> names;
      final Handler handler;

      Route(String method, String pattern, Pattern regex, List<String> names, Handler handler) {
        this.method = method;
        this.pattern = pattern;
        this.regex = regex;
        this.names = names;
        this.handler = handler;
      }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Registers a route; pattern segments may hold {name} placeholders, e.g. "/v1/carts/{token}.json". */
    public void add(String method, String pattern, Handler handler) {
      List<String> names = new ArrayList<>();
      StringBuilder rx = new StringBuilder("^");
      Matcher m = Pattern.compile("\\{([^}]+)\\}").matcher(pattern);
      int last = 0;
      while (m.find()) {
        rx.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+?)");
        names.add(m.group(1));
        last = m.end();
      }
      rx.append(Pattern.quote(pattern.substring(last))).append("/?$");
      routes.add(new Route(method, pattern, Pattern.compile(rx.toString()), names, handler));
    }

    public void get(String p, Handler h) { add("GET", p, h); }
    public void post(String p, Handler h) { add("POST", p, h); }
    public void patch(String p, Handler h) { add("PATCH", p, h); }
    public void put(String p, Handler h) { add("PUT", p, h); }
    public void delete(String p, Handler h) { add("DELETE", p, h); }

    /** Lists "METHOD pattern" lines, for the README and the main's banner. */
    public List<String> describe() {
      List<String> out = new ArrayList<>();
      for (Route r : routes) out.add(r.method + " " + r.pattern);
      return out;
    }

    void dispatch(HttpExchange ex, ShopServer server) throws IOException {
      Object body;
      int status;
      String contentType = "application/json; charset=utf-8";
      byte[] raw = null;
      try {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        Map<String, List<String>> query = parseForm(ex.getRequestURI().getRawQuery());
        Map<String, List<String>> form = new LinkedHashMap<>();
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] in = ex.getRequestBody().readAllBytes();
        if (in.length > 0) {
          String text = new String(in, StandardCharsets.UTF_8);
          if (ctype != null && ctype.contains("json")) {
            form = jsonToForm(text);
          } else {
            form = parseForm(text);
          }
        }
        Route found = null;
        Matcher match = null;
        boolean pathKnown = false;
        for (Route r : routes) {
          Matcher mm = r.regex.matcher(path);
          if (mm.matches()) {
            pathKnown = true;
            if (r.method.equals(method)) {
              found = r;
              match = mm;
              break;
            }
          }
        }
        if (found == null) {
          throw pathKnown ? new ApiError(405, J.o("error_message", "Method not allowed"))
              : ApiError.message(404, "No route for " + method + " " + path);
        }
        Req req = new Req(ex, server, query, form);
        for (int i = 0; i < found.names.size(); i++) {
          req.pathParams.put(found.names.get(i),
              URLDecoder.decode(match.group(i + 1), StandardCharsets.UTF_8));
        }
        Object result;
        synchronized (server.store) {
          result = found.handler.handle(req);
        }
        if (result instanceof Res) {
          Res res = (Res) result;
          status = res.status;
          body = res.body;
          if (res.raw != null) {
            raw = res.raw;
            contentType = res.contentType;
          }
        } else if (result == null) {
          status = 204;
          body = null;
        } else {
          status = 200;
          body = result;
        }
      } catch (ApiError e) {
        status = e.status;
        body = e.body;
      } catch (RuntimeException e) {
        e.printStackTrace();
        status = 500;
        body = J.o("error_message", "Internal server error: " + e);
      }
      if (raw == null) {
        raw = body == null ? new byte[0] : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
      }
      ex.getResponseHeaders().set("Content-Type", contentType);
      if (status == 204 || raw.length == 0) {
        ex.sendResponseHeaders(status == 200 ? 204 : status, -1);
      } else {
        ex.sendResponseHeaders(status, raw.length);
        try (OutputStream out = ex.getResponseBody()) {
          out.write(raw);
        }
      }
      ex.close();
    }
  }

  /** Parses "a=1&b[]=2&b[]=3" into a multi-valued map (keys and values URL-decoded). */
  static Map<String, List<String>> parseForm(String s) {
    Map<String, List<String>> out = new LinkedHashMap<>();
    if (s == null || s.isEmpty()) return out;
    for (String pair : s.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
      String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
      out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }
    return out;
  }

  /** Accepts a flat JSON object body too (for hand testing with curl). */
  static Map<String, List<String>> jsonToForm(String text) {
    Map<String, List<String>> out = new LinkedHashMap<>();
    try {
      JsonObject o = GSON.fromJson(text, JsonObject.class);
      if (o == null) return out;
      for (Map.Entry<String, JsonElement> e : o.entrySet()) {
        List<String> vals = new ArrayList<>();
        if (e.getValue().isJsonArray()) {
          for (JsonElement x : e.getValue().getAsJsonArray()) vals.add(x.getAsString());
        } else if (!e.getValue().isJsonNull()) {
          vals.add(e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        out.put(e.getKey(), vals);
      }
    } catch (RuntimeException ignore) {
      // not JSON after all: no fields
    }
    return out;
  }

  /** Converts parsed JSON into plain Java values: Map, List, String, Long, Double, Boolean. */
  static Object plain(JsonElement e) {
    if (e == null || e.isJsonNull()) return null;
    if (e.isJsonObject()) {
      Map<String, Object> m = new LinkedHashMap<>();
      for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
        m.put(x.getKey(), plain(x.getValue()));
      }
      return m;
    }
    if (e.isJsonArray()) {
      List<Object> l = new ArrayList<>();
      for (JsonElement x : (JsonArray) e) l.add(plain(x));
      return l;
    }
    JsonPrimitive p = e.getAsJsonPrimitive();
    if (p.isBoolean()) return p.getAsBoolean();
    if (p.isNumber()) {
      String s = p.getAsString();
      if (s.matches("-?\\d+")) return Long.parseLong(s);
      return p.getAsDouble();
    }
    return p.getAsString();
  }
}
