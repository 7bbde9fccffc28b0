/*
 * Opens the lobby on its home tab and waits for the home fragment's departments. It follows one
 * department to its category page, then a link without sub-categories on that page to the
 * category's product list. A ShopServer started in setUp supplies the data, no user is signed in,
 * and each next screen is built from the intent the previous one recorded.
 */
package com.raldarel.android.senukai.ui.advert;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldarel.android.senukai.ui.LegacyScreens;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyPagerAdapter;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The lobby home's departments open the advert category pages, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class AdvertCategoryTest {

  /**
   * Started in setUp and stopped in tearDown for each test.
   */
  private ShopServer server;

  @Before
  public void setUp() {
    server = LegacyScreens.startShop(0);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void aHomeDepartmentOpensItsPageWhoseLinkToALeafOpensItsProducts() {
    LobbyActivity lobby = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.HOME)).setup().get();
    // The home fragment is the first entry of the pager adapter's fragments array.
    AdvertFragment home = (AdvertFragment) ((LobbyPagerAdapter) lobby.binding.viewPager.getAdapter())
        .fragments[0];
    // Departments load from the server after setup, so a positive item count marks them as shown.
    await("the home's departments", () -> home.categoryAdapter.getItemCount() > 0);
    // ARCore's stand-in answers unsupported, so the home asks for no AR promotions.
    assertNull(home.getData().getArPromos());

    // Tapping the department's text records an intent that must name AdvertCategoryActivity, from
    // which the page is built.
    tap(lobby, "Įrankiai");
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(AdvertCategoryActivity.class.getName(), next.getComponent().getClassName());
    AdvertCategoryActivity page = Robolectric.buildActivity(AdvertCategoryActivity.class, next)
        .setup().get();
    await("the department's links", () -> texts(page).contains("Elektriniai įrankiai"));
    // The page's toolbar title is the tapped department, and the second menu item's action view is
    // the page's cart icon.
    assertEquals("Įrankiai", String.valueOf(page.getToolbar().getTitle()));
    assertEquals(page.cartIcon, page.getToolbar().getMenu().getItem(1).getActionView());

    // A category without sub-categories opens its products, as the Catalog tab opens a leaf.
    tap(page, "Elektriniai įrankiai");
    next = shadowOf(page).getNextStartedActivity();
    // A link without sub-categories opens CategoriesActivity rather than another advert page, and
    // that screen shows a count of 2 products.
    assertEquals(CategoriesActivity.class.getName(), next.getComponent().getClassName());
    CategoriesActivity category = Robolectric.buildActivity(CategoriesActivity.class, next)
        .setup().get();
    await("the category's products", () -> texts(category).contains("Products: 2"));
  }
}
