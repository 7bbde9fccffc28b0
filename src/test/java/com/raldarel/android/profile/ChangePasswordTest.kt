/*
 * Signs in, goes from the Profile tab through Account settings to the password confirmation
 * screen, and checks that only the user's current password leads on to the new password screen.
 * The second test saves a new password and checks the result at the shop by posting OAuth password
 * grants to oauth/token and comparing HTTP codes. Each test starts with openConfirmPassword. The
 * at and checkPassword extensions read the current navigation destination, and fill and submit the
 * current password field.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import shopserver.ShopServer

/** The current password is confirmed at the shop, then replaced by a new one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ChangePasswordTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun tearDown() {
        controller?.destroy()
        server.stop()
        CoreInjector.graph = null
    }

    private fun openConfirmPassword(): MainActivity {
        signIn(returningUser(graphFor(app, server)), server)
        controller = openProfileTab()
        compose.waitForText("Account settings")
        compose.onNodeWithText("Account settings").performScrollTo().performClick()
        val activity = controller!!.get()
        // row returns null until the settings list has a row with exactly that title, so the poll
        // lasts until the list has loaded.
        assertTrue(settle { activity.findViewById<ViewGroup>(R.id.settingsRv)?.let { row(it, "Password change") } != null })
        row(activity.findViewById(R.id.settingsRv), "Password change")!!.performClick()
        // If the check fails, the message shows the destination that was reached.
        assertTrue("${activity.navHost().navController.currentDestination}", settle { activity.at(R.id.confirmPasswordFragment) })
        return activity
    }

    private fun MainActivity.at(id: Int) = navHost().navController.currentDestination?.id == id

    private fun MainActivity.checkPassword(password: String) {
        // setText fills the field directly, and continue then submits it.
        findViewById<EditText>(R.id.currentPasswordEt).setText(password)
        findViewById<View>(R.id.continueBtn).performClick()
    }

    @Test
    fun onlyTheUsersOwnPasswordLeadsOn() {
        val activity = openConfirmPassword()
        val field = activity.findViewById<TextInputLayout>(R.id.currentPasswordTil)

        // Three inputs give three outcomes: a short one gets invalid_password_error, a well-formed
        // wrong one gets password_not_valid_error, and the right one moves on.
        activity.checkPassword("short")
        assertTrue(settle { field.error == activity.getString(R.string.invalid_password_error) })

        activity.checkPassword("Neteisingas1")
        assertTrue(settle { field.error == activity.getString(R.string.password_not_valid_error) })

        activity.checkPassword("Slaptazodis1")
        assertTrue(settle { activity.at(R.id.changePasswordNewPasswordFragment) })
    }

    @Test
    fun theNewPasswordReplacesTheOldAtTheShop() {
        val activity = openConfirmPassword()
        activity.checkPassword("Slaptazodis1")
        assertTrue(settle { activity.at(R.id.changePasswordNewPasswordFragment) })

        // This local helper fills both new password fields and taps save.
        fun save(password: String, repeat: String) {
            activity.findViewById<EditText>(R.id.newPasswordEt).setText(password)
            activity.findViewById<EditText>(R.id.confirmPasswordEt).setText(repeat)
            activity.findViewById<View>(R.id.savePasswordBtn).performClick()
        }
        // A repeat that differs changes nothing.
        save("NaujasSlaptazodis2", "KitasSlaptazodis2")
        // The block always returns false, so settle never sees its condition met; it only runs its
        // course, sleeping 5 ms on each call, which gives the mismatched save time to act before
        // the checks below.
        settle { false.also { Thread.sleep(5) } }
        assertTrue(activity.at(R.id.changePasswordNewPasswordFragment))
        // The old password still logs in with 200, so the mismatched save changed nothing at the
        // shop.
        assertEquals(200, logIn("Slaptazodis1"))

        save("NaujasSlaptazodis2", "NaujasSlaptazodis2")
        // A matching repeat saves and returns to account settings.
        assertTrue(settle { activity.at(R.id.accountSettingsFragment) })
        assertEquals(200, logIn("NaujasSlaptazodis2"))
        // The old password is now refused with some code of 400 or above.
        assertTrue(logIn("Slaptazodis1") >= 400)
    }

    private fun logIn(password: String): Int {
        // This is an OAuth password grant for the signed-in account; only the HTTP code of the
        // response is returned.
        val body = FormBody.Builder()
            .add("grant_type", "password").add("username", "jonas@example.com").add("password", password)
            .add("client_id", "app").add("client_secret", "app").build()
        return OkHttpClient().newCall(Request.Builder().url(server.url() + "oauth/token").post(body).build())
            .execute().use { it.code() }
    }

    /**
     * Only the list's direct children are scanned, and a match is a child whose subtree holds a
     * TextView with exactly that title; the result is null if none matches.
     */
    private fun row(list: ViewGroup, title: String): View? = (0 until list.childCount).map(list::getChildAt)
        .firstOrNull { child -> texts(child).any { it.text == title } }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
