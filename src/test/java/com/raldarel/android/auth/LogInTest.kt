/*
 * Drives the log-in and sign-up tabs of the main activity under Robolectric, against a ShopServer
 * on a free port and the graph set up by returningUser. openLogIn sends the login event, waits for
 * the auth destination and then for the pager's first page, and returns that page. Each test then
 * types into the page's fields, clicks, and waits for the error text, error dialog, role or
 * destination that follows. role reads the session's current user on each call, so every check
 * sees the newest value. tearDown removes the social accounts a test added, stops the server and
 * clears the graph.
 */
package com.raldarel.android.auth

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.raldarel.android.auth.ui.auth.AuthFragment
import com.raldarel.android.auth.ui.login.LogInFragment
import com.raldarel.android.auth.ui.signup.SignUpFragment
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer
import signin.SocialSignIn

/** Log in and the auth tabs, opened as the home screen's sign-in card and the profile's sign-up open them. */
@RunWith(RobolectricTestRunner::class)
class LogInTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: ShopServer
    private lateinit var graph: CoreComponent
    private lateinit var controller: ActivityController<MainActivity>

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        graph = returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
        // setup() takes the activity through create, start and resume, so its navigation host
        // exists before any test step.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        SocialSignIn.removeAccount(SocialSignIn.GOOGLE)
        SocialSignIn.removeAccount(SocialSignIn.FACEBOOK)
        server.stop()
        CoreInjector.graph = null
    }

    /** Opens the auth tabs from the home screen; the log-in page first. */
    private fun openLogIn(): LogInFragment {
        val activity = controller.get()
        AccountSettingsEvent.send(AccountSettingsEvent.Login)
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        val tabs = activity.shownScreen as AuthFragment
        // FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the first page. It
        // appears only after the pager lays out, hence the wait.
        waitUntil { tabs.childFragmentManager.findFragmentByTag("f0") != null }
        return tabs.childFragmentManager.findFragmentByTag("f0") as LogInFragment
    }

    private fun role() = graph.userSession().currentUser().role

    @Test
    fun logInByEmailRefusesBadInputThenSignsIn() {
        val page = openLogIn()
        val tabs = page.requireParentFragment() as AuthFragment
        assertEquals(listOf("Log in", "Sign up"), (0..1).map { tabs.binding.tabLayoutAuth.getTabAt(it)!!.text.toString() })

        // An e-mail that is no address is refused before the shop is asked.
        page.binding.editTextLogInEmail.setText("jonas@")
        page.binding.buttonLogInEmail.performClick()
        waitUntil { page.binding.textInputLogInEmail.error != null }
        assertEquals("Wrong e-mail format", page.binding.textInputLogInEmail.error)
        // The refused format also leaves the log-in button disabled.
        assertTrue(!page.binding.buttonLogInEmail.isEnabled)

        // A wrong password: the shop's own message.
        page.binding.editTextLogInEmail.setText("jonas@example.com")
        page.binding.editTextLogInPassword.setText("Neteisingas1")
        page.binding.buttonLogInEmail.performClick()
        waitUntil { shownError(page) != null }
        assertEquals("Neteisingas el. pašto adresas arba slaptažodis.", shownError(page))
        // A refused log-in leaves the user REGULAR.
        assertEquals(UserRole.REGULAR, role())

        page.binding.editTextLogInPassword.setText("Slaptazodis1")
        page.binding.buttonLogInEmail.performClick()
        // Leaving the auth destination marks the log-in's success; the role and token are checked
        // after it.
        waitUntil { controller.get().navController.currentDestination?.id != R.id.authFragment }
        assertEquals(UserRole.MEMBER, role())
        assertNotNull(graph.userSession().currentUser().tokens?.accessToken)
    }

    @Test
    fun theProfilesSignUpOpensTheTabsAtTheSignUpPage() {
        val activity = controller.get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationAccountSettings
        // The profile screen is Compose, so its Sign up node is awaited through the compose rule,
        // for at most 5000 ms.
        compose.waitUntil(5000) { compose.onAllNodesWithText("Sign up").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign up").performClick()
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        val tabs = activity.shownScreen as AuthFragment
        // Waiting for resumed, not just present, makes sure the pager has moved to page 1 rather
        // than only building it beside page 0.
        waitUntil { tabs.childFragmentManager.findFragmentByTag("f1")?.isResumed == true }
        assertTrue(tabs.childFragmentManager.findFragmentByTag("f1") is SignUpFragment)
        assertEquals("Sign up", tabs.binding.toolbarAuth.title)
    }

    @Test
    fun guestGoogleAndFacebookLogIns() {
        openLogIn().binding.buttonLogInGuest.performClick()
        waitUntil { role() == UserRole.GUEST }

        // No Google account on the device: the log-in ends quietly.
        var page = openLogIn()
        page.binding.buttonLogInGoogle.performClick()
        // With no account on the device there is no change to wait for, and the role must still be
        // GUEST.
        waitUntil { true }
        assertEquals(UserRole.GUEST, role())

        SocialSignIn.addAccount(SocialSignIn.GOOGLE, "ona@example.com", "ona@example.com")
        page.binding.buttonLogInGoogle.performClick()
        waitUntil { role() == UserRole.MEMBER }
        // The auth screen must close before openLogIn sends the event again.
        waitUntil { controller.get().navController.currentDestination?.id != R.id.authFragment }

        // Turning the session back into a token-less REGULAR user lets the Facebook log-in start
        // signed out, rather than as the member just made.
        graph.userSession().updateSession { it.copy(role = UserRole.REGULAR, tokens = null) }
        SocialSignIn.addAccount(SocialSignIn.FACEBOOK, "fb-token", "petras@example.com")
        // A fresh page is fetched because the earlier one belonged to the auth screen that closed.
        page = openLogIn()
        page.binding.buttonLogInFacebook.performClick()
        waitUntil { role() == UserRole.MEMBER }
    }
}
