/*
 * Tests the review step and placing the order: the review's rows and totals, redeeming loyalty
 * money, an order paid on pick-up, and online payments that come back paid or cancelled. The
 * helpers read the member's orders straight from the test server with the session's token. This
 * lets a test compare what the app shows against the order the server holds. The pay helper drives
 * the payment page by fetching its return link and then handing the same link to the page's view
 * model.
 */
package com.raldarel.android.checkout.review

import android.net.Uri
import android.widget.TextView
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemBottomSheet
import com.raldarel.android.checkout.success.CheckoutSuccessFragment
import com.raldarel.android.core.ui.payment.AuthConsentViewModel
import com.raldarel.android.core.ui.payment.CheckoutPaymentWebViewFragment
import com.raldarel.android.core.ui.shared.WebViewBottomSheet
import com.raldarel.android.senukai.R
import com.google.gson.JsonParser
import delegates.RedeemLoyaltyRow
import items.PriceSummaryItem
import reviewrows.ReviewCartItemsRow
import reviewrows.ReviewDeliveryRow
import reviewrows.ReviewPaymentRow
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reviewrows.TermsRow
import delegates.PayRow

/** The review (the stand-in's order takes the redeemed loyalty money), the order placed and paid on pick-up, paid online, or its payment cancelled. */
@RunWith(RobolectricTestRunner::class)
class PlaceOrderTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    /** The member's orders at the shop, newest first: number and whether it awaits payment. */
    private fun orders(): List<Pair<String, Boolean>> =
        ordersJson().map { it.asJsonObject.let { o -> o["number"].asString to o["awaiting_payment"].asBoolean } }

    /** The member's newest order as the shop answers it. */
    private fun order() = ordersJson().first().asJsonObject

    /**
     * Uses the same bearer token the app's session holds.
     */
    private fun ordersJson(): com.google.gson.JsonArray {
        val token = host.graph.userSession().currentUser().tokens?.accessToken
        val request = Request.Builder().url(host.server.url() + "v2/orders.json").header("Authorization", "Bearer $token").build()
        // The body is parsed as a JSON object, and use closes the response.
        val json = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
        // The list sits under the "orders" key, and its first element is taken as the newest
        // order.
        return json["orders"].asJsonArray
    }

    @Test
    fun theReviewShowsTheGoodsDeliveryAndPaymentAndPaysOnlyWithTheTerms() {
        val review = host.openReview("Atsiskaitymas atsiimant")
        val rows = { host.rows(review.binding.recyclerView) }
        // Waits for the goods row before reading the other rows.
        assertTrue(host.waitFor { rows().any { it is ReviewCartItemsRow } })
        // The cart holds one line.
        assertEquals(1, rows().filterIsInstance<ReviewCartItemsRow>().single().count)
        assertEquals("Paštomatas", rows().filterIsInstance<ReviewDeliveryRow>().single().title)
        assertEquals("Atsiskaitymas atsiimant", rows().filterIsInstance<ReviewPaymentRow>().single().title)
        // Pay stays disabled until the terms are accepted.
        assertFalse((rows().last() as PayRow).isEnabled)
        // The goods (59.90) and the parcel terminal's delivery (2.49).
        assertTrue(host.waitFor { (rows().last() as PayRow).total == "62.39" })
        // The terms' link opens the shop's terms in the web page sheet.
        val list = review.binding.recyclerView
        // Found by index in the row list, so the same position can be scrolled to.
        val terms = rows().indexOfFirst { it is TermsRow }
        // RecyclerView binds only rows near the screen, so the test scrolls there and waits for
        // the holder.
        list.scrollToPosition(terms)
        host.waitFor { list.findViewHolderForAdapterPosition(terms) != null }
        // A long press on the terms row opens the terms page sheet.
        list.findViewHolderForAdapterPosition(terms)!!.itemView.performLongClick()
        assertTrue(host.waitFor { (host.shown as? WebViewBottomSheet)?.binding?.contentWebView?.url.orEmpty().endsWith("content/terms") })
        (host.shown as WebViewBottomSheet).dismiss()
        // The delivery row's change leads back to the delivery step, as the toolbar's step does.
        val position = rows().indexOfFirst { it is ReviewDeliveryRow }
        list.scrollToPosition(position)
        host.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        // The delivery row's change button leads back to the delivery step.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cartRowButton).performClick()
        assertTrue(host.waitFor { host.shown is com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment })
    }

    @Test
    fun loyaltyMoneyRedeemedOnTheReviewPaysPartOfTheOrderAndLeavesTheCard() {
        val review = host.openReview("Atsiskaitymas atsiimant")
        val list = review.binding.recyclerView
        assertTrue(host.waitFor { host.rows(list).any { it is RedeemLoyaltyRow } })
        // The position is looked up once the row exists, then scrolled to so its holder gets
        // bound.
        val position = host.rows(list).indexOfFirst { it is RedeemLoyaltyRow }
        list.scrollToPosition(position)
        assertTrue(host.waitFor { list.findViewHolderForAdapterPosition(position) != null })
        // The loyalty row's button opens the redeem sheet.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.cartRowButton).performClick()
        assertTrue(host.waitFor { host.shown is LoyaltyRedeemBottomSheet })
        (host.shown as LoyaltyRedeemBottomSheet).binding.loyaltyRedeemBtn.performClick()
        // 62.39 − 12.35 = 50.04 is left to pay after the card's balance is redeemed.
        assertTrue(host.waitFor { host.shown is com.raldarel.android.checkout.review.ui.CheckoutReviewFragment && (host.rows(list).last() as PayRow).total == "50.04" })
        host.pay(review)
        assertTrue(host.waitFor { host.shown is CheckoutSuccessFragment })
        // The server's newest order holds 50.04, compared as a double within 0.001.
        assertEquals(50.04, order()["total"].asDouble, 0.001)
        val sums = { host.rows((host.shown as CheckoutSuccessFragment).binding.fragmentCheckoutSuccessRv).filterIsInstance<PriceSummaryItem>().singleOrNull() }
        // The success screen shows 12.35 paid by loyalty and 50.04 in total; compareTo ignores
        // scale.
        assertTrue(host.waitFor { sums()?.loyalty?.compareTo(java.math.BigDecimal("12.35")) == 0 && sums()?.total?.compareTo(java.math.BigDecimal("50.04")) == 0 })
        // After the redemption, the cart's loyalty balance is zero.
        assertTrue(host.waitFor { host.graph.cartStore().state.value?.loyalty?.balanceEuros?.signum() == 0 })
    }

    @Test
    fun aPlacedOrderShowsTheShopsNumberEmptiesTheCartAndIsAmongTheOrders() {
        val review = host.openReview("Atsiskaitymas atsiimant")
        host.pay(review)
        assertTrue(host.waitFor { host.shown is CheckoutSuccessFragment })
        val success = host.shown as CheckoutSuccessFragment
        // The newest order's number is read from the server.
        val number = orders().first().first
        // The order numbers begin with "SN".
        assertTrue(number.startsWith("SN"))
        // The copy row's text ends with that number.
        assertTrue(host.waitFor { success.view?.findViewById<TextView>(R.id.copyTextRow)?.text?.endsWith(number) == true })
        // The order's sums through its given view model: the goods and the parcel terminal's delivery.
        val sums = { host.rows(success.binding.fragmentCheckoutSuccessRv).filterIsInstance<PriceSummaryItem>().singleOrNull() }
        assertTrue(host.waitFor { sums()?.total?.compareTo(java.math.BigDecimal("62.39")) == 0 })
        // The cart is empty after the order.
        assertTrue(host.waitFor { host.graph.cartStore().state.value?.count == 0 })
        // The success screen's button row leads back to the cart.
        host.tapRow(success.binding.fragmentCheckoutSuccessRv) { it is components.ButtonItem }
        assertTrue(host.waitFor { host.shown is com.raldarel.android.checkout.cart.ui.CartFragment })
    }

    @Test
    fun anOnlinePaymentOnTheBanksPageComesBackPaidOrCancelled() {
        // A card payment that returns with the success link.
        pay("Mokėjimo kortelė", "success")
        assertTrue(host.waitFor { host.shown is CheckoutSuccessFragment })
        // The order no longer awaits payment.
        assertFalse(orders().first().second)
        // The paid order's invoice opens from the placed order's screen.
        val open = { (host.shown as CheckoutSuccessFragment).view?.findViewById<android.view.View>(R.id.invoiceOpenButton) }
        assertTrue(host.waitFor { open()?.isShown == true })
        open()!!.performClick()
        // The invoice button starts a view intent; Robolectric records it instead of launching it,
        // and peekNextStartedActivity reads it back.
        assertTrue(host.waitFor { org.robolectric.Shadows.shadowOf(host.activity).peekNextStartedActivity()?.action == android.content.Intent.ACTION_VIEW })
    }

    @Test
    fun aCancelledPaymentClosesThePageAndLeavesTheOrderUnpaid() {
        // The bank method's payment returns with the cancel link.
        pay("Swedbank", "cancel")
        // The payment page closes.
        assertTrue(host.waitFor { host.shown !is CheckoutPaymentWebViewFragment })
        // The order still awaits payment.
        assertTrue(orders().first().second)
    }

    /** Pays by [method] and follows the bank's page's [link] back to the shop, as the page's browser does. */
    private fun pay(method: String, link: String) {
        // Opens the review for the method and pays, which opens the payment page.
        host.pay(host.openReview(method))
        assertTrue(host.waitFor { host.shown is CheckoutPaymentWebViewFragment })
        val page = host.shown as CheckoutPaymentWebViewFragment
        // The page belongs to the newest order, whose number builds the return link.
        val number = orders().first().first
        // For number N and link "cancel", this gives orders/N?cancel=1 on the test server.
        val back = host.server.url() + "orders/$number?$link=1"
        // The link is fetched first, so the server gets the return before the page's view model
        // does; the response is closed unread.
        OkHttpClient().newCall(Request.Builder().url(back).build()).execute().close()
        (page.viewModel as AuthConsentViewModel).urlRedirect.tryEmit(Uri.parse(back))
    }
}
