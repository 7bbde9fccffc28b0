package com.raldarel.android.senukai.ui.cart;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.raldarel.android.senukai.data.models.response.cart.Cart;
import com.raldarel.android.senukai.ui.checkout.CheckoutActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyPagerAdapter;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** L6 the lobby's cart tab and L7 the checkout it opens. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

  private shopserver.ShopServer server;

  @After
  public void tearDown() {
    if (server != null) server.stop();
  }

  static void show(String what, Activity activity, String text) {
    try {
      await(what, () -> texts(activity).contains(text));
    } catch (AssertionError e) {
      throw new AssertionError(what + ":\n" + texts(activity), e);
    }
  }

  @Test
  public void theCartTabShowsTheShopsCartChangesItAndOpensTheCheckout() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    Cart cart = app().component().cartRepository().addItem(5003, 1).toBlocking().first();
    long itemId = cart.getItems().get(0).getId();
    LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.CART)).setup().get();
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.CART.ordinal());
    show("the cart", lobby, "Plaktukas Stanley 450 g");
    CartFragment tab = (CartFragment) ((LobbyPagerAdapter) lobby.binding.viewPager.getAdapter())
        .fragments[LobbyTab.CART.ordinal()];

    tab.getPresenter().onChangeQuantity(itemId, 3);
    await("three hammers", () -> app().component().cartRepository().getCart(0).toBlocking().first()
        .getItems().get(0).getQuantity() == 3);

    tab.getPresenter().startCheckout();
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    Activity checkout = Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
    show("the shipping methods", checkout, "Kurjeris");
  }
}
