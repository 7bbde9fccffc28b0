package com.raldarel.android.senukai.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.test.core.app.ApplicationProvider;

import com.raldarel.android.senukai.ReleaseSenukaiApplication;
import com.raldarel.android.senukai.data.models.response.cart.Cart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/**
 * The signed-in user's Authorization header reaches the shop through HeaderInterceptor, and the
 * cart token the shop hands out is kept in Prefs and sent back on the next cart call.
 */
@RunWith(RobolectricTestRunner.class)
public class CartRepositoryTest {

  @Test
  public void cartTokenFromTheShopIsKeptAndSentBack() {
    ShopServer server = ShopServer.start(0);
    try {
      ReleaseSenukaiApplication app = ApplicationProvider.getApplicationContext();
      app.prefs.setServerUrl(server.url());
      BaseRepository.database = null;
      app.component().userRepository()
          .authenticate("jonas@example.com", "Slaptazodis1").toBlocking().first();
      CartRepository carts = app.component().cartRepository();

      // no token yet: the cart is created and its token stored
      Cart created = carts.getCart(0).toBlocking().last();
      assertNotNull(created.getToken());
      assertEquals(created.getToken(), app.prefs.getCartToken());

      // the stored token names the same cart on the shop
      Cart added = carts.addItem(5001, 2).toBlocking().last();
      assertEquals(created.getToken(), added.getToken());
      assertEquals(1, added.getTotalProducts());
      assertEquals(1, app.prefs.getCartProductCount());
    } finally {
      server.stop();
    }
  }
}
