/*
 * Runs the checkout under Robolectric against a shop server started inside the test, with one test
 * for each path through shipping, payment, summary and confirmation. openCheckout signs a member
 * in, adds one item to the cart and builds the checkout through a static controller. tearDown
 * destroys that controller and stops the server. The helpers walk the steps in a fixed order:
 * toPayment picks the courier, a payment row is tapped, then submit ticks the terms and submits.
 * Screens that the checkout starts are never launched by the runner, so each test takes the next
 * started intent, builds that activity itself and hands its result back through receiveResult.
 */
package com.raldarel.android.senukai.ui.checkout;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.pointAtClosedPort;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.firebase.database.FirebaseDatabase;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationFragment;
import com.raldarel.android.senukai.ui.dialogs.RatingDialog;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity;
import com.raldarel.android.senukai.ui.consent.ConsentActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/** The checkout's steps, from the shipping method to the placed order. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

  /**
   * Set by every test that starts the shop and stopped in tearDown; it stays null in the test that
   * only points the app at a closed port, hence the null check there.
   */
  private ShopServer server;
  /**
   * Static so that the static helper openCheckout can store it and tearDown can reach it; it is
   * reset to null so that a later test that never opens the checkout does not destroy a controller
   * from an earlier test.
   */
  private static ActivityController<CheckoutActivity> controller;

  @After
  public void tearDown() {
    // the checkout ends with its test: a frame it still has to draw must not run in the next test's start
    if (controller != null) controller.destroy();
    controller = null;
    if (server != null) server.stop();
  }

  /**
   * Polls until text is among the activity's visible texts; on timeout it rethrows with every text
   * then on screen, so a failure shows what the screen held instead.
   */
  static void show(String what, Activity activity, String text) {
    try {
      await(what, () -> texts(activity).contains(text));
    } catch (AssertionError e) {
      throw new AssertionError(what + ":\n" + texts(activity), e);
    }
  }

  /** Presses the button with id once it is on screen and enabled. */
  static void press(String what, Activity activity, int id) {
    // The view is looked up again on every poll, not once, because the current step's layout may
    // not hold the button when the wait begins; a null view keeps the wait going instead of
    // throwing.
    await(what, () -> activity.findViewById(id) != null && activity.findViewById(id).isShown()
        && activity.findViewById(id).isEnabled());
    activity.findViewById(id).performClick();
  }

  /** A member with a hammer in the cart opens the checkout, as the cart's checkout button does. */
  static CheckoutActivity openCheckout() {
    // Signing in comes before the cart, because the cart item and the checkout belong to the
    // signed-in member; toBlocking().first() makes each call finish before the next step runs.
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    app().component().cartRepository().addItem(5003, 1).toBlocking().first();
    // setup() takes the activity through create, start and resume; the controller goes into the
    // static field so that tearDown can destroy it.
    controller = Robolectric.buildActivity(CheckoutActivity.class, CheckoutActivity.getIntent(app())).setup();
    CheckoutActivity checkout = controller.get();
    // The shipping methods load asynchronously, so returning only once the courier row is shown
    // lets callers tap it straight away.
    show("the shipping methods", checkout, "Kurjeris");
    return checkout;
  }

  /** Takes the courier to the seed user's address, up to the payment methods. */
  private static void toPayment(CheckoutActivity checkout) {
    tap(checkout, "Kurjeris");
    // Waiting for the member's address proves that the courier step has loaded it before the
    // advance button is pressed.
    show("the courier's addresses", checkout, "Gedimino pr. 1-5");
    press("the courier step's advance", checkout, R.id.advance_button);
    show("the payment methods", checkout, "Mokėjimo kortelė");
  }

  /** From the chosen payment to the placed order. */
  private static void submit(CheckoutActivity checkout) {
    press("the payment step's confirm", checkout, R.id.confirm_button);
    // The summary repeats the delivery address; waiting for it makes sure the summary page is
    // shown before its terms checkbox is looked up below.
    show("the summary", checkout, "Gedimino pr. 1-5");
    ((CheckBox) checkout.findViewById(R.id.terms_checkbox)).setChecked(true);
    press("the summary's submit", checkout, R.id.submit_button);
  }

  private static void placeCourierOrder(CheckoutActivity checkout, String payment) {
    // The order matters: the payment row can be tapped only after toPayment has shown the payment
    // list.
    toPayment(checkout);
    tap(checkout, payment);
    submit(checkout);
  }

  @Test
  public void theRulesLinkFallsBackToTheShopsPageWhenTheShopIsUnreachable() throws Exception {
    // With the app pointed at a port where nothing listens, getTermsUrl cannot reach the shop and
    // has to return the fixed address asserted here.
    pointAtClosedPort();
    assertEquals("https://www.store.example/kp/pirkimo-taisykles/x?mobile=1",
        app().component().supportRepository().getTermsUrl());
  }

  @Test
  public void aBankLinkIsChosenOnTheBankScreenAndWithoutTheBanksAppPaidOnTheWeb() {
    server = startShop(0);
    // Makes Robolectric fail startActivity for any activity not declared in the manifest, so the
    // bank screen's intent has to resolve to a real screen.
    shadowOf(app()).checkActivities(true);
    CheckoutActivity checkout = openCheckout();
    toPayment(checkout);
    tap(checkout, "Bank link");
    // Tapping the bank-link row starts the bank selection; that intent is taken off the queue and
    // used to build the screen by hand.
    Intent banks = shadowOf(checkout).getNextStartedActivity();
    Activity choice = Robolectric.buildActivity(BankLinkSelectionActivity.class, banks).setup().get();
    // the banks' rows show their logos: the first below the header
    androidx.recyclerview.widget.RecyclerView list = choice.findViewById(R.id.recycler_view);
    // The header is child 0, so a count above one means at least one bank row exists, and child 1
    // is the first bank.
    await("the banks", () -> list.getChildCount() > 1);
    list.getChildAt(1).performClick();
    await("the bank chosen", choice::isFinishing);
    // The bank screen's result code and data are handed back as the checkout would receive them
    // from a started screen.
    shadowOf(checkout).receiveResult(banks, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
    submit(checkout);
    // paymentPage skips a consent screen if one is started first, so this checks the page that
    // actually takes the payment.
    assertEquals(WebPayContainerActivity.class.getName(), paymentPage(checkout).getComponent().getClassName());
  }

  @Test
  public void aCourierOrderIsPaidOnCollectionAndConfirmed() {
    server = startShop(0);
    // the shop's Remote Config turns the rating on (the stand-in fetches it from the shop)
    app().getAppRemoteConfig().refresh();
    // The rating dialog depends on this feature, so the test waits for it before the order is
    // placed.
    await("the shop's features", () -> app().getFeatures().hasFeature("rating"));
    // Counting an earlier purchase makes this order a later one, which the dialog needs according
    // to the comment below.
    app().prefs.incrementPurchaseCount();
    CheckoutActivity checkout = openCheckout();
    // Paying on collection opens no payment page, so submitting leads straight to the
    // confirmation.
    placeCourierOrder(checkout, "Atsiskaitymas atsiimant");
    show("the confirmation", checkout, "Order no. SN");
    // Placing the order clears the stored cart token.
    assertNull(app().prefs.getCartToken());

    // from the second purchase on, the confirmation's rating dialog: a low rating asks for words
    ConfirmationFragment confirmation = (ConfirmationFragment) checkout.getCurrentPage();
    // The dialog is created after the confirmation shows, so both the null check and isShowing are
    // polled.
    await("the rating dialog", () -> confirmation.ratingDialog != null
        && confirmation.ratingDialog.dialog.isShowing());
    RatingDialog rating = confirmation.ratingDialog;
    rating.ratingBar.setRating(2f);
    rating.commentView.setText("Per ilgai");
    rating.view.findViewById(R.id.submitButton).performClick();
    // The first entry under feedback is taken because only one rating was sent and the test does
    // not fix its key.
    Map<?, ?> feedback = (Map<?, ?>) FirebaseDatabase.getInstance().getValue("feedback");
    Map<?, ?> sent = (Map<?, ?>) feedback.values().iterator().next();
    assertEquals("Per ilgai", sent.get("comment"));
    // The rating is compared as the Float 2f, so it has to be stored as a float value, not as a
    // double or an integer.
    assertEquals(2f, sent.get("rating"));
  }

  @Test
  public void aCardPaymentOnTheShopsPaymentPageComesBackPaid() throws Exception {
    server = startShop(0);
    CheckoutActivity checkout = openCheckout();
    placeCourierOrder(checkout, "Mokėjimo kortelė");
    Intent payment = paymentPage(checkout);
    assertEquals(WebPayContainerActivity.class.getName(), payment.getComponent().getClassName());

    // The checkout is paused while the payment screen is in front, as Android does, and resumed
    // only after it has received the result.
    controller.pause();
    Activity bank = Robolectric.buildActivity(WebPayContainerActivity.class, payment).setup().get();
    WebView web = bank.findViewById(R.id.webview);
    // The container loads the bank page asynchronously; until then the last loaded URL is null.
    await("the bank's page", () -> shadowOf(web).getLastLoadedUrl() != null);
    // the buyer pays on the bank's page, which sends the web view back to the shop
    Matcher paid = Pattern.compile("href=\"([^\"]*)\">Apmokėti").matcher(get(shadowOf(web).getLastLoadedUrl()));
    // The page is fetched over HTTP with get and its pay link pulled out by the regex, because the
    // web view loads the page but shows no content to click.
    assertTrue(paid.find());
    // The web view client is handed the link as a real navigation would hand it; the link is then
    // fetched as well so that the server sees the request, and the wait expects the container to
    // finish afterwards.
    shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, paid.group(1));
    get(paid.group(1));
    await("the payment screen closed", bank::isFinishing);

    // Only the result code is passed back; the result data is null.
    shadowOf(checkout).receiveResult(payment, shadowOf(bank).getResultCode(), null);
    controller.resume();
    show("the confirmation", checkout, "Order no. SN");
    // The order id comes from the checkout's own data, and the order is read back from the
    // repository to check that the server marked it paid.
    long order = checkout.getData().getOrder().getId();
    assertEquals("paid", app().component().orderRepository().get(order, 2).toBlocking().first()
        .getFinancialState());
  }

  /** The page at url, as the web view loads it. */
  private static String get(String url) throws java.io.IOException {
    // Reads the whole response body as UTF-8; try-with-resources closes the stream even when the
    // read fails.
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
  }

  /** Opens the point choice that the step starts, picks the row that shows point and hands it back. */
  private static void choosePoint(CheckoutActivity checkout, Class<? extends Activity> screen, String point) {
    // The step starts the point selection from its empty-point layout; the intent is checked to
    // make sure the expected screen was opened for this shipping method.
    press("the pick-up point's button", checkout, R.id.pick_up_point_empty_layout);
    Intent intent = shadowOf(checkout).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    Activity choice = Robolectric.buildActivity(screen, intent).setup().get();
    show("the points", choice, point);
    tap(choice, point);
    await("the choice", choice::isFinishing);
    // The choice's result goes back to the checkout, which shows the chosen point only after
    // processing it, hence the wait that follows.
    shadowOf(checkout).receiveResult(intent, shadowOf(choice).getResultCode(),
        shadowOf(choice).getResultIntent());
    show("the chosen point", checkout, point);
    press("the pick-up step's advance", checkout, R.id.advance_button);
    // Advancing from a pick-up step leads to the payment list that offers payment on collection.
    show("the payment methods", checkout, "Atsiskaitymas atsiimant");
  }

  @Test
  public void aStorePickUpTakesAStoreFromThePickUpPoints() {
    server = startShop(0);
    CheckoutActivity checkout = openCheckout();
    // A shipping method is picked by its visible label, and choosePoint then completes the step.
    tap(checkout, "Atsiimti parduotuvėje");
    choosePoint(checkout, PickUpPointSelectionActivity.class, "Savanorių pr. 206");
  }

  @Test
  public void aParcelTerminalIsChosenFromTheTerminals() {
    server = startShop(0);
    CheckoutActivity checkout = openCheckout();
    tap(checkout, "Paštomatas");
    choosePoint(checkout, ParcelTerminalSelectionActivity.class, "Paštomatas Akropolis");
  }

  /** The payment page that [checkout] opens; a member who has not answered the marketing consents is also asked for them. */
  private static Intent paymentPage(Activity checkout) {
    // A consent screen may be started before the payment page; it is taken off the queue and the
    // wait goes on, so the intent returned is the payment page. Peeking leaves the queue as it is,
    // so the final get returns the same intent that the wait saw.
    await("the payment page", () -> {
      Intent next = shadowOf(checkout).peekNextStartedActivity();
      if (next != null && ConsentActivity.class.getName().equals(next.getComponent().getClassName())) {
        shadowOf(checkout).getNextStartedActivity();
        return false;
      }
      return next != null;
    });
    return shadowOf(checkout).getNextStartedActivity();
  }
}
