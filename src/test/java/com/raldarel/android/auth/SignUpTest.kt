/*
 * Covers e-mail sign-up from the form's checks through the confirmation, the consents and the
 * sign-up's success, plus guest and Google sign-ups and two deep links, all under Robolectric
 * against a ShopServer on a free port. openSignUp opens the auth tabs with the login event,
 * selects tab 1 and returns that page once it is resumed; fill sets its four text fields. Tests
 * click, then wait for the error, destination or shown text that follows. Mailed links are read
 * back from the server with mailedLink and delivered to the running activity as view intents. role
 * reads the session's current user on each call.
 */
package com.raldarel.android.auth

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raldarel.android.auth.ui.auth.AuthFragment
import com.raldarel.android.auth.ui.authconsent.AuthConsentFragment
import com.raldarel.android.auth.ui.emailconfirmation.EmailConfirmationFragment
import com.raldarel.android.auth.ui.signup.SignUpFragment
import com.raldarel.android.auth.ui.signupsuccess.SignUpSuccessFragment
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.profile.openAccountSetting
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import java.time.Duration
import navigation.AccountSettingsEvent
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer
import signin.SocialSignIn

/** Sign-up, the e-mail confirmation, the consents and the sign-up's success. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        SocialSignIn.removeAccount(SocialSignIn.GOOGLE)
        // Removes the Google account a test added, so later tests start without it.
        server.stop()
        CoreInjector.graph = null
    }

    /** The sign-up page of the auth tabs, opened from the home screen. */
    private fun openSignUp(): SignUpFragment {
        AccountSettingsEvent.send(AccountSettingsEvent.Login)
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        val tabs = activity.shownScreen as AuthFragment
        tabs.binding.tabLayoutAuth.getTabAt(1)!!.select()
        // The wait is for resumed rather than present, so the pager has really moved to page 1.
        waitUntil { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        return tabs.childFragmentManager.findFragmentByTag("f1") as SignUpFragment
    }

    /**
     * An extension so the fields are reached through the page's own binding; it only fills them
     * and clicks nothing.
     */
    private fun SignUpFragment.fill(first: String, last: String, email: String, password: String) = with(binding) {
        editTextSignUpFirstName.setText(first)
        editTextSignUpLastName.setText(last)
        editTextSignUpEmail.setText(email)
        editTextSignUpPassword.setText(password)
    }

    private fun role() = graph.userSession().currentUser().role

    @Test
    fun signUpChecksTheFormThenTheShopMailsTheConfirmation() {
        val page = openSignUp()
        // An empty first name, an address with no domain and a 7-character password each fail,
        // while the last name is valid and gets no error.
        page.fill("", "Jonaitis", "ona@", "trumpas")
        page.binding.buttonSignUpEmail.performClick()
        // One error is awaited, and the asserts below read the other fields straight after it.
        waitUntil { page.binding.textInputSignUpFirstName.error != null }
        assertEquals("Enter your first name", page.binding.textInputSignUpFirstName.error)
        assertEquals("Wrong e-mail format", page.binding.textInputSignUpEmail.error)
        assertEquals("The password must be at least 8 characters long", page.binding.textInputSignUpPassword.error)
        assertEquals(null, page.binding.textInputSignUpLastName.error)

        // A card number must be the 9 digits after the card's prefix.
        page.fill("Ona", "Onaitė", "jonas@example.com", "Slaptazodis2")
        // Checking the card box brings up the card number field and, as asserted below, the
        // personal code field.
        page.binding.checkBoxSignUpCard.isChecked = true
        // Four digits where nine are needed, so the card number is refused.
        page.binding.prefixTextInputSignUpCardNumber.editText.setText("1234")
        page.binding.buttonSignUpEmail.performClick()
        waitUntil { page.binding.prefixTextInputSignUpCardNumber.inputLayout.error != null }
        assertEquals(View.VISIBLE, page.binding.textInputSignUpPersonalCode.visibility)

        // The shop refuses an address that has an account.
        page.binding.prefixTextInputSignUpCardNumber.editText.setText("123456789")
        page.binding.buttonSignUpEmail.performClick()
        waitUntil { page.binding.textInputSignUpEmail.error != null }
        // The address now gets past the form, and the server's own message is shown on the e-mail
        // field.
        assertEquals("jau užimtas", page.binding.textInputSignUpEmail.error)

        page.binding.editTextSignUpEmail.setText("ona@example.com")
        page.binding.buttonSignUpEmail.performClick()
        // A fresh address passes, and the app moves to the e-mail confirmation screen.
        waitUntil { activity.navController.currentDestination?.id == R.id.emailConfirmationFragment }
        val screen = activity.shownScreen as EmailConfirmationFragment
        assertTrue(screen.binding.fragmentEmailConfirmationTvDescription.text.contains("ona@example.com"))
        // The confirmation mail's link carries a confirmation token.
        assertTrue(mailedLink(server, "ona@example.com")!!.contains("confirmation_token="))
        // Signing up signs no one in: that waits for the e-mail's confirmation.
        assertEquals(UserRole.REGULAR, role())
    }

    @Test
    fun theConfirmationIsResentAfterTheWaitAndItsLinkLeadsToTheConsentsAndTheSuccess() {
        val page = openSignUp()
        page.fill("Ona", "Onaitė", "ona@example.com", "Slaptazodis2")
        page.binding.buttonSignUpEmail.performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.emailConfirmationFragment }
        val screen = activity.shownScreen as EmailConfirmationFragment
        val firstLink = mailedLink(server, "ona@example.com")

        // The e-mail was just sent: another one only after the wait.
        waitUntil { screen.binding.fragmentEmailConfirmationTvTimerSeconds.text == "30 s" }
        assertEquals(View.INVISIBLE, screen.binding.fragmentEmailConfirmationBtnResend.visibility)
        // idleFor moves the main looper's clock 31 seconds on and runs whatever falls due, just
        // past the 30 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertEquals(View.VISIBLE, screen.binding.fragmentEmailConfirmationBtnResend.visibility)
        screen.binding.fragmentEmailConfirmationBtnResend.performClick()
        waitUntil { activity.showsText("The e-mail was sent again") }
        // Resending hides the button again for another wait.
        assertEquals(View.INVISIBLE, screen.binding.fragmentEmailConfirmationBtnResend.visibility)
        val link = mailedLink(server, "ona@example.com")!!
        // The resent mail's link differs from the first one.
        assertNotEquals(firstLink, link)

        // The link confirms the address and signs the member in; the consents follow.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitUntil { activity.navController.currentDestination?.id == R.id.consentFragment }
        // Opening the link alone makes the user a member, before any consent is saved.
        assertEquals(UserRole.MEMBER, role())
        val consents = activity.shownScreen as AuthConsentFragment
        consents.binding.offersCheckBox.isChecked = true
        consents.binding.smartNetCheckBox.isChecked = true
        consents.binding.buttonContinue.performClick()
        waitUntil { activity.showsText("Saved") }
        // Reads the user record from the server with the member's own token, outside the app.
        val me = OkHttpClient().newCall(
            Request.Builder().url(server.url() + "v1/me.json")
                .header("Authorization", "Bearer " + graph.userSession().currentUser().tokens!!.accessToken).build(),
        ).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject["user"].asJsonObject }
        assertEquals("ona@example.com", me["email"].asString)
        // Checks the server's stored consent field as the save left it.
        assertEquals(false, me["consent_desirable?"].asBoolean)

        // The save goes on to the success, whose button closes the sign-up.
        waitUntil { activity.navController.currentDestination?.id == R.id.signUpSuccessFragment }
        (activity.shownScreen as SignUpSuccessFragment).binding.button.performClick()
        // A destination whose parent is the home graph means the sign-up flow has closed.
        waitUntil { activity.navController.currentDestination?.parent?.id == R.id.navigationHome }
    }

    @Test
    fun theCardAndPersonalCodeGivenAtSignUpAreTheMembersOnTheHomeAndProfile() {
        val page = openSignUp()
        page.fill("Ona", "Onaitė", "ona@example.com", "Slaptazodis2")
        page.binding.checkBoxSignUpCard.isChecked = true
        page.binding.prefixTextInputSignUpCardNumber.editText.setText("123456789")
        // The personal code field shows only once the card box is checked, as the first test
        // asserts.
        page.binding.editTextSignUpPersonalCode.setText("48501011234")
        page.binding.buttonSignUpEmail.performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.emailConfirmationFragment }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(mailedLink(server, "ona@example.com"))))
        waitUntil { activity.navController.currentDestination?.id == R.id.consentFragment }
        // Back leaves the consents unsaved and goes on to the success too.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { activity.navController.currentDestination?.id == R.id.signUpSuccessFragment }
        (activity.shownScreen as SignUpSuccessFragment).binding.button.performClick()
        // The home screen shows the loyalty card given at sign-up.
        waitUntil { activity.showsText("Loyalty card 123456789 · balance 0,00 €") }
        // The home screen no longer offers joining the loyalty programme.
        assertTrue(!activity.showsText(activity.getString(R.string.loyalty_join)))

        // The Profile's user data shows the personal code given at sign-up
        val profile = compose.openAccountSetting("Profile information", controller)
        // A lambda, so each call finds the field again; it yields null until the field exists and
        // is shown.
        val code = { profile.findViewById<EditText>(R.id.personalCodeEt)?.takeIf { it.isShown }?.text?.toString() }
        settle { code() == "48501011234" }
        // settle's result is not checked, so this assert reports the value if the wait ran out.
        assertEquals("48501011234", code())
    }

    @Test
    fun aLinkWithAnUnknownTokenConfirmsNothing() {
        // The token is unknown to the server, so nothing is confirmed.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "users/confirmation?confirmation_token=seniai")))
        waitUntil { activity.showsText("The email address could not be confirmed") }
        // The user stays REGULAR, and the app stays within the home graph.
        assertEquals(UserRole.REGULAR, role())
        assertEquals(R.id.navigationHome, activity.navController.currentDestination?.parent?.id)
    }

    @Test
    fun aMemberCardLinkOpensTheSignUpPageToANonMember() {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/member-card")))
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        val tabs = activity.shownScreen as AuthFragment
        waitUntil { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        // The pager sits on index 1, the sign-up page.
        assertEquals(1, tabs.binding.viewPagerAuth.currentItem)
    }

    @Test
    fun guestAndGoogleSignUpsCloseTheAuthScreen() {
        openSignUp().binding.buttonSignUpGuest.performClick()
        // A guest sign-up closes the auth screen back to the home graph.
        waitUntil { role() == UserRole.GUEST && activity.navController.currentDestination?.parent?.id == R.id.navigationHome }

        // A Google account must be on the device for the Google sign-up to pick.
        SocialSignIn.addAccount(SocialSignIn.GOOGLE, "ona@example.com", "ona@example.com")
        openSignUp().binding.buttonSignUpGoogle.performClick()
        waitUntil { role() == UserRole.MEMBER && activity.navController.currentDestination?.parent?.id == R.id.navigationHome }
    }
}
