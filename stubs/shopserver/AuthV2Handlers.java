/*
 * Stand-in for the shop's backend (NOT the real server): the new version's sign-in and sign-up
 * calls (auth's AuthApi), on the same users and tokens as MobileOAuth's routes, so one account
 * signs in through either version. A sign-in answers {"role": MEMBER|GUEST, "access_token",
 * "refresh_token"}; a guest_token names the guest session that the sign-in ends.
 *   POST   /v2/users/sign_in.json       email, password, guest_token?; 401 for a wrong e-mail or password
 *   POST   /v2/users/social.json        provider (google|facebook), token, guest_token?: the account the token names, created if new
 *   POST   /v2/users/guest.json         a new guest
 *   DELETE /v2/users/sign_out.json      revokes the caller's tokens
 *   POST   /v2/users.json               email, first_name, last_name, password, physical_card_number? (the member's
 *                                       loyalty card from then on), personal_code?:
 *                                       201, and the confirmation link is mailed; 422 {"error": {field: [msg]}}
 *   POST   /v2/users/confirmation.json  email: mails the link again (422 for an unknown or confirmed e-mail)
 *   GET    /v2/users/confirmation.json  confirmation_token: confirms the e-mail and signs in (422 for an unknown token)
 *   PUT    /v2/users/password.json      reset_password_token (mailed by POST /v1/users/password.json), password,
 *                                       password_confirmation; 422 for a bad token or password
 *   PATCH  /v2/users/consents.json      marketing_consent_1 (offers), marketing_consent_2 (the loyalty programme's terms)
 *   GET    /v2/outbox.json              {"mails": [{"to", "subject", "link"}]}: what the stand-in would have mailed
 */
package shopserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import shopserver.Http.ApiError;
import shopserver.Http.Req;
import shopserver.Http.Res;
import shopserver.Store.Token;
import shopserver.Store.User;

final class AuthV2Handlers {
  private AuthV2Handlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;

    r.post("/v2/users/sign_in.json", req -> {
      User u = s.userByEmail(req.param("email"));
      if (u == null || u.password == null || !u.password.equals(req.param("password"))) {
        throw ApiError.unauthorized("Neteisingas el. pašto adresas arba slaptažodis.",
            "The e-mail or the password is wrong");
      }
      return signIn(s, req, u);
    });

    r.post("/v2/users/social.json", req -> {
      String provider = req.param("provider");
      String token = UserHandlers.trim(req.param("token"));
      if (!"google".equals(provider) && !"facebook".equals(provider) || token == null) {
        throw ApiError.unauthorized("invalid_token", "A Google or Facebook token is needed");
      }
      // The stand-in cannot ask the provider: a token that is an e-mail names that account.
      String email = token.contains("@") ? token : provider + "-" + Integer.toHexString(token.hashCode()) + "@example.com";
      User u = s.userByEmail(email);
      if (u == null) {
        u = newUser(s, email, provider.substring(0, 1).toUpperCase() + provider.substring(1), "Vartotojas");
      }
      return signIn(s, req, u);
    });

    r.post("/v2/users/guest.json", req -> {
      User u = newUser(s, null, null, null);
      u.guest = true;
      return answer(u, s.issueToken(u));
    });

    r.delete("/v2/users/sign_out.json", req -> {
      s.revokeAll(req.requireUser().id);
      return null;
    });

