/*
 * Opens the SmartNet card screen from the Profile tab's menu and checks what it shows against a
 * local shop server. One test uses the signed-in returning user, whose card, balance and actions
 * are listed; those actions lead to a web page and to the profile data screen. The other test
 * registers a new member at the server and expects a retry dialog over an empty list. openCard
 * does the navigation and waits for loading to end, texts reads the card list's texts, and tap
 * clicks the row holding a given text.
 */
package com.raldarel.android.profile

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionTokens
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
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
import org.robolectric.annotation.Config
import retry.RetryDialogFragment
import shopserver.ShopServer

/** The SmartNet card from the Profile tab's menu: the member's card from the shop, its actions' pages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SmartNetCardTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    private fun openCard(): MainActivity {
        val activity = openProfileTab().get()
        compose.waitForText("SmartNet card")
        compose.onNodeWithText("SmartNet card").performScrollTo().performClick()
        // The screen counts as loaded only once its progress bar is gone, not merely once its
        // fragment is current.
        assertTrue(settle { activity.at(R.id.smartNetCardFragment) && activity.findViewById<View>(R.id.smartNetPb)?.visibility == View.GONE })
        return activity
    }

    /**
     * Empty while the list is not on screen, so settle checks on its contents keep waiting.
     */
    private fun MainActivity.texts() = findViewById<ViewGroup>(R.id.smartCardRv)?.let(::textViews).orEmpty().map { it.text.toString() }

    private fun MainActivity.tap(text: String) =
        (findViewById<ViewGroup>(R.id.smartCardRv)?.let(::textViews)?.first { it.text == text }?.parent?.parent as View).performClick()

    @Test
    fun theMembersCardAndItsActionsOpenTheirPages() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openCard()
        assertTrue(settle { "9440385000123456" in activity.texts() })
        val texts = activity.texts()
        assertTrue(texts.toString(), "Balance: 12,35 €" in texts && "Plastic card 2000123456" in texts)
        assertTrue("Bonus offers" in texts)
        // Texts are matched whole, so the card's own "Plastic card 2000123456" line does not count
        // as the offer.
        assertTrue("a member with a plastic card is not offered one", "Plastic card" !in texts)

        activity.tap("Bonus offers")
        assertTrue(settle { activity.at(R.id.contentFragment) })
        // The opened page is checked through the back-stack entry's parcelable arguments under the
        // "arguments" key, not through the page itself.
        val arguments = activity.navHost().navController.currentBackStackEntry!!.arguments!!
            .getParcelable<SimpleWebViewArguments>("arguments")!!
        assertEquals("https://www.store.example/kp/smart-net-bonus-pasiulymai/146?mobile=1", arguments.url)

        // Popping the back stack returns to the card screen, whose rows are then read again.
        activity.navHost().navController.popBackStack()
        assertTrue(settle { activity.at(R.id.smartNetCardFragment) && "Personal code" in activity.texts() })
        activity.tap("Personal code")
        assertTrue(settle { activity.at(R.id.profileUserDataFragment) })
    }

    @Test
    fun aMemberWithoutACardIsToldSo() {
        val graph = returningUser(graphFor(app, server))
        // The member is created at the server's users endpoint. The reply's oauth object gives the
        // access and refresh tokens, which are put in the session together with the MEMBER role.
        val body = FormBody.Builder().add("client_id", "app").add("first_name", "Ona").add("last_name", "Onaitė")
            .add("email", "ona@example.com").add("password", "Slaptazodis2").build()
        val oauth = OkHttpClient().newCall(Request.Builder().url(server.url() + "v1/users.json").post(body).build()).execute()
            .use { JsonParser.parseString(it.body()!!.string()).asJsonObject["oauth"].asJsonObject }
        val tokens = SessionTokens(oauth["access_token"].asString, oauth["refresh_token"].asString)
        graph.userSession().updateSession { it.copy(role = UserRole.MEMBER, tokens = tokens) }

        val activity = openCard()
        // The retry dialog is looked up in the child fragment manager of the current screen, which
        // is the navigation host's primary navigation fragment.
        val screen = activity.navHost().childFragmentManager.primaryNavigationFragment as Fragment
        assertTrue(settle { screen.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null })
        val dialog = screen.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) as DialogFragment
        // The test checks only that the dialog carries some message, not its wording.
        assertTrue(dialog.requireArguments().getString("message").orEmpty().isNotEmpty())
        assertTrue(activity.texts().isEmpty())
    }
}
