/*
 * Checks a member's lists against a shop server started in each test: a member is signed in
 * through the user repository, then the lists screen, the items screen and the settings dialog are
 * built with Robolectric. Results are checked both on screen and through ListRepository, which is
 * also called directly to test its cache. tearDown stops the server, and show waits for a text and
 * on timeout reports every text on the screen.
 */
package com.raldarel.android.senukai.ui.lists;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.repository.ListRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** A member's lists and a list's items. */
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
    // Lists belong to the signed-in member, so signing in has to finish before any list screen is
    // built.
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    ListsListActivity lists = Robolectric.buildActivity(ListsListActivity.class,
        ListsListActivity.getIntent(app())).setup().get();
    show("the lists", lists, "Remontui");
    // The lists screen hosts its list fragment as its first fragment, which the calls below use
    // directly.
    ListsListFragment fragment = (ListsListFragment) lists.getSupportFragmentManager().getFragments().get(0);

    // an empty name goes to the shop, which refuses it; a named list is made and shown
    ListsListFragment.createList(fragment, "");
    ListsListFragment.createList(fragment, "Sodui");
    show("the new list", lists, "Sodui");
    // Two lists: the seeded one and the newly made one; the empty name added none.
    assertEquals(2, fragment.getData().getLists().size());
    Activity items = Robolectric.buildActivity(ListItemsActivity.class,
        ListItemsActivity.getIntent(app(), 1L, "Remontui", true)).setup().get();
    show("the items", items, "Plaktukas Stanley 450 g");
  }

  @Test
  public void aListsSettingsRenameItSwitchItsNoticesAndRemoveIt() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    ListsListActivity lists = Robolectric.buildActivity(ListsListActivity.class,
        ListsListActivity.getIntent(app())).setup().get();
    show("the lists", lists, "Remontui");
    tap(lists, "Remontui");
    ListItemsActivity items = Robolectric.buildActivity(ListItemsActivity.class,
        shadowOf(lists).getNextStartedActivity()).setup().get();
    show("the items", items, "Plaktukas Stanley 450 g");
    // The settings act on the loaded list, so the test waits until the presenter holds it before
    // opening them.
    await("the list", () -> ((ListItemsContainerPresenter) items.getPresenter()).wishList != null);

    shadowOf(items).clickMenuItem(R.id.menu_list_settings);
    // The settings dialog is set on the items screen by the menu click above.
    ListSettingsDialog settings = items.settingsDialog;
    settings.displayContainer.performClick();
    settings.nameInput.setText("Namams");
    // Saving goes through the dialog's custom view, where the save button sits.
    settings.alertDialog.getCustomView().findViewById(R.id.save_button).performClick();
    // list() reads from the repository on each poll, so the wait ends only once the rename has
    // reached the shop.
    await("the new name", () -> "Namams".equals(list().getName()));
    settings.notificationsSwitch.setChecked(false);
    // Unchecking the switch alone sends the change; no save press is needed for notifications.
    await("no notices", () -> !list().isNotifiable());

    settings.alertDialog.getCustomView().findViewById(R.id.remove_button).performClick();
    await("the list removed", items::isFinishing);
    // After removal the member has no list left, so the seeded list was the only one.
    assertEquals(0, app().component().listRepository().getAll(2).toBlocking().first().size());
  }

  @Test
  public void anotherListLoadedKeepsTheFirstListsCachedItems() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    ListRepository repository = app().component().listRepository();
    // A second list is created so that another list can be loaded after the first.
    long other = repository.create("Sodui").toBlocking().first().getId();
    assertEquals(2, repository.get(1L, 2).toBlocking().first().getItems().size());
    // Loading the other list must not replace the first list's cached items; the check below reads
    // list 1 again with the second argument 1.
    repository.get(other, 2).toBlocking().first();

    // the first list's items stay in the cache that the items screen shows first
    assertEquals(2, repository.get(1L, 1).toBlocking().first().getItems().size());
  }

  /**
   * Reads list 1 fresh on each call, so waits that poll it see the shop's current state.
   */
  private static com.raldarel.android.senukai.data.models.response.wishlists.WishList list() {
    return app().component().listRepository().get(1L, 2).toBlocking().first();
  }
}
