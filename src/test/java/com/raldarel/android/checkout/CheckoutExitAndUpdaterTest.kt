/*
 * Uses CheckoutTestHost to start the app with a product in the cart and a checkout already begun
 * at the shop server, then checks leaving the checkout and a change the shop refuses. The setup
 * goes through the graph's interactors before the cart opens, so the screen loads a checkout that
 * already exists. The host is closed after each test.
 */
package com.raldarel.android.checkout

import android.view.ViewGroup
import android.widget.TextView
import com.raldarel.android.checkout.cart.ui.CartFragment
import com.raldarel.android.checkout.common.ui.exit.ExitCheckoutBottomSheet
import com.raldarel.android.senukai.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Leaving the checkout gives it up at the shop and goes back to the cart; the checkout updater's warnings. */
@RunWith(RobolectricTestRunner::class)
class CheckoutExitAndUpdaterTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    private fun startedCheckout(): CartFragment {
        runBlocking {
            // Product 1002, quantity 1; there must be a cart before a checkout can be started from
            // it.
            host.graph.cartInteractor().addProductToCart(1002, 1, emptyList())
            host.graph.checkoutInteractor().initiateCheckout()
        }
        return host.openCart() as CartFragment
    }

    @Test
    fun leavingTheCheckoutGivesItUpAndGoesBackToTheCart() {
        startedCheckout()
        // Opens the exit sheet directly by its destination id.
        host.navController.navigate(R.id.exitCheckoutBottomSheet)
        assertTrue(host.waitFor { host.shown is ExitCheckoutBottomSheet })
        val sheet = host.shown as ExitCheckoutBottomSheet

        sheet.binding.exit.performClick()
        // The sheet must be removed and the cart must be the current destination again.
        assertTrue(host.waitFor { !sheet.isAdded && host.navController.currentDestination?.id == R.id.cartFragment })
        // runCatching keeps the failure: once the checkout is given up, fetching it fails with
        // FromServerErrors and code 404.
        val refused = runCatching { runBlocking { host.graph.checkoutInteractor().fetchCheckout() } }.exceptionOrNull()
        assertEquals(404, (refused as com.raldarel.android.core.data.network.error.FromServerErrors).errorCode)
    }

    @Test
    fun aCheckoutChangeTheShopRefusesShowsItsWarning() {
        startedCheckout()
        // Shipping method 999 is refused by the shop: the update returns null, and its warning is
        // expected on screen.
        val kept = runBlocking { host.graph.checkoutInteractor().updateCheckout(shippingMethodId = 999) }

        assertNull(kept)
        val content = host.activity.findViewById<ViewGroup>(android.R.id.content)
        val shown = host.waitFor { texts(content).contains("Neteisingas pristatymo būdas") }
        // On failure the message lists every text that was found.
        assertTrue(texts(content).toString(), shown)
    }

    /**
     * Recurses through ViewGroups; views that are neither text nor groups add nothing.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }
}
