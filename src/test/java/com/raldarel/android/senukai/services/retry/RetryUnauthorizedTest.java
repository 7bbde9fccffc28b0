package com.raldarel.android.senukai.services.retry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.repository.BaseRepository;
import com.raldarel.android.senukai.data.repository.CartRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * A 401 on an expired access token refreshes the tokens and retries the request, through the
 * cart chain (CartRetryStrategy passes a 401 on to RetryUnauthorized; UserRetryStrategy ends on it).
 */
@RunWith(RobolectricTestRunner.class)
public class RetryUnauthorizedTest {

  @Test
  public void expiredAccessTokenIsRefreshedAndTheRequestRetried() throws Exception {
    System.setProperty("shopserver.tokenTtlSeconds", "2");
    ShopServer server = ShopServer.start(0);
    System.clearProperty("shopserver.tokenTtlSeconds");
    try {
      ReleaseSenukaiApplication app = ApplicationProvider.getApplicationContext();
      app.prefs.setServerUrl(server.url());
      BaseRepository.database = null;
      app.component().userRepository()
          .authenticate("jonas@example.com", "Slaptazodis1").toBlocking().first();
      CartRepository carts = app.component().cartRepository();
      String token = carts.getCart(0).toBlocking().last().getToken();
      String expired = app.prefs.getAccessToken();
      Thread.sleep(2100);

      // GET /v1/carts/{token}.json answers 401, the refresh grant runs, the call is retried
      assertEquals(token, carts.getCart(0).toBlocking().last().getToken());
      assertNotEquals(expired, app.prefs.getAccessToken());
      assertTrue(app.prefs.isLoggedIn());
    } finally {
      server.stop();
    }
  }
}
