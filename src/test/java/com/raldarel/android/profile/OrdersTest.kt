/*
 * Checks the order history list against the shop seed's two orders and what its pay button does.
 * The test signs in, opens the list from the Profile tab, reads each row's date and pay-button
 * visibility, and then taps the first row's pay. A Timber tree collects every message logged
 * during the tap, so the analytics event can be checked from the log.
 */
package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shopserver.ShopServer
import timber.log.Timber

/** The order history lists the user's orders from the shop, newest first; only an unpaid one offers to pay, and its pay opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OrdersTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun theUsersOrdersAreListedNewestFirst() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openProfileTab().get()
        compose.waitForText("Order history")
        compose.onNodeWithText("Order history").performScrollTo().performClick()
        assertTrue(settle { activity.at(R.id.ordersFragment) })
        // Read afresh on each call; empty while the list is not shown.
        val rows = { activity.findViewById<ViewGroup>(R.id.ordersRv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty() }
        // Only children holding an order number are counted, so the test waits for the rows of
        // both orders.
        assertTrue(settle { rows().count { it.findViewById<View>(R.id.orderNumberTv) != null } == 2 })

        // Dates in list order, the newer first.
        assertEquals(listOf("2024-05-10", "2024-03-02"), rows().map { textViews(it).first { t -> t.id == R.id.orderDateTv }.text.toString() })
        // Only the first order, the unpaid one, shows pay.
        assertEquals(listOf(View.VISIBLE, View.GONE), rows().map { it.findViewById<View>(R.id.orderPayBtn).visibility })

        // The pay tap is told to analytics (as the app logs its events) and opens the order, whose page pays.
        val logged = mutableListOf<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        }
        // Timber's planted trees are global, so the tree is removed in finally even when an
        // assertion fails, which keeps it out of later tests.
        Timber.plant(tree)
        try {
            rows().first().findViewById<View>(R.id.orderPayBtn).performClick()
            assertTrue(settle { activity.at(R.id.orderFragment) })
            // The logged messages are the failure text; the event must carry the orders context.
            assertTrue(logged.toString(), logged.any { it.startsWith("analytics pay_click") && "context=orders" in it })
        } finally {
            Timber.uproot(tree)
        }
    }
}
