/*
 * Checks the lobby's cart tab against a ShopServer. Each test starts the server, signs a user in
 * and, where needed, fills the cart through the repositories before building the lobby on its cart
 * tab. The tests act through the cart fragment's presenter or its row buttons, then wait until the
 * repositories or the screen's texts show the change. They cover changing a quantity and opening
 * checkout, the empty state, putting an item on a wish list, and removing it. show wraps await so
 * that a timeout reports what the screen held.
 */
package com.raldarel.android.senukai.ui.cart;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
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
import org.robolectric.shadows.ShadowDialog;

/** The lobby's cart tab and the checkout it opens. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

  private shopserver.ShopServer server;

  @After
  public void tearDown() {
    if (server != null) server.stop();
  }

  /**
   * Waits until the activity's texts include text; on timeout it rethrows with every shown text
   * appended, keeping the original error as the cause.
   */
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
    // The cart returned by addItem gives the id of its first line, which onChangeQuantity needs.
    Cart cart = app().component().cartRepository().addItem(5003, 1).toBlocking().first();
    long itemId = cart.getItems().get(0).getId();
    LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.CART)).setup().get();
    // Also selects the cart item in the bottom navigation, using the tab's ordinal as the item id.
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.CART.ordinal());
    show("the cart", lobby, "Plaktukas Stanley 450 g");
    // The cart fragment sits in the pager's fragments array at the cart tab's ordinal.
    CartFragment tab = (CartFragment) ((LobbyPagerAdapter) lobby.binding.viewPager.getAdapter())
        .fragments[LobbyTab.CART.ordinal()];

    // The quantity changes through the presenter, not the row, and the server's cart is polled
    // until its first line holds 3.
    tab.getPresenter().onChangeQuantity(itemId, 3);
    await("three hammers", () -> app().component().cartRepository().getCart(0).toBlocking().first()
        .getItems().get(0).getQuantity() == 3);

    // startCheckout records a CheckoutActivity intent; the checkout built from it loads its
    // shipping methods from the server.
    tab.getPresenter().startCheckout();
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(CheckoutActivity.class.getName(), next.getComponent().getClassName());
    Activity checkout = Robolectric.buildActivity(CheckoutActivity.class, next).setup().get();
    show("the shipping methods", checkout, "Kurjeris");
  }

  @Test
  public void anEmptyCartSaysSo() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.CART)).setup().get();
    // Nothing is added to the cart here, so the tab must show its empty state.
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.CART.ordinal());
    // the cart's empty state (InfoState case 7) at its fixed string ids
    show("the empty cart", lobby, "Cart is empty");
  }

  /** The view in root that shows text, or null. */
  private static View withText(View root, String text) {
    // Searches depth first for a TextView whose text equals text exactly and returns the first in
    // child order, or null; unlike texts, it does not check visibility.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  @Test
  public void aCartItemGoesToAListAndIsRemoved() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    // Only the drill is in this cart, so the first laid-out child below is its row.
    app().component().cartRepository().addItem(5001, 1).toBlocking().first();
    LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.CART)).setup().get();
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.CART.ordinal());
    show("the cart", lobby, "Akumuliatorinis gręžtuvas Bosch GSR 12V");
    CartFragment tab = (CartFragment) ((LobbyPagerAdapter) lobby.binding.viewPager.getAdapter())
        .fragments[LobbyTab.CART.ordinal()];
    View row = tab.recyclerView.getChildAt(0);

    // the row's list button offers the member's lists; the ticked one takes the drill
    row.findViewById(R.id.add_to_wishlist_action).performClick();
    // The lists arrive after the dialog opens, so the test waits for both a dialog and the named
    // list inside it.
    await("the lists dialog", () -> ShadowDialog.getLatestDialog() != null
        && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remontui") != null);
    Dialog dialog = ShadowDialog.getLatestDialog();
    // The list's text view may not take clicks, so the search climbs to its nearest clickable
    // ancestor.
    View list = withText(dialog.getWindow().getDecorView(), "Remontui");
    while (!list.isClickable()) list = (View) list.getParent();
    list.performClick();
    // the dialog's own submit, beside the list (the create row holds another with the same id)
    ViewGroup content = (ViewGroup) dialog.findViewById(R.id.recycler_view).getParent();
    // Only submit buttons that are direct children of the list's parent are clicked, which skips
    // the create row's button with the same id inside the list.
    for (int i = 0; i < content.getChildCount(); i++) {
      if (content.getChildAt(i).getId() == R.id.submit_button) content.getChildAt(i).performClick();
    }
    // Polls the repository until the wish-list link for item 5001 includes list id 1.
    await("the drill on the list", () -> app().component().productRepository().getWishLists(1001, 2)
        .toBlocking().first().getWishListLink(5001).getWishListIds().contains(1L));

    // The same row's delete button empties the cart on the server; the test then waits for the
    // empty cart, the row's text to go, and the empty state in that order.
    row.findViewById(R.id.delete_action).performClick();
    await("an empty cart", () -> app().component().cartRepository().getCart(0).toBlocking().first()
        .getItems().isEmpty());
    await("no row", () -> !texts(lobby).contains("Akumuliatorinis gręžtuvas Bosch GSR 12V"));
    // the emptied cart says so, with no total or checkout button left over it
    show("the empty cart", lobby, "Cart is empty");
    // With the cart empty, the checkout bar must no longer be shown.
    assertEquals(false, tab.checkoutBar.isShown());
  }
}
