/*
 * Stand-in for the shop's backend (NOT the real server): the user account endpoints of
 * MobileOAuth (and the smart card of MobileAPI).
 *   GET    /v1/me.json                 {"user": User}
 *   POST   /v1/users.json              register: {"user": User, "oauth": OAuth}; 422 {"error": {field: [msg]}}
 *   PATCH  /v1/users.json              profile fields (profile[store_id]: the user's store, a known one) or the two marketing consents
 *                                      a guest not signed in (its X-Session-Id) sets only the session's store
 *   DELETE /v1/users.json              deletes the account, its tokens, addresses and wish lists
 *   POST   /v1/users/password.json     password reset request (422 for an unknown email): mails the reset link
 *   POST   /v1/users/facebook.json     sign in with a Facebook token (user found or created)
 *   POST   /v1/users/google_oauth2.json sign in with a Google token (user found or created)
 *   POST   /v1/users/export.json       data export request
 *   GET    /v4/smart_card.json         the user's loyalty card (404 without one)
 */
package shopserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.User;

final class UserHandlers {
  private UserHandlers() {}

  private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;
    Views v = srv.views;

    r.get("/v1/me.json", req -> J.o("user", v.user(req.requireUser())));

    r.post("/v1/users.json", req -> {
      requireClient(req);
      Map<String, List<String>> errors = new LinkedHashMap<>();
      String first = trim(req.param("first_name"));
      String last = trim(req.param("last_name"));
      String email = trim(req.param("email"));
      String password = req.param("password");
      if (first == null) add(errors, "first_name", "negali būti tuščias");
      if (last == null) add(errors, "last_name", "negali būti tuščias");
      if (email == null) add(errors, "email", "negali būti tuščias");
      else if (!EMAIL.matcher(email).matches()) add(errors, "email", "neteisingas formatas");
      else if (s.userByEmail(email) != null) add(errors, "email", "jau užimtas");
      if (password == null || password.length() < 8) add(errors, "password", "per trumpas (mažiausiai 8 simboliai)");
      String card = trim(req.param("physical_card_number"));
      if ("1".equals(req.param("has_physical_card")) && card != null && !card.matches("\\d{6,16}")) {
        add(errors, "physical_card_number", "neteisingas kortelės numeris");
      }
      if (!errors.isEmpty()) throw ApiError.invalid(errors);
      User u = new User();
      u.id = s.newId();
      u.email = email;
      u.password = password;
      u.firstName = first;
      u.lastName = last;
      u.consentEmail = "1".equals(req.param("marketing_consent_1"));
      u.consentSms = "1".equals(req.param("marketing_consent_2"));
      u.consentAnswered = true;
      u.smartCard = "1".equals(req.param("has_physical_card")) ? Store.card(card) : null;
      u.createdAt = u.updatedAt = Store.now();
      u.userToken = s.randomToken(16);
      s.users.put(u.id, u);
      return Res.json(201, J.o("user", v.user(u), "oauth", v.oauth(s.issueToken(u))));
    });

    r.patch("/v1/users.json", req -> {
      String session = req.header("X-Session-Id");
      if (req.user() == null && session != null && !session.isBlank() && req.has("profile[store_id]")) {
        String storeId = trim(req.param("profile[store_id]"));
        if (storeId == null || !storeId.matches("\\d{1,18}") || !s.shops.containsKey(Long.parseLong(storeId))) {
          throw ApiError.invalid("store_id", "neteisinga parduotuvė");
        }
        return J.o("user", J.o("id", null, "profile", J.o("store_id", Long.parseLong(storeId))));
      }
      User u = req.requireUser();
      Map<String, List<String>> errors = new LinkedHashMap<>();
      if (req.has("first_name") && trim(req.param("first_name")) == null) add(errors, "first_name", "negali būti tuščias");
      if (req.has("last_name") && trim(req.param("last_name")) == null) add(errors, "last_name", "negali būti tuščias");
      String phone = trim(req.param("phone_number"));
      if (phone != null && !phone.matches("\\+?[0-9 ]{6,16}")) add(errors, "phone_number", "neteisingas formatas");
      String gender = trim(req.param("profile[gender]"));
      if (gender != null && !gender.matches("male|female|other")) add(errors, "gender", "neteisinga reikšmė");
      String birth = trim(req.param("profile[birth_date]"));
      if (birth != null && !birth.matches("\\d{4}-\\d{2}-\\d{2}")) add(errors, "birth_date", "neteisinga data");
      String storeId = trim(req.param("profile[store_id]"));
      if (storeId != null && !(storeId.matches("\\d{1,18}") && s.shops.containsKey(Long.parseLong(storeId))))
        add(errors, "store_id", "neteisinga parduotuvė");
      if (!errors.isEmpty()) throw ApiError.invalid(errors);
      if (req.has("first_name")) u.firstName = trim(req.param("first_name"));
      if (req.has("last_name")) u.lastName = trim(req.param("last_name"));
      if (req.has("phone_number")) u.phoneNumber = phone;
      if (req.has("profile[gender]")) u.gender = gender;
      if (req.has("profile[birth_date]")) u.birthDate = birth;
      if (req.has("profile[store_id]")) u.storeId = storeId == null ? null : Long.parseLong(storeId);
      if (req.has("marketing_consent_1")) u.consentEmail = "1".equals(req.param("marketing_consent_1"));
      if (req.has("marketing_consent_2")) u.consentSms = "1".equals(req.param("marketing_consent_2"));
      if (req.has("marketing_consent_1") || req.has("marketing_consent_2")) u.consentAnswered = true;
      u.updatedAt = Store.now();
      return J.o("user", v.user(u));
    });

