/*
 * Runs the lobby and the screens it opens (onboarding, developer options, the member's card) under
 * Robolectric against a shop server started in each test. openLobby builds the lobby on the home
 * tab, and pages reaches the pager's adapter so that tests can inspect each tab's fragment by
 * index. Tabs are switched through the bottom navigation, whose item ids are the LobbyTab
 * ordinals. Started screens are read from the shadow's intent queue and built by hand where a test
 * goes on inside them, and tearDown stops the server when one was started.
 */
package com.raldarel.android.senukai.ui.lobby;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.pointAtClosedPort;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.started;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.advert.AdvertFragment;
import com.raldarel.android.senukai.ui.barcode.BarcodeActivity;
import com.raldarel.android.senukai.ui.developer.DeveloperOptionsActivity;
import com.raldarel.android.senukai.ui.language.SelectLanguageActivity;
import com.raldarel.android.senukai.ui.onboarding.OnboardingActivity;
import com.raldarel.android.senukai.ui.smartnet.SmartNetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/** The old version's entry, its tabs, its onboarding and the developer options. */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

  /**
   * Set by each test that starts the shop; tearDown stops it only when one was started.
   */
  private ShopServer server;

  @After
  public void tearDown() {
    if (server != null) server.stop();
  }

  private static LobbyActivity openLobby() {
    // setup() runs the lobby through create, start and resume, so tests get a lobby that is
    // already on screen.
    return Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.HOME)).setup().get();
  }

  private static LobbyPagerAdapter pages(LobbyActivity lobby) {
    // The adapter keeps the tabs' fragments in an array indexed as the tabs are, with the home tab
    // at 0 and the profile at 2.
    return (LobbyPagerAdapter) lobby.binding.viewPager.getAdapter();
  }

  @Test
  public void homeShowsTheShopsAdvertsAndPullToRefreshLoadsThemAfterAFailure() throws Exception {
    // The returned port is kept so that the shop can later be started on that same port, making
    // the address the app already uses reachable without rebuilding it.
    int port = pointAtClosedPort();
    // Turning the onboarding off keeps the lobby from starting it on top of the home tab.
    app().prefs.setOnboardingRequired(false);
    LobbyActivity lobby = openLobby();
    AdvertFragment home = (AdvertFragment) pages(lobby).fragments[0];
    // The info view is what the home tab shows when its load fails.
    await("the home tab's error", () -> home.infoView.getVisibility() == View.VISIBLE);

    server = startShop(port);
    // onRefresh is what pull-to-refresh calls; calling it directly retries the load now that the
    // shop is up.
    home.onRefresh();
    await("the shop's adverts", () -> home.contentView.getVisibility() == View.VISIBLE
        && home.binding.itemAdvertAttributes.getAdapter().getItemCount() > 0);
    // After a successful reload the refresh indicator has to be cleared, not left spinning.
    assertFalse(home.getSwipeRefreshView().isRefreshing());
    assertTrue(home.getData().getSliderItems().size() > 0);
  }

  @Test
  public void theTabsSwitchAndShowTheShopsData() {
    server = startShop(0);
    LobbyActivity lobby = openLobby();

    // The bottom navigation's item ids are the tab ordinals, so the ordinal selects the tab.
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.CATEGORIES.ordinal());
    // the home tab names the categories too: wait for the Catalog tab's own rows
    View catalog = pages(lobby).fragments[LobbyTab.CATEGORIES.ordinal()].requireView();
    await("the categories", () -> texts(catalog).contains("Įrankiai"));
    assertEquals(LobbyTab.CATEGORIES.ordinal(), lobby.binding.viewPager.getCurrentItem());
    // a category with children opens them, a leaf its products
    tap(lobby, catalog, "Įrankiai");
    // Peeking waits without taking the intent, so the next line still gets it.
    await("the category", () -> shadowOf(lobby).peekNextStartedActivity() != null);
    Intent category = shadowOf(lobby).getNextStartedActivity();
    assertEquals(CategoriesActivity.class.getName(), category.getComponent().getClassName());
    // The default is true, so false proves that the extra was set explicitly for a category with
    // children.
    assertFalse(category.getBooleanExtra("extra.all.products", true));
    tap(lobby, catalog, "Namų apyvoka");
    await("the leaf", () -> shadowOf(lobby).peekNextStartedActivity() != null);
    // Here the default is false, so true proves that a leaf opens its products.
    assertTrue(shadowOf(lobby).getNextStartedActivity().getBooleanExtra("extra.all.products", false));

    // a guest's profile tab is the log-in form
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.PROFILE.ordinal());
    LobbyProfileContainerFragment profile = (LobbyProfileContainerFragment) pages(lobby).fragments[2];
    // A guest's profile tab holds the log-in fragment as its child, and the log-in text shows once
    // it is laid out.
    await("the log-in form", () -> profile.childFragment instanceof LoginFragment
        && texts(lobby).contains(lobby.getString(R.string.login)));

    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.MORE.ordinal());
    await("the shop's texts", () -> texts(lobby).contains("Pristatymas"));
    tap(lobby, lobby.getString(R.string.more_language_select));
    // started returns the class name of the screen the lobby started last, and the wait polls
    // until it is the language screen.
    await("the language screen", () ->
        SelectLanguageActivity.class.getName().equals(started(lobby)));
  }

  @Test
  public void aRebuiltLobbyKeepsTheChosenTab() {
    server = startShop(0);
    // The controller is kept so that the same lobby can be rebuilt by recreate below.
    ActivityController<LobbyActivity> controller = Robolectric.buildActivity(LobbyActivity.class,
        LobbyActivity.getIntent(app(), LobbyTab.HOME)).setup();
    controller.get().binding.bottomNavigation.setSelectedItemId(LobbyTab.MORE.ordinal());
    await("the more tab", () -> texts(controller.get()).contains("Pristatymas"));

    // a rotation builds the lobby anew from its saved state
    controller.recreate();
    // After recreate the controller returns the new instance, so references to the old lobby are
    // no longer used.
    LobbyActivity lobby = controller.get();
    // The wait for a laid-out pager comes first, so that the tab check below reads the restored
    // state of a drawn pager.
    await("the laid-out pager", () -> lobby.binding.viewPager.getWidth() > 0);
    await("the more tab again", () -> lobby.binding.viewPager.getCurrentItem() == LobbyTab.MORE.ordinal()
        && lobby.binding.bottomNavigation.getSelectedItemId() == LobbyTab.MORE.ordinal());
  }

  @Test
  public void theFirstStartOpensTheOnboardingWhoseSkipEndsIt() {
    server = startShop(0);
    app().prefs.setOnboardingRequired(true);
    LobbyActivity lobby = openLobby();
    // The onboarding is started during setup, so its intent is already queued and no wait is
    // needed.
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());

    OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, next)
        .setup().get();
    onboarding.findViewById(R.id.next).performClick();
    // Next moves the pager from page 0 to page 1 before skip is tried.
    await("the second page", () -> onboarding.viewPager.getCurrentItem() == 1);
    onboarding.findViewById(R.id.skip).performClick();
    await("the lobby again", () -> onboarding.isFinishing());
    // Skipping clears the flag so the next start goes straight to the lobby, and the onboarding
    // starts the lobby itself.
    assertFalse(app().prefs.isOnboardingRequired());
    assertEquals(LobbyActivity.class.getName(), started(onboarding));
  }

  @Test
  public void developerOptionsSaveTheServerUrlAndRestartTheApp() {
    server = startShop(0);
    LobbyActivity lobby = openLobby();
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.MORE.ordinal());
    await("the developer row", () -> texts(lobby).contains(
        lobby.getString(R.string.more_developer_settings)));
    tap(lobby, lobby.getString(R.string.more_developer_settings));
    await("the developer options", () -> shadowOf(lobby).peekNextStartedActivity() != null);
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(DeveloperOptionsActivity.class.getName(), next.getComponent().getClassName());

    DeveloperOptionsActivity options = Robolectric.buildActivity(DeveloperOptionsActivity.class, next)
        .setup().get();
    // The options show the URL that the app currently uses, which is the running shop's.
    assertEquals(server.url(), options.getServerUrl());
    options.serverUrlInput.setText("http://127.0.0.1:8089");
    options.findViewById(R.id.update).performClick();

    // saved with its slash; the app restarts into the lobby, whose graph is built on the saved URL
    assertEquals("http://127.0.0.1:8089/", app().prefs.getServerUrl());
    // The restart is scheduled through the alarm manager; the pending intent of the next alarm is
    // unwrapped to see which screen it opens.
    AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
    assertEquals(LobbyActivity.class.getName(), restart.getComponent().getClassName());
  }

  @Test
  public void aMembersProfileTabOpensTheSmartNetCard() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    // The lobby is built after signing in, so its profile tab shows the member's menu instead of
    // the log-in form.
    LobbyActivity lobby = openLobby();
    lobby.binding.bottomNavigation.setSelectedItemId(LobbyTab.PROFILE.ordinal());
    LobbyProfileContainerFragment profile = (LobbyProfileContainerFragment) pages(lobby).fragments[2];
    // The member's child fragment is replaced asynchronously, so the wait also needs its view
    // before the card is clicked.
    await("the member's menu", () -> profile.childFragment instanceof LobbyProfileFragment
        && profile.childFragment.getView() != null);
    profile.childFragment.requireView().findViewById(R.id.smartNetPlasticCard).performClick();
    // The card screen is started at once by the click, so its intent is taken without waiting.
    Intent next = shadowOf(lobby).getNextStartedActivity();
    assertEquals(SmartNetActivity.class.getName(), next.getComponent().getClassName());

    SmartNetActivity card = Robolectric.buildActivity(SmartNetActivity.class, next).setup().get();
    // The card's balance comes from the shop and is formatted with a comma and the euro sign.
    await("the card's balance", () -> texts(card).contains("12,35 €"));
  }

  @Test
  public void aMembersStartGivesTheAnalyticsAnIdThatIsNotTheSignInToken() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    String token = app().prefs.getUserToken();
    assertNotNull(token);
    // Clearing the analytics id first makes the wait below see only the value this lobby start
    // sets.
    AppsFlyerLib.getInstance().customerUserId = null;
    openLobby();
    await("the member's id at the analytics", () -> AppsFlyerLib.getInstance().customerUserId != null);
    // The id handed to the analytics must not be the stored sign-in token.
    assertNotEquals(token, AppsFlyerLib.getInstance().customerUserId);
  }

  @Test
  public void theSmartNetCardOpensItsBarcodeAfterARotation() {
    server = startShop(0);
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    // The card screen is built from its own intent, without the lobby, and the controller is kept
    // for recreate.
    ActivityController<SmartNetActivity> controller = Robolectric.buildActivity(
        SmartNetActivity.class, SmartNetActivity.createIntent(app())).setup();
    await("the card's balance", () -> texts(controller.get()).contains("12,35 €"));

    // Recreating rebuilds the card from its saved state, so its balance and barcode click have to
    // work on the new instance.
    controller.recreate();
    SmartNetActivity card = controller.get();
    await("the card's balance again", () -> texts(card).contains("12,35 €"));
    // Clicking the barcode image starts the barcode screen, which started reports by class name.
    card.binding.barcodeImage.performClick();
    assertEquals(BarcodeActivity.class.getName(), started(card));
  }
}
