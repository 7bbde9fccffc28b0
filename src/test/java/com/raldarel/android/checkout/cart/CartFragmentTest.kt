/*
 * Robolectric tests that put products in the cart through the app graph's cart interactor, open
 * the cart screen through a CheckoutTestHost, and then drive it only through its views, the bottom
 * navigation and an app event. Each check that depends on loaded data is guarded by host.waitFor.
 * Results are checked on two sides: the adapter's rows and the activity's bottom bar show what the
 * screen displays, and the cart store's state or a fresh fetch shows what the shop holds. Each
 * test starts from an empty cart, so its expected totals follow from the quantities it adds.
 */
package com.raldarel.android.checkout.cart

import android.view.View
import android.widget.TextView
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.cart.ui.CartFragment
import com.raldarel.android.checkout.cart.ui.adapters.CartItemRow
import com.raldarel.android.checkout.cart.ui.adapters.RecommendedRow
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.product.ui.product.ProductFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import navigation.AccountSettingsEvent
import com.raldarel.android.senukai.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart tab shows the shop's cart (and its bar from every way in), moves quantities within their limits, a recommended product's favourite, and an empty cart. */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    /**
     * JUnit makes a new instance of the class for every test method, so each test gets its own
     * host, and tearDown closes it.
     */
    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    /**
     * Reads the rows the cart's recycler adapter holds at that moment. The cast throws if the
     * adapter is not a DelegateAdapter.
     */
    private val CartFragment.rows get() = (binding.cartRv.adapter as DelegateAdapter).items

    @Test
    fun showsTheCartWithStoreAndRecommendationsAndChangesQuantityWithinItsLimits() {
        // The product is added before the cart opens, so the screen's first load already holds a
        // line with quantity 6.
        runBlocking { host.graph.cartInteractor().addProductToCart(1001, 6, emptyList()) }
        val cart = host.openCart() as CartFragment

        // The recommendations and the store label are checked together, so both have appeared
        // before any row or label is read below.
        assertTrue(host.waitFor { cart.rows.any { it is RecommendedRow } && cart.binding.userStoreLabel.visibility == View.VISIBLE })
        // The cart line is expected at position 0, ahead of the recommendation rows.
        val line = cart.rows.first() as CartItemRow
        assertEquals("Akumuliatorinis gręžtuvas Bosch GSR 12V", line.name)
        assertEquals(6L, line.quantity)
        // maxQuantity 7 is the limit that the increment button stops at further down.
        assertEquals(7L, line.maxQuantity)
        assertTrue(cart.binding.userStoreLabel.text.startsWith("Your store: "))

        // Up to the stock of 7, then no further.
        val increment = { cart.binding.cartRv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.incrementButton) }
        // A view holder exists only after the recycler has laid out its rows, so the test waits
        // for it before the click.
        assertTrue(host.waitFor { increment() != null })
        increment()!!.performClick()
        // single() also checks that the click changed the existing line and did not add a second
        // one.
        assertTrue(host.waitFor { host.graph.cartStore().state.value!!.items.single().quantity == 7L })
        // The store updating does not mean the adapter has its new row yet, so the row is awaited
        // separately.
        assertTrue(host.waitFor { (cart.rows.first() as CartItemRow).quantity == 7L })
        // At quantity 7, equal to maxQuantity, the increment button is disabled.
        assertFalse(cart.binding.cartRv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.incrementButton).isEnabled)
        // The bottom bar carries the cart's total and the way on.
        assertEquals(View.VISIBLE, host.activity.findViewById<View>(R.id.primaryButton).visibility)
        // The expected total is 7 × 89.99 = 629.93.
        assertEquals("629.93 €", host.activity.findViewById<TextView>(R.id.totalPriceText).text.toString())
    }

    /**
     * The typed 3 is not yet committed when increment is tapped, because the Done action comes
     * after the tap. The expected 4 means the tap counts from the typed 3 and not from the stored
     * 1. The total follows as 4 × 12.49 = 49.96.
     */
    @Test
    fun aTypedQuantityAndATapRightAfterLeaveTheRowTheTotalAndTheShopAgreed() {
        runBlocking { host.graph.cartInteractor().addProductToCart(1003, 1, emptyList()) }
        val cart = host.openCart() as CartFragment
        val row = { cart.binding.cartRv.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(host.waitFor { row() != null })
        val input = row()!!.findViewById<android.widget.EditText>(R.id.amountInput)
        input.requestFocus()
        input.setText("3")
        row()!!.findViewById<View>(R.id.incrementButton).performClick()
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)

        val total = { host.activity.findViewById<TextView>(R.id.totalPriceText).text.toString() }
        assertTrue(host.waitFor { (cart.rows.first() as CartItemRow).quantity == 4L && total() == "49.96 €" })
        // The shop holds what the screen shows.
        runBlocking { host.graph.cartInteractor().fetchCartItems() }
        // This read comes after a fresh fetch from the shop, so it checks the shop's quantity and
        // not only the screen's.
        assertEquals(4L, host.graph.cartStore().state.value!!.items.single().quantity)
    }

    /**
     * Adds one unit of product 1002, whose 59.90 total is expected on the bar after a round trip
     * through the home tab and a product page.
     */
    @Test
    fun theCartTabOpenedFromAProductPageShowsItsTotalAndBuyAlone() {
        runBlocking { host.graph.cartInteractor().addProductToCart(1002, 1, emptyList()) }
        host.openCart()
        val tabs = host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        // The product page opens under the home tab, so reselecting the checkout tab below must
        // bring back the cart's own bar.
        tabs.selectedItemId = R.id.navigationHome
        AccountSettingsEvent.send(AccountSettingsEvent.ProductDetail(1001, 0, ProductSource.HOME))
        assertTrue(host.waitFor { host.shown is ProductFragment && host.activity.findViewById<View>(R.id.addToCartButton).isShown })

        // Back on the checkout tab, the bar shows the cart's buy button and total and hides the
        // amount control that the product page used.
        tabs.selectedItemId = R.id.navigationСheckout
        assertTrue(host.waitFor { host.shown is CartFragment && host.activity.findViewById<View>(R.id.primaryButton).isShown })
        assertEquals("59.90 €", host.activity.findViewById<TextView>(R.id.totalPriceText).text.toString())
        assertFalse(host.activity.findViewById<View>(R.id.productAmount).isShown)
    }

    /**
     * The user signs in first, because the test is about a member's favourite. Shop reads the wish
     * list from the same test server.
     */
    @Test
    fun aMembersFavouriteOfARecommendedProductGoesIntoTheWishList() {
        com.raldarel.android.core.signIn(host.graph, host.server)
        val shop = com.raldarel.android.wishlist.Shop(host.server, host.graph)
        runBlocking { host.graph.cartInteractor().addProductToCart(1002, 1, emptyList()) }
        val cart = host.openCart() as CartFragment
        assertTrue(host.waitFor { cart.rows.any { it is RecommendedRow } })
        // The product id and the position come from the first recommendation row, because which
        // products are recommended depends on the loaded data.
        val recommended = cart.rows.filterIsInstance<RecommendedRow>().first().item.productId
        val position = cart.rows.indexOfFirst { it is RecommendedRow }
        // The recommendation row may lie below the visible area, so the list is scrolled to it and
        // its holder is awaited.
        cart.binding.cartRv.scrollToPosition(position)
        assertTrue(host.waitFor { cart.binding.cartRv.findViewHolderForAdapterPosition(position) != null })
        val row = cart.binding.cartRv.findViewHolderForAdapterPosition(position)!!
        row.itemView.findViewById<View>(R.id.cartRowFavorite).performClick()
        // productIds(1) is read from the server, so this checks that the tap reached the shop.
        assertTrue(host.waitFor { recommended in shop.productIds(1) })
        // Bound again, the row keeps the mark, so the next tap takes it out.
        cart.binding.cartRv.adapter!!.bindViewHolder(row, position)
        // Binding the same holder again rules out a mark that lived only on the checkbox view
        // until the next bind.
        assertTrue(row.itemView.findViewById<android.widget.CheckBox>(R.id.cartRowFavorite).isChecked)
    }

    /**
     * No product is added and no one signs in, so a guest sees an empty cart.
     */
    @Test
    fun anEmptyCartAsksAGuestToLogIn() {
        val cart = host.openCart() as CartFragment

        // The empty view must appear, carry the log-in action and replace the hidden list.
        assertTrue(host.waitFor { cart.binding.emptyCartView.root.visibility == View.VISIBLE })
        assertEquals("Log in", cart.binding.emptyCartView.emptyCartActionBtn.text.toString())
        assertEquals(View.GONE, cart.binding.cartRv.visibility)
    }
}