    r.delete("/v1/users.json", req -> {
      User u = req.requireUser();
      s.revokeAll(u.id);
      s.addresses.values().removeIf(a -> a.userId == u.id);
      s.wishLists.values().removeIf(w -> w.userId == u.id);
      s.carts.values().removeIf(c -> c.userId != null && c.userId == u.id);
      s.users.remove(u.id);
      return null;
    });

    r.post("/v1/users/password.json", req -> {
      User u = s.userByEmail(req.param("email"));
      if (u == null) throw ApiError.invalid("email", "nerastas");
      u.passwordResets++;
      u.resetPasswordToken = s.randomToken(16);
      s.outbox.add(J.o("to", u.email, "subject", "Slaptažodžio keitimas",
          "link", v.abs("/users/password/edit?reset_password_token=" + u.resetPasswordToken)));
      return Res.json(200, J.o());
    });

    r.post("/v1/users/export.json", req -> {
      User u = req.requireUser();
      u.exportRequests++;
      return Res.json(200, J.o());
    });

    r.post("/v1/users/facebook.json", req -> social(req, s, v, "facebook", "facebook_access_token"));
    r.post("/v1/users/google_oauth2.json", req -> social(req, s, v, "google", "google_access_token"));

    r.get("/v4/smart_card.json", req -> {
      User u = req.requireUser();
      Map<String, Object> c = u.smartCard;
      if (c == null) throw ApiError.notFound("Smart card");
      String number = J.str(c, "card_number", "");
      String physical = J.str(c, "physical_card_number");
      return J.o("id", u.id, "card_number", number,
          "short_card_number", number.length() > 4 ? number.substring(number.length() - 4) : number,
          "state", "active", "formatted_account_balance", J.str(c, "balance", "0,00 €"),
          "manage_smart_card_url", srv.views.abs("/pages/smart-card"),
          "physical_card", physical == null ? null : J.o("card_number", physical),
          "barcode", J.o("type", "EAN13", "data", number.length() >= 13 ? number.substring(0, 13) : number));
    });
  }

  /**
   * The stand-in cannot ask Facebook or Google, so the token itself names the account: a token
   * that is an email signs in as that email, any other token as "<provider>-<hash>@example.com".
   */
  private static Object social(Req req, Store s, Views v, String provider, String field) throws ApiError {
    requireClient(req);
    String token = trim(req.param(field));
    if (token == null) throw ApiError.unauthorized("invalid_token", "Missing " + field);
    String email = EMAIL.matcher(token).matches() ? token
        : provider + "-" + Integer.toHexString(token.hashCode()) + "@example.com";
    User u = s.userByEmail(email);
    boolean created = u == null;
    if (created) {
      u = new User();
      u.id = s.newId();
      u.email = email;
      u.firstName = provider.substring(0, 1).toUpperCase() + provider.substring(1);
      u.lastName = "Vartotojas";
      u.createdAt = u.updatedAt = Store.now();
      u.userToken = s.randomToken(16);
      s.users.put(u.id, u);
    }
    return Res.json(created ? 201 : 200, J.o("user", v.user(u), "oauth", v.oauth(s.issueToken(u))));
  }

  static void requireClient(Req req) throws ApiError {
    String id = req.param("client_id");
    if (id == null || id.isBlank()) throw ApiError.unauthorized("invalid_client", "Client authentication failed");
  }

  static String trim(String x) {
    return x == null || x.trim().isEmpty() ? null : x.trim();
  }

  static void add(Map<String, List<String>> errors, String field, String message) {
    errors.computeIfAbsent(field, k -> new ArrayList<>()).add(message);
  }
}
