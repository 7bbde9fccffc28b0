/*
 * Checks the Profile tab's dashboard for a guest, for a signed-in member, and for a member whose
 * first load fails. Each test prepares the session through the graph before opening the tab, so
 * the dashboard's first load sees that session. The activity's controller is kept so tearDown can
 * destroy the activity before the server stops.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.View
import com.raldarel.android.senukai.R
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.SessionTokens
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import shopserver.ShopServer

/** The Profile tab's dashboard, for a guest and for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class ProfileDashboardTest {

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

    @Test
    fun aGuestIsAskedToLogInAndSeesTheMenuWithoutAccountSettings() {
        // A graph with no sign-in gives a guest session.
        graphFor(app, server)
        controller = openProfileTab()

        // Waits for the menu's Information row before checking what else is shown.
        compose.waitForText("Information")
        compose.onNodeWithText("You are not logged in").assertExists()
        compose.onNodeWithText("Log in").assertExists()
        // For a guest, Account settings must be absent, counted as zero nodes.
        compose.onAllNodesWithText("Account settings").assertCountEquals(0)
    }

    @Test
    fun aMemberSeesTheirNameAndTheirNewestOrder() {
        // Signs in without the returningUser step that the other tests use.
        signIn(graphFor(app, server), server)
        controller = openProfileTab()

        // The seeded user's name appears once the dashboard has loaded.
        compose.waitForText("Jonas")
        // The seed's newest order is being processed, so it shows as the last order.
        compose.onNodeWithText("SN9002").assertExists()
        compose.onNodeWithText("Vykdomas").assertExists()
        compose.onNodeWithText("Account settings").assertExists()
    }

    @Test
    fun aFailedLoadOffersARetryThatLoadsAgain() {
        val graph = graphFor(app, server)
        // A member session holding a token the shop does not know, so the dashboard's load is
        // refused.
        graph.userSession().updateSession { it.copy(role = UserRole.MEMBER, tokens = SessionTokens("expired", null)) }
        controller = openProfileTab()

        // The shop refuses the unknown token: the screen offers to try again.
        assertTrue(settle { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Signing in before the retry gives the session a valid token, so the repeated load
        // succeeds.
        signIn(graph, server)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.retryPositiveBtn).performClick()

        // The name appears only after the retried load.
        compose.waitForText("Jonas")
    }
}
