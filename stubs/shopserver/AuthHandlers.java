/*
 * Stand-in for the shop's backend (NOT the real server): OAuth endpoints of MobileOAuth.
 *   POST /oauth/token   grant_type=password (username, password) or refresh_token (refresh_token)
 *   POST /oauth/revoke  token
 * Any non-empty client_id / client_secret is accepted (the app sends placeholder values).
 * A wrong password, unknown refresh token or missing client answers 401 {"error": "...",
 * "error_description": "..."}, which the app's ErrorParser reads as a simple error message.
 */
package shopserver;

import shopserver.Http.ApiError;
import shopserver.Http.Res;
import shopserver.Store.Token;
import shopserver.Store.User;

final class AuthHandlers {
  private AuthHandlers() {}

  static void register(Http.Router r, ShopServer srv) {
    Store s = srv.store;

    r.post("/oauth/token", req -> {
      String clientId = req.param("client_id");
      if (clientId == null || clientId.isBlank()) {
        throw ApiError.unauthorized("invalid_client", "Client authentication failed");
      }
      String grant = req.param("grant_type");
      if ("password".equals(grant)) {
        User u = s.userByEmail(req.param("username"));
        if (u == null || u.password == null || !u.password.equals(req.param("password"))) {
          throw ApiError.unauthorized("Neteisingas el. pašto adresas arba slaptažodis.",
              "The provided authorization grant is invalid (invalid_grant)");
        }
        return srv.views.oauth(s.issueToken(u));
      }
      if ("refresh_token".equals(grant)) {
        Token old = s.tokensByRefresh.get(req.param("refresh_token"));
        if (old == null || old.revoked || !s.users.containsKey(old.userId)) {
          throw ApiError.unauthorized("invalid_grant", "The refresh token is invalid or revoked");
        }
        old.revoked = true;
        s.tokensByRefresh.remove(old.refresh);
        return srv.views.oauth(s.issueToken(s.users.get(old.userId)));
      }
      throw new ApiError(400, J.o("error", "unsupported_grant_type",
          "error_description", "grant_type must be password or refresh_token"));
    });

    r.post("/oauth/revoke", req -> {
      String token = req.param("token");
      Token t = token == null ? null : s.tokensByAccess.get(token);
      if (t == null && token != null) t = s.tokensByRefresh.get(token);
      if (t != null) {
        t.revoked = true;
        s.tokensByRefresh.remove(t.refresh);
      }
      // RFC 7009: revoking an unknown token still answers 200.
      return Res.json(200, J.o());
    });
  }
}
