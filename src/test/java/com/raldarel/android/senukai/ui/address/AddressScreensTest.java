/*
 * Drives the address screens under Robolectric against a ShopServer. setUp starts the server
 * through startShop and signs a user in through the app's user repository, so each test begins
 * signed in, and tearDown stops the server. Each test builds an activity from the intent its
 * caller would send, then taps or fills views and hands results between activities with
 * receiveResult. It waits with await until the screen's texts or the repositories show the change.
 * The tests cover editing and removing from the list, the creation form's check and city choice, a
 * row joining an already open list, and the city field after a dispatcher action.
 */
package com.raldarel.android.senukai.ui.address;

import static com.raldarel.android.senukai.ui.LegacyScreens.announcedRows;
import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.ui.account.profile.ProfileActivity;
import com.raldarel.android.senukai.utils.dispatcher.Action;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.ShopServer;

/** The signed-in user's addresses from the profile: list, create, edit, delete; cities. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

  /**
   * Created in setUp and stopped in tearDown, so each test talks to its own server.
   */
  private ShopServer server;

  @Before
  public void setUp() {
    server = startShop(0);
    // toBlocking().first() holds the test until sign-in completes, so the screens built afterwards
    // load the signed-in user's addresses.
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
  }

  @After
  public void tearDown() {
    server.stop();
  }

  /**
   * Searches only the rows the RecyclerView has laid out and returns the first that holds a remove
   * button, or null; callers therefore wait for the address text to appear before calling it.
   */
  private static View addressRow(Activity list) {
    RecyclerView rows = list.findViewById(R.id.recycler_view);
    for (int i = 0; i < rows.getChildCount(); i++) {
      if (rows.getChildAt(i).findViewById(R.id.remove) != null) {
        return rows.getChildAt(i);
      }
    }
    return null;
  }

  @Test
  public void theProfilesAddressesAreListedEditedAndRemoved() {
    ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
        ProfileActivity.getIntent(app())).setup().get();
    // The menu fills in after setup, so the test waits for the addresses entry before tapping it.
    await("the profile menu", () -> texts(profile).contains(profile.getString(R.string.title_addresses)));
    tap(profile, profile.getString(R.string.title_addresses));
    // Robolectric only records the started intent; the test builds the address list from it, as
    // the profile would open it.
    Intent opened = shadowOf(profile).getNextStartedActivity();
    AddressesListActivity list = Robolectric.buildActivity(AddressesListActivity.class, opened)
        .setup().get();
    // The address comes from the server after setup, so its street text marks the end of loading.
    await("the user's address", () -> texts(list).contains("Gedimino pr. 1-5"));

    // Clicking a row's content, not its remove button, opens the edit screen for that address.
    addressRow(list).findViewById(R.id.content).performClick();
    Intent editing = shadowOf(list).getNextStartedActivity();
    AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, editing)
        .setup().get();
    // The edit screen's form is its first fragment, and it arrives filled with the stored street.
    AddressEditFragment form = (AddressEditFragment) edit.getSupportFragmentManager()
        .getFragments().get(0);
    assertEquals("Gedimino pr. 1-5", form.streetInput.getText().toString());
    form.streetInput.setText("Gedimino pr. 9");
    form.saveButton.performClick();
    // Saving is asynchronous; the edit screen finishing marks the save as done.
    await("the saved edit", edit::isFinishing);
    // Hands the edit screen's result back to the list with the intent the list started, so the
    // list picks up the changed street.
    shadowOf(list).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    await("the edited address", () -> texts(list).contains("Gedimino pr. 9"));

    // Removing the row deletes the address on the server, so the repository must then report no
    // addresses for the same query.
    addressRow(list).findViewById(R.id.remove).performClick();
    await("the removal", () -> !texts(list).contains("Gedimino pr. 9"));
    assertEquals(0, app().component().addressRepository().getAll(2).toBlocking().first().size());
  }

  @Test
  public void aNewAddressIsCheckedTakesItsCityFromTheCityListAndIsSaved() {
    // Built from the same intent the creation screen's callers use.
    AddressCreationActivity create = Robolectric.buildActivity(AddressCreationActivity.class,
        AddressCreationActivity.getIntent(app(), 1, "")).setup().get();
    AddressCreationFragment form = (AddressCreationFragment) create.getSupportFragmentManager()
        .getFragments().get(0);
    // Saving the empty form does not save; it sets the required-field error on the name input.
    form.saveButton.performClick();
    assertEquals(create.getString(R.string.address_field_required), form.nameInput.getError().toString());

    // The chooser is built here from its own createIntent, and its result goes straight to the
    // field through onResult rather than through the activity.
    form.cityField.performClick();
    CitySelectionActivity cities = Robolectric.buildActivity(CitySelectionActivity.class,
        CitySelectionActivity.createIntent(app())).setup().get();
    await("the shop's cities", () -> texts(cities).contains("Kaunas"));
    tap(cities, "Kaunas");
    // Tapping a city finishes the chooser with that city in its result intent.
    await("the chosen city", cities::isFinishing);
    form.cityField.onResult(shadowOf(cities).getResultIntent());
    assertEquals("Kaunas", form.cityField.getCity().getName());

    form.nameInput.setText("Ona Onaitė");
    form.phoneInput.setText("+37060000002");
    form.streetInput.setText("Laisvės al. 10");
    form.postalCodeInput.setText("44001");
    form.saveButton.performClick();
    // The screen finishes with RESULT_OK once the save completes, and a freshly built list then
    // loads the new street from the server.
    await("the saved address", create::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
    AddressesListActivity list = Robolectric.buildActivity(AddressesListActivity.class,
        AddressesListActivity.getIntent(app(), 1, "")).setup().get();
    await("the new address", () -> texts(list).contains("Laisvės al. 10"));
  }

  @Test
  public void anAddressAddedFromTheOpenListJoinsItsRows() {
    // The list is open before the address exists; the new address is saved through the repository,
    // so the list can only learn of it from the add-new flow's result.
    AddressesListActivity list = Robolectric.buildActivity(AddressesListActivity.class,
        AddressesListActivity.getIntent(app(), 1, "")).setup().get();
    await("the user's address", () -> texts(list).contains("Gedimino pr. 1-5"));
    AddressesListAdapter rows = ((AddressesListFragment) list.getSupportFragmentManager()
        .getFragments().get(0)).adapter;
    // announcedRows counts the rows the adapter announces to its view, which the final assertion
    // expects to be 3.
    IntSupplier announced = announcedRows(rows);
    // The new address copies the city of the user's first stored address.
    Address first = app().component().addressRepository().getAll(2).toBlocking().first().get(0);
    app().component().addressRepository().save(Address.builder().firstName("Ona").lastName("Onaite")
        .phoneNumber("+37060000002").city(first.getCity()).street("Laisves al. 10")
        .postalCode("44001").build()).toBlocking().first();
    tap(list, list.getString(R.string.address_add_new));
    // The result carries no data, so the new row can only come from the list loading again.
    shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK, null);
    await("the new address", () -> texts(list).contains("Laisves al. 10"));
    // The earlier address must stay beside the new one; the list's texts serve as the failure
    // message.
    assertTrue(texts(list), texts(list).contains("Gedimino pr. 1-5"));
    // the list view is told of the row that came: two addresses and the "add new" row
    assertEquals(3, announced.getAsInt());
  }

  @Test
  public void theCityFieldTakesItsCityAfterAnotherSharedAction() {
    // Same form as the creation test, but a consent-update action goes out on the shared
    // Dispatcher before the city is chosen.
    AddressCreationActivity create = Robolectric.buildActivity(AddressCreationActivity.class,
        AddressCreationActivity.getIntent(app(), 1, "")).setup().get();
    AddressCreationFragment form = (AddressCreationFragment) create.getSupportFragmentManager()
        .getFragments().get(0);
    // as the consent screen announces its answer, on the shared dispatcher
    Dispatcher.get().send(Action.create("action.notify.consent.update"));
    // Runs the main looper so whatever listens for the action handles it before the form is
    // touched.
    shadowOf(Looper.getMainLooper()).idle();

    // Here the field opens the chooser itself, and the chosen city returns through the creation
    // activity's receiveResult.
    form.cityField.performClick();
    Intent opened = shadowOf(create).getNextStartedActivity();
    CitySelectionActivity cities = Robolectric.buildActivity(CitySelectionActivity.class, opened)
        .setup().get();
    await("the shop's cities", () -> texts(cities).contains("Kaunas"));
    tap(cities, "Kaunas");
    shadowOf(create).receiveResult(opened, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
    // The city is set only after the result is delivered, so the test waits for it before reading
    // its name.
    await("the chosen city", () -> form.cityField.getCity() != null);
    assertEquals("Kaunas", form.cityField.getCity().getName());
  }
}
