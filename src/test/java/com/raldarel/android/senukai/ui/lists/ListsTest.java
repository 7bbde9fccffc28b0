package com.raldarel.android.senukai.ui.lists;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** L6: a member's lists and a list's items. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

  private ShopServer server;

  @After
  public void tearDown() {
    if (server != null) server.stop();
  }

  private static void show(String what, Activity activity, String text) {
    try {
      await(what, () -> texts(activity).contains(text));
    } catch (AssertionError e) {
      throw new AssertionError(what + ":\n" + texts(activity), e);
    }
  }

  @Test
  public void aMembersListsOpenWithTheirItems() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    ListsListActivity lists = Robolectric.buildActivity(ListsListActivity.class,
        ListsListActivity.getIntent(app())).setup().get();
    show("the lists", lists, "Remontui");
    ListsListFragment fragment = (ListsListFragment) lists.getSupportFragmentManager().getFragments().get(0);

    // an empty name goes to the shop, which refuses it; a named list is made and shown
    ListsListFragment.createList(fragment, "");
    ListsListFragment.createList(fragment, "Sodui");
    show("the new list", lists, "Sodui");
    assertEquals(2, fragment.getData().getLists().size());
    Activity items = Robolectric.buildActivity(ListItemsActivity.class,
        ListItemsActivity.getIntent(app(), 1L, "Remontui", true)).setup().get();
    show("the items", items, "Plaktukas Stanley 450 g");
  }
}
