/*
 * Drives the account activities that Robolectric builds, against a ShopServer that
 * LegacyScreens.startShop starts for each test and writes into Prefs. The screens do their network
 * work on other threads, so each step waits through await for a visible result, such as an error
 * text, a field error or isFinishing, before it asserts. Sign-in state is read from Prefs. Saved
 * changes are read back from the shop itself, by signing in again or by fetching /v1/me.json.
 * Tests that need an unreachable shop call pointAtClosedPort first, and tearDown removes any
 * social account a test added.
 */
package com.raldarel.android.senukai.ui.account;

import static com.raldarel.android.senukai.ui.LegacyScreens.app;
import static com.raldarel.android.senukai.ui.LegacyScreens.await;
import static com.raldarel.android.senukai.ui.LegacyScreens.pointAtClosedPort;
import static com.raldarel.android.senukai.ui.LegacyScreens.startShop;
import static com.raldarel.android.senukai.ui.LegacyScreens.tap;
import static com.raldarel.android.senukai.ui.LegacyScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.services.error.exceptions.AbstractException;
import com.raldarel.android.senukai.ui.account.login.LoginActivity;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditActivity;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditCallback;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindActivity;
import com.raldarel.android.senukai.ui.account.password.PasswordRemindFragment;
import com.raldarel.android.senukai.ui.account.profile.PersonalInfoEditFragment;
import com.raldarel.android.senukai.ui.account.profile.PrivacyActivity;
import com.raldarel.android.senukai.ui.account.profile.PrivacyFragment;
import com.raldarel.android.senukai.ui.account.registration.RegistrationActivity;
import com.raldarel.android.senukai.ui.account.registration.RegistrationFragment;
import com.raldarel.android.senukai.ui.consent.ConsentActivity;
import com.raldarel.android.senukai.ui.language.SelectLanguageActivity;
import com.raldarel.android.senukai.utils.widgets.PasswordToggleEditText;

import java.net.URL;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;
import signin.SocialSignIn;

