/*
 * Drives the account deletion screen through the app's UI against a local shop server, and checks
 * the outcome both in the app and at the shop. Each test builds a dependency graph for the running
 * server, signs in, and opens the deletion row from the Profile tab's account settings. logIn
 * checks the shop side with a direct password-grant request, whose status code shows whether the
 * account still works there. After each test the server is stopped and the shared graph field is
 * cleared, so no state carries over into the next test.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retry.RetryDialogFragment
import shopserver.ShopServer

/** The account is deleted at the shop once its own e-mail is typed; the session ends. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class DeleteAccountTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        server.stop()
        // Resets the shared injector field so this test's graph does not outlive it.
        CoreInjector.graph = null
    }

    @Test
    fun onlyTheAccountsOwnEmailDeletesIt() {
        val graph = returningUser(graphFor(app, server))
        signIn(graph, server)
        val activity = compose.openAccountSetting("Delete account")
        assertTrue(settle { activity.at(R.id.deleteAccountFragment) })
        // Types the given address and submits it, so both attempts below go through the same two
        // views.
        fun delete(email: String) {
            activity.findViewById<EditText>(R.id.emailEt).setText(email)
            activity.findViewById<View>(R.id.deleteAccountBtn).performClick()
        }

        delete("kitas@example.com")
        val field = activity.findViewById<TextInputLayout>(R.id.emailTil)
        assertTrue(settle { field.error == activity.getString(R.string.email_does_not_match) })
        // A 200 shows the mismatching address left the account usable at the shop.
        assertEquals(200, logIn())

        delete("jonas@example.com")
        // Deletion shows first as a session no longer in the member role, then as leaving the
        // screen; after that the shop refuses the old credentials with a 4xx or 5xx status.
        assertTrue(settle { graph.userSession().currentUser().role != UserRole.MEMBER })
        assertTrue(settle { !activity.at(R.id.deleteAccountFragment) })
        assertTrue(logIn() >= 400)
    }

    @Test
    fun aDeleteTheShopCannotTakeShowsTheErrorAndKeepsTheScreen() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = compose.openAccountSetting("Delete account")
        assertTrue(settle { activity.at(R.id.deleteAccountFragment) })
        // Stopping the server only after the screen has loaded makes the delete request fail, not
        // the screen's own load.
        server.stop()

        activity.findViewById<EditText>(R.id.emailEt).setText("jonas@example.com")
        activity.findViewById<View>(R.id.deleteAccountBtn).performClick()
        val screen = { activity.navHost().childFragmentManager.primaryNavigationFragment as Fragment }
        assertTrue(settle { screen().childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null })
        // After the failure the screen stays and the button is left enabled, so the user can try
        // again.
        assertTrue(activity.at(R.id.deleteAccountFragment) && activity.findViewById<View>(R.id.deleteAccountBtn).isEnabled)
    }

    /**
     * Returns only the HTTP status; use closes the response once the code is read.
     */
    private fun logIn(): Int {
        val body = FormBody.Builder()
            .add("grant_type", "password").add("username", "jonas@example.com").add("password", "Slaptazodis1")
            .add("client_id", "app").add("client_secret", "app").build()
        return OkHttpClient().newCall(Request.Builder().url(server.url() + "oauth/token").post(body).build())
            .execute().use { it.code() }
    }
}
