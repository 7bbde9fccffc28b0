/*
 * Walks the password reset from the log-in page's forgot-password link, through the mailed reset
 * link, to the success screen, under Robolectric against a ShopServer on a free port. The mail is
 * read back from the server with mailedLink, and its link is delivered to the running activity as
 * a view intent. The reset screen's checks are tried in turn: a mismatch, then a password that is
 * too short, then a valid pair. signInCode then posts straight to the server's sign-in endpoint,
 * outside the app, to show which password the server now accepts.
 */
package com.raldarel.android.auth

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.auth.ui.auth.AuthFragment
import com.raldarel.android.auth.ui.login.LogInFragment
import com.raldarel.android.auth.ui.resetpassword.ResetPasswordFragment
import com.raldarel.android.auth.ui.success.SuccessInfoFragment
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.ui.forgotpassword.ForgotPasswordFragment
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import navigation.AccountSettingsEvent
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import shopserver.ShopServer

/** A new password from the reset link, and the success it ends on; the link comes from the forgot password screen. */
@RunWith(RobolectricTestRunner::class)
class ResetPasswordTest {

    private lateinit var server: ShopServer
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * A getter, so each use reads the controller's current activity.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        returningUser(graphFor(ApplicationProvider.getApplicationContext(), server))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() {
        controller.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    private fun signInCode(password: String): Int {
        val body = FormBody.Builder().add("email", "jonas@example.com").add("password", password).build()
        // Only the HTTP status is returned; use closes the response with its body unread.
        return OkHttpClient().newCall(Request.Builder().url(server.url() + "v2/users/sign_in.json").post(body).build())
            .execute().use { it.code() }
    }

    @Test
    fun theResetLinkSetsANewPassword() {
        // The log-in page's "forgot your password" asks the shop to mail the reset link.
        AccountSettingsEvent.send(AccountSettingsEvent.Login)
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        val tabs = activity.shownScreen as AuthFragment
        waitUntil { tabs.childFragmentManager.findFragmentByTag("f0") != null }
        (tabs.childFragmentManager.findFragmentByTag("f0") as LogInFragment).binding.textViewLogInForgotPassword.performClick()
        waitUntil { activity.shownScreen is ForgotPasswordFragment }
        val forgot = activity.shownScreen as ForgotPasswordFragment
        forgot.binding.emailEt.setText("jonas@example.com")
        forgot.binding.resetPasswordBtn.performClick()
        // The screen closes once the app has the shop's answer, before the mail is opened: closing later, it took the reset screen.
        waitUntil { activity.navController.currentDestination?.id == R.id.authFragment }
        // The mail is awaited separately because it may be recorded after the screen has closed.
        waitUntil { mailedLink(server, "jonas@example.com") != null }

        // newIntent delivers the link to the activity already running rather than starting a new
        // one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(mailedLink(server, "jonas@example.com"))))
        waitUntil { activity.shownScreen is ResetPasswordFragment }
        val screen = activity.shownScreen as ResetPasswordFragment
        screen.binding.newPasswordEt.setText("Naujas123")
        screen.binding.confirmPasswordEt.setText("Naujas124")
        screen.binding.resetPasswordBtn.performClick()
        // Both passwords are 9 characters and differ only in the last one, so the length check
        // passes and only the mismatch is reported.
        waitUntil { screen.binding.confirmPasswordTil.error != null }
        assertEquals("The passwords do not match", screen.binding.confirmPasswordTil.error)

        // Too short is told first, even when the two differ.
        screen.binding.newPasswordEt.setText("Trump1")
        // The new password is now 6 characters against the confirmation's 9, so it fails both
        // checks; the length error on the new field is the one awaited.
        screen.binding.resetPasswordBtn.performClick()
        waitUntil { screen.binding.newPasswordTil.error != null }
        assertEquals("The password must be at least 8 characters long", screen.binding.newPasswordTil.error)

        // Both fields now match at 9 characters, so the reset goes through.
        screen.binding.newPasswordEt.setText("Naujas124")
        screen.binding.resetPasswordBtn.performClick()
        waitUntil { activity.shownScreen is SuccessInfoFragment }
        val success = activity.shownScreen as SuccessInfoFragment
        assertEquals("Password reset", success.binding.toolbar.title)
        assertEquals("Done", success.binding.button.text.toString())
        assertEquals(200, signInCode("Naujas124"))
        // The old password now gets 401.
        assertEquals(401, signInCode("Slaptazodis1"))

        success.binding.button.performClick()
        waitUntil { activity.navController.currentDestination?.id != R.id.successInfoFragment }
        // Done pops the success screen back to the auth tabs.
        assertEquals(R.id.authFragment, activity.navController.currentDestination?.id)
    }
}