/** The old version's log-in, registration and personal info, against the stand-in shop. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

  private ShopServer server;

  @Before
  public void setUp() {
    // Port 0 picks a free port; startShop also clears BaseRepository.database and turns onboarding
    // off.
    server = startShop(0);
  }

  @After
  public void tearDown() {
    // Undoes addAccount from the social sign-in tests, so later tests begin without that account.
    SocialSignIn.removeAccount(SocialSignIn.FACEBOOK);
    server.stop();
  }

  @Test
  public void emailLogInRefusesEmptyFieldsShowsTheShopsMessageAndSignsIn() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
        LoginActivity.getIntent(app())).setup().get();
    LoginFragment login = (LoginFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container);
    String required = activity.getString(R.string.field_required);

    // The empty-field errors are read right after the click without waiting, so this check runs on
    // the calling thread before any request.
    activity.findViewById(R.id.button_login).performClick();
    assertEquals(required, login.usernameField.getError().toString());
    assertEquals(required, login.passwordField.getError().toString());

    login.usernameField.setText("jonas@example.com");
    login.passwordField.setText("neteisingas");
    activity.findViewById(R.id.button_login).performClick();
    TextView message = activity.findViewById(R.id.error_message);
    // The wrong password's message comes back from the shop on another thread, so the test waits
    // for the error view's text.
    await("the shop's message", () ->
        "Neteisingas el. pašto adresas arba slaptažodis.".contentEquals(message.getText()));
    assertFalse(app().prefs.isLoggedIn());

    login.passwordField.setText("Slaptazodis1");
    activity.findViewById(R.id.button_login).performClick();
    // A successful sign-in must finish the activity with RESULT_OK.
    await("the signed-in close", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(app().prefs.isLoggedIn());
  }

  @Test
  public void facebookLogInGoesThroughTheSignInStandIn() {
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
        LoginActivity.getIntent(app())).setup().get();
    // With no social account added, the sign-in ends without logging in and the activity stays
    // open.
    activity.findViewById(R.id.button_facebook_login).performClick();
    await("the cancelled sign-in's end", () -> !app().prefs.isLoggedIn() && !activity.isFinishing());

    SocialSignIn.addAccount(SocialSignIn.FACEBOOK, "fb-token", "ona@example.com");
    activity.findViewById(R.id.button_facebook_login).performClick();
    await("the signed-in close", activity::isFinishing);
    assertTrue(app().prefs.isLoggedIn());
  }

  @Test
  public void aFacebookLogInTheShopCannotTakeShowsTheErrorWithoutTheLoading() throws Exception {
    // The URL is changed before the activity is built, so the sign-in request goes to a port where
    // nothing listens.
    pointAtClosedPort();
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class,
        LoginActivity.getIntent(app())).setup().get();
    LoginFragment login = (LoginFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.container);
    SocialSignIn.addAccount(SocialSignIn.FACEBOOK, "fb-token", "ona@example.com");
    activity.findViewById(R.id.button_facebook_login).performClick();
    // The progress dialog shows at once after the click and must be gone once the error text
    // appears.
    assertTrue(login.progressDialog.isShowing());
    TextView message = activity.findViewById(R.id.error_message);
    await("the sign-in's error", () ->
        activity.getString(R.string.registration_error).contentEquals(message.getText()));
    assertFalse(login.progressDialog.isShowing());
    assertFalse(app().prefs.isLoggedIn());
  }

  @Test
  public void registrationRefusesATakenEmail() {
    RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
        RegistrationActivity.getIntent(app())).setup().get();
    // The form is the first fragment in the manager, and its fields are filled directly through
    // its binding.
    RegistrationFragment form = (RegistrationFragment) activity.getSupportFragmentManager()
        .getFragments().get(0);
    form.binding.nameEditText.setText("Jonas");
    // The field named phone receives the last name; the drawing test below checks its hint reads
    // as the last name.
    form.binding.phoneEditText.setText("Jonaitis");
    form.binding.emailEditText.setText("jonas@example.com");
    form.binding.passwordEditText.setText("Slaptazodis2");
    // register() is called on the presenter directly instead of through a button.
    form.getPresenter().register();

    await("the e-mail's error", () -> form.binding.emailEditText.getError() != null);
    // Only the e-mail field receives the shop's field message; the name field keeps no error.
    assertEquals("jau užimtas", form.binding.emailEditText.getError().toString());
    assertNull(form.binding.nameEditText.getError());
    assertFalse(app().prefs.isLoggedIn());
  }

  /**
   * Native graphics mode makes draw() render real pixels, which the pixel comparison below needs.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void registrationIsDrawnWithItsFieldsNamedAndThePasswordsToggle() {
    RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
        RegistrationActivity.getIntent(app())).setup().get();
    RegistrationFragment form = (RegistrationFragment) activity.getSupportFragmentManager()
        .getFragments().get(0);
    assertEquals("First name", form.binding.nameEditText.getHint().toString());
    assertEquals("Last name", form.binding.phoneEditText.getHint().toString());
    assertEquals("E-mail", form.binding.emailEditText.getHint().toString());
    PasswordToggleEditText password = form.binding.passwordEditText;
    assertEquals("Password", password.getHint().toString());

    // the eye is drawn (a decoded picture), and its two states tell apart: the hidden password's
    // disc covers the point above the centre, the shown password's bar does not
    await("the laid out form", () -> password.getWidth() > 0);
    // The sample point is on the icon's vertical centre line, a fifth of its height below its top;
    // an icon spanning 10 to 60 gives y = 10 + 50 / 5 = 20.
    int x = password.iconRect.centerX();
    int y = password.iconRect.top + password.iconRect.height() / 5;
    int hidden = drawn(password).getPixel(x, y);
    // A down and an up at the same point inside the icon toggle the password's visibility.
    password.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
    password.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    assertTrue(password.passwordVisible);
    // The same pixel must differ after the toggle, showing that the drawn icon changed.
    assertNotEquals(hidden, drawn(password).getPixel(x, y));
  }

  /**
   * Renders the view's current state into a new bitmap of its laid-out size; createBitmap needs a
   * width and height above zero, which is why the test waits for layout first.
   */
  private static Bitmap drawn(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  @Test
  public void personalInfoEditShowsTheUserAndSavesTheChangeAtTheShop() {
    // Signs in first, so the screen has a user to load and its save request carries a token.
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    PersonalInfoEditActivity activity = Robolectric.buildActivity(PersonalInfoEditActivity.class,
        PersonalInfoEditActivity.getIntent(app())).setup().get();
    PersonalInfoEditFragment edit = (PersonalInfoEditFragment) activity
        .getSupportFragmentManager().getFragments().get(0);
    // The form fills from the user on another thread, so the test waits for the first name.
    await("the user's name", () -> "Jonas".contentEquals(edit.firstNameEdit.getText()));
    assertEquals("jonas@example.com", edit.emailEdit.getText().toString());

    edit.firstNameEdit.setText("Petras");
    activity.findViewById(R.id.done_button).performClick();
    await("the saved close", activity::isFinishing);
    // The finished activity's result carries the saved user under result.user.
    User saved = shadowOf(activity).getResultIntent().getParcelableExtra("result.user");
    assertEquals("Petras", saved.getFirstName());
    // Signing in again returns the user as the shop now holds it, so the new first name proves it
    // was saved there.
    assertEquals("Petras", app().component().userRepository()
        .authenticate("jonas@example.com", "Slaptazodis1").toBlocking().first().getFirstName());
  }

  @Test
  public void passwordReminderAsksTheShopAndShowsItsRefusal() {
    PasswordRemindActivity activity = Robolectric.buildActivity(PasswordRemindActivity.class,
        PasswordRemindActivity.getIntent(app())).setup().get();
    PasswordRemindFragment remind = (PasswordRemindFragment) activity.getSupportFragmentManager()
        .getFragments().get(0);
    // The shop refuses an unknown address, and the screen shows the generic error while staying
    // open.
    remind.emailEdit.setText("nera@example.com");
    activity.findViewById(R.id.done_button).performClick();
    await("the refusal", () -> texts(activity).contains(
        activity.getString(R.string.some_error_has_occured)));
    assertFalse(activity.isFinishing());

    remind.emailEdit.setText("jonas@example.com");
    activity.findViewById(R.id.done_button).performClick();
    // A known address makes the activity finish.
    await("the sent reminder's close", activity::isFinishing);
  }

  @Test
  public void privacyExportsTheDataAndDeletesTheAccountAfterItsConfirmation() {
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
        PrivacyActivity.getIntent(app())).setup().get();
    PrivacyFragment privacy = (PrivacyFragment) activity.getSupportFragmentManager()
        .getFragments().get(0);
    privacy.exportActionView.performClick();
    await("the export's success", () -> privacy.exportSuccessView.getVisibility() == View.VISIBLE);

    // Delete first opens an alert, and the request runs only once its positive button is pressed.
    privacy.deleteActionView.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
        .performClick();
    await("the deleted account's close", activity::isFinishing);
    assertEquals(801, shadowOf(activity).getResultCode());
    // After deletion the same credentials must fail with a 401 from the shop.
    try {
      app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
          .toBlocking().first();
      fail("the deleted account still signs in");
    } catch (AbstractException expected) {
      assertEquals(401, expected.getErrorCode());
    }
  }

  @Test
  public void theConsentChoiceIsSavedAtTheShop() throws Exception {
    app().component().userRepository().authenticate("jonas@example.com", "Slaptazodis1")
        .toBlocking().first();
    ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class,
        ConsentActivity.createIntent(app())).setup().get();
    // Runs pending data-binding updates now, so the boxes reflect the presenter's state before
    // they are read.
    activity.binding.executePendingBindings();
    // the boxes start as the member's consents stand (the seed's member: the first only); the
    // e-mail offers' box (the binding's second box) is the first consent
    await("the member's consents", () -> activity.binding.marketingCheckBox2.isChecked());
    assertFalse(activity.binding.marketingCheckBox1.isChecked());
    // Both boxes are flipped, so the shop should end with the first consent off.
    activity.binding.marketingCheckBox2.setChecked(false);
    activity.binding.marketingCheckBox1.setChecked(true);
    activity.binding.acceptButton.performClick();
    await("the answered consent's close", activity::isFinishing);
    assertFalse(activity.getPresenter().marketingConsent1.get());
    // read back from the shop itself
    String me = new Scanner(new URL(server.url() + "v1/me.json?access_token="
        + app().prefs.getAccessToken()).openStream(), "UTF-8").useDelimiter("\\A").next();
    // The body was read whole, because a Scanner delimited by \A returns the entire stream as one
    // token; (?s) lets .* cross newlines so marketing_consent may sit anywhere, and the body is
    // the failure message.
    assertTrue(me, me.matches("(?s).*\"marketing_consent\"\\s*:\\s*false.*"));
    // reopened, the SMS box alone stands ticked, as the shop holds it; the lobby's banner is no more asked for
    ConsentActivity again = Robolectric.buildActivity(ConsentActivity.class,
        ConsentActivity.createIntent(app())).setup().get();
    again.binding.executePendingBindings();
    // A fresh activity loads the consents from the shop again, so its boxes show what was saved.
    await("the SMS consent given", () -> again.binding.marketingCheckBox1.isChecked());
    assertFalse(again.binding.marketingCheckBox2.isChecked());
    assertFalse(app().prefs.isConsentDesirable());
  }

  @Test
  public void theLanguageListOffersTheShopsSupportedLanguagesAndKeepsTheChoice() {
    SelectLanguageActivity activity = Robolectric.buildActivity(SelectLanguageActivity.class,
        SelectLanguageActivity.createIntent(app())).setup().get();
    // The language list comes from the shop, so the test waits for Русский to appear and then
    // checks that English is not offered.
    await("the shop's languages", () -> texts(activity).contains("Русский"));
    assertFalse(texts(activity).contains("English"));
    // tap finds the visible text and clicks its nearest clickable ancestor.
    tap(activity, "Русский");
    await("the chosen language's close", activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The choice is kept in Prefs as the code ru.
    assertEquals("ru", app().prefs.getSelectedLanguageCode());
  }

  @Test
  public void theBirthDatesCallbackOpensTheDateChooser() {
    PersonalInfoEditActivity activity = Robolectric.buildActivity(PersonalInfoEditActivity.class,
        PersonalInfoEditActivity.getIntent(app())).setup().get();
    PersonalInfoEditFragment edit = (PersonalInfoEditFragment) activity
        .getSupportFragmentManager().getFragments().get(0);
    // The callback is called directly with null, and committing the pending transactions lets
    // findFragmentByTag see the date dialog it adds.
    new PersonalInfoEditCallback(edit.birthDateView).call(null);
    activity.getSupportFragmentManager().executePendingTransactions();
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
  }

  @Test
  public void aRegistrationThatCannotReachTheShopShowsAnError() throws Exception {
    // With nothing listening, registration with only an e-mail filled must end in the
    // unknown-error text, and the screen must stay open.
    pointAtClosedPort();
    RegistrationActivity activity = Robolectric.buildActivity(RegistrationActivity.class,
        RegistrationActivity.getIntent(app())).setup().get();
    RegistrationFragment form = (RegistrationFragment) activity.getSupportFragmentManager()
        .getFragments().get(0);
    form.binding.emailEditText.setText("ona@example.com");
    form.getPresenter().register();
    await("the registration's error", () ->
        texts(activity).contains(activity.getString(R.string.unknown_error)));
    assertFalse(activity.isFinishing());
  }
}