    r.post("/v2/users.json", req -> {
      Map<String, List<String>> errors = new LinkedHashMap<>();
      String first = UserHandlers.trim(req.param("first_name"));
      String last = UserHandlers.trim(req.param("last_name"));
      String email = UserHandlers.trim(req.param("email"));
      String password = req.param("password");
      String card = UserHandlers.trim(req.param("physical_card_number"));
      String code = UserHandlers.trim(req.param("personal_code"));
      if (first == null) UserHandlers.add(errors, "first_name", "negali būti tuščias");
      if (last == null) UserHandlers.add(errors, "last_name", "negali būti tuščias");
      if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) UserHandlers.add(errors, "email", "neteisingas formatas");
      else if (s.userByEmail(email) != null) UserHandlers.add(errors, "email", "jau užimtas");
      if (password == null || password.length() < 8) UserHandlers.add(errors, "password", "per trumpas (mažiausiai 8 simboliai)");
      if (card != null && !card.matches("\\d{9}")) UserHandlers.add(errors, "physical_card_number", "neteisingas kortelės numeris");
      if (code != null && !code.matches("\\d{11}")) UserHandlers.add(errors, "personal_code", "neteisingas asmens kodas");
      if (!errors.isEmpty()) throw ApiError.invalid(errors);
      User u = newUser(s, email, first, last);
      u.password = password;
      u.smartCard = Store.card(card);
      u.personalCode = code;
      mailConfirmation(srv, u);
      return Res.json(201, J.o("email", u.email));
    });

    r.post("/v2/users/confirmation.json", req -> {
      User u = s.userByEmail(req.param("email"));
      if (u == null || u.confirmationToken == null) throw ApiError.invalid("email", "nelaukia patvirtinimo");
      mailConfirmation(srv, u);
      return Res.json(200, J.o());
    });

    r.get("/v2/users/confirmation.json", req -> {
      String token = req.param("confirmation_token");
      User u = token == null ? null : s.users.values().stream()
          .filter(x -> token.equals(x.confirmationToken)).findFirst().orElse(null);
      if (u == null) throw ApiError.invalid("confirmation_token", "neteisingas arba panaudotas");
      u.confirmationToken = null;
      u.updatedAt = Store.now();
      return answer(u, s.issueToken(u));
    });

    r.put("/v2/users/password.json", req -> {
      String token = req.param("reset_password_token");
      User u = token == null ? null : s.users.values().stream()
          .filter(x -> token.equals(x.resetPasswordToken)).findFirst().orElse(null);
      if (u == null) throw ApiError.invalid("reset_password_token", "neteisingas arba panaudotas");
      String password = req.param("password");
      if (password == null || password.length() < 8) throw ApiError.invalid("password", "per trumpas (mažiausiai 8 simboliai)");
      if (!password.equals(req.param("password_confirmation"))) {
        throw ApiError.invalid("password_confirmation", "nesutampa su slaptažodžiu");
      }
      u.password = password;
      u.resetPasswordToken = null;
      s.revokeAll(u.id);
      return Res.json(200, J.o());
    });

    r.patch("/v2/users/consents.json", req -> {
      User u = req.requireUser();
      if (req.has("marketing_consent_1")) u.consentEmail = "1".equals(req.param("marketing_consent_1"));
      if (req.has("marketing_consent_2")) u.consentSms = "1".equals(req.param("marketing_consent_2"));
      u.consentAnswered = true;
      u.updatedAt = Store.now();
      return J.o("user", srv.views.user(u));
    });

    r.get("/v2/outbox.json", req -> J.o("mails", s.outbox));
  }

  /** Signs [u] in; the guest that the caller's guest_token names is signed out. */
  private static Object signIn(Store s, Req req, User u) {
    Token guest = s.tokensByAccess.get(String.valueOf(req.param("guest_token")));
    if (guest != null && s.users.containsKey(guest.userId) && s.users.get(guest.userId).guest) s.revokeAll(guest.userId);
    return answer(u, s.issueToken(u));
  }

  private static Object answer(User u, Token t) {
    return J.o("role", u.guest ? "GUEST" : "MEMBER", "access_token", t.access, "refresh_token", t.refresh);
  }

  private static User newUser(Store s, String email, String first, String last) {
    User u = new User();
    u.id = s.newId();
    u.email = email;
    u.firstName = first;
    u.lastName = last;
    u.createdAt = u.updatedAt = Store.now();
    u.userToken = s.randomToken(16);
    s.users.put(u.id, u);
    return u;
  }

  private static void mailConfirmation(ShopServer srv, User u) {
    u.confirmationToken = srv.store.randomToken(16);
    srv.store.outbox.add(J.o("to", u.email, "subject", "El. pašto patvirtinimas",
        "link", srv.views.abs("/users/confirmation?confirmation_token=" + u.confirmationToken)));
  }
}
