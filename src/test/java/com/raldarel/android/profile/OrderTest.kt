/*
 * Exercises an order's detail page against a local shop server whose seed holds two orders, the
 * newer one unpaid and the older one paid. Most tests reach the page through openOrder, which
 * signs in, taps Order history and then one of the two listed orders. The error tests instead
 * navigate straight to a destination, with an order id the shop refuses or does not know. The pay
 * test goes from the order's pay button through the payment summary, its method sheet and its bank
 * list to the payment web page, then checks the order at the shop through its JSON endpoint. rows
 * and texts read the detail list's children at call time, so they reflect whatever is laid out
 * then.
 */
package com.raldarel.android.profile

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.raldarel.android.checkout.payment.ui.method.PaymentMethodBottomSheet
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryFragment
import com.raldarel.android.core.di.CoreComponent
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.settle
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.payment.AuthConsentViewModel
import com.raldarel.android.core.ui.payment.CheckoutPaymentWebViewFragment
import com.raldarel.android.profile.presentation.order.OrderTrackingBottomSheet
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import paymentoptions.BankPaymentOption
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retry.RetryDialogFragment
import shopserver.ShopServer

/** An order's page from the order history, and an unpaid one's pay; its tracking sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class OrderTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    /** Opens the order history and taps its [index]th order (0: the newest). */
    private fun openOrder(index: Int): MainActivity {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openProfileTab().get()
        compose.waitForText("Order history")
        compose.onNodeWithText("Order history").performScrollTo().performClick()
        // The list counts as ready only at exactly two children, one per order; with fewer it may
        // still be loading and the index could be out of range.
        val orders = { activity.findViewById<ViewGroup>(R.id.ordersRv)?.takeIf { it.childCount == 2 } }
        assertTrue(settle { orders() != null })
        orders()!!.getChildAt(index).performClick()
        // More than three rows means the page's detail rows are bound and not just its first,
        // since the tests read them by position and by text.
        assertTrue(settle { activity.at(R.id.orderFragment) && rows(activity).size > 3 })
        return activity
    }

    /**
     * Returns the list's current children in order, or an empty list when the page is not showing.
     */
    private fun rows(activity: MainActivity): List<View> =
        activity.findViewById<ViewGroup>(R.id.orderDetailsRv)?.let { list -> (0 until list.childCount).map(list::getChildAt) }.orEmpty()

    /**
     * Flattens the text views of every row, in row order, into their strings; the product-line and
     * delivery checks below use it.
     */
    private fun texts(activity: MainActivity) = rows(activity).flatMap(::textViews).map { it.text.toString() }

    @Test
    fun anOrderShowsItsStateDeliveryAndProducts() {
        val activity = openOrder(0)
        val head = rows(activity).first()
        // The label prefix is removed so the number can be compared with the clipboard text below.
        val number = head.findViewById<TextView>(R.id.orderNumberTv).text.toString().removePrefix("Order ")
        assertEquals("Vykdomas", head.findViewById<TextView>(R.id.orderStateTv).text)
        assertEquals(View.VISIBLE, head.findViewById<View>(R.id.orderPayBtn).visibility)
        assertEquals(View.GONE, head.findViewById<View>(R.id.orderInvoiceBtn).visibility)
        // Exactly two lines with a quantity of one mean the order's two products are each listed;
        // the full text list is the failure message.
        assertTrue(texts(activity).toString(), texts(activity).count { "× 1" in it } == 2)
        assertTrue(texts(activity).any { it.startsWith("Delivery: ") })

        // The order number's row copies it.
        rows(activity).first { textViews(it).any { t -> t.text.startsWith("Order number") } }.performClick()
        // The first clipboard item's text must equal the bare number, read through the
        // application's clipboard service.
        assertTrue(settle { app.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text == number })
    }

    @Test
    fun anUnpaidOrdersPayChangesItsPaymentMethodAndTheBanksPagePaysIt() {
        val activity = openOrder(0)
        rows(activity).first().findViewById<View>(R.id.orderPayBtn).performClick()
        // Looked up afresh on every call, because the primary destination changes as navigation
        // moves on; it is null on any other screen.
        val summary = { activity.navHost().childFragmentManager.primaryNavigationFragment as? PaymentSummaryFragment }
        val method = { summary()?.view?.findViewById<TextView>(R.id.paymentNameLabel)?.text?.toString() }
        // The summary opens with the order's current method, before any change.
        assertTrue(settle { method() == "Mokėjimo kortelė" })

        // The method's sheet lists the order's methods; the tapped one is set on the order.
        summary()!!.requireView().findViewById<View>(R.id.paymentInfoContainer).performClick()
        // Searched among all of the nav host's fragments, since the sheet is shown over the
        // summary; null once it has closed.
        val sheet = { activity.navHost().childFragmentManager.fragments.filterIsInstance<PaymentMethodBottomSheet>().firstOrNull() }
        val options = { sheet()?.view?.findViewById<ViewGroup>(R.id.bottomSheetPaymentMethodPaymentSelectionView)?.let(::textViews) }
        assertTrue(settle { options()?.any { it.text.startsWith("Swedbank") } == true })
        options()!!.first { it.text.startsWith("Swedbank") }.performClick()
        // The sheet must have closed and the label must show the picked method at the same time.
        assertTrue(settle { sheet() == null && method() == "Swedbank" })
        // A tapped bank of its bank link is set on the order: the shop's answer marks it.
        val banks = { summary()!!.requireView().findViewById<ViewGroup>(R.id.bankingSelectionRv).let { (0 until it.childCount).map(it::getChildAt) } }
        // All four bank entries must be laid out before one can be picked by its label.
        assertTrue(settle { banks().size == 4 })
        banks().first { textViews(it).any { t -> t.text == "SEB" } }.performClick()
        // Reads the view model's stored state and not the view, so it passes only once that bank
        // option is marked selected there.
        assertTrue(settle { summary()!!.viewModel.store.state.value.summary?.bankingOptions.orEmpty().any { it is BankPaymentOption && it.identifier == "SEB" && it.isSelected } })
        summary()!!.requireView().findViewById<View>(R.id.continueBtn).performClick()
        val page = { activity.navHost().childFragmentManager.primaryNavigationFragment as? CheckoutPaymentWebViewFragment }
        assertTrue(settle { page() != null })

        // The bank's page's pay link back to the shop, followed as the page's browser does.
        val back = server.url() + "orders/SN9002?success=1"
        // The test requests the address itself so the shop records the payment, then passes the
        // same address to the page's view model as a redirect.
        OkHttpClient().newCall(Request.Builder().url(back).build()).execute().close()
        (page()!!.viewModel as AuthConsentViewModel).urlRedirect.tryEmit(Uri.parse(back))
        // The confirmation row's text ends with the paid order's number.
        assertTrue(settle { activity.findViewById<TextView>(R.id.copyTextRow)?.text?.endsWith("SN9002") == true })
        // The session's current access token authorises the direct check; the cast requires the
        // shared graph to be a CoreComponent.
        val token = (CoreInjector.graph as CoreComponent).userSession().currentUser().tokens?.accessToken
        val request = Request.Builder().url(server.url() + "v2/orders/9002.json").header("Authorization", "Bearer $token").build()
        // Parses the response body as a JSON object; use closes the response after reading.
        val order = OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body()!!.string()).asJsonObject }
        // A missing field fails with an exception and not with an assertion.
        assertEquals(false, order["awaiting_payment"].asBoolean)
    }

    @Test
    fun aPaidOrdersPaymentIsRefusedByTheShop() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openProfileTab().get()
        // Goes straight to the summary with the paid order's id, because that order's pay button
        // is hidden on its page.
        activity.navHost().navController.navigate(R.id.paymentSummaryFragment, bundleOf("orderId" to 9001L))
        val screen = { activity.navHost().childFragmentManager.primaryNavigationFragment as? PaymentSummaryFragment }
        val dialog = { screen()?.childFragmentManager?.findFragmentByTag(RetryDialogFragment.TAG) as DialogFragment? }
        assertTrue(settle { dialog() != null })
        // The dialog's message argument must name the refused order; the message itself serves as
        // the failure text.
        assertTrue(dialog()!!.requireArguments().getString("message"), "SN9001" in dialog()!!.requireArguments().getString("message")!!)
        // With the payment refused, continue stays disabled.
        assertEquals(false, screen()!!.requireView().findViewById<View>(R.id.continueBtn).isEnabled)
    }

    @Test
    fun aPaidOrdersInvoiceOpensAtTheShop() {
        val activity = openOrder(1)
        val invoice = rows(activity).first().findViewById<View>(R.id.orderInvoiceBtn)
        assertEquals(View.GONE, rows(activity).first().findViewById<View>(R.id.orderPayBtn).visibility)
        invoice.performClick()
        // Robolectric hands out each started activity only once, so the first one seen is kept in
        // intent and not requested again.
        val opened = { shadowOf(app).nextStartedActivity }
        var intent: Intent? = null
        assertTrue(settle { (intent ?: opened())?.also { intent = it }?.action == Intent.ACTION_VIEW })
        // The viewed address must point at a PDF under an invoices path.
        assertTrue(intent!!.dataString!!, intent!!.dataString!!.matches(Regex(".*/invoices/.+\\.pdf")))
    }

    @Test
    fun theTrackingSheetShowsTheStepsReached() {
        val activity = openOrder(0)
        rows(activity).first().findViewById<View>(R.id.orderTrackingBtn).performClick()
        val sheet = { activity.navHost().childFragmentManager.fragments.filterIsInstance<OrderTrackingBottomSheet>().firstOrNull() }
        // Ready only when the sheet has laid out its four tracking steps.
        val steps = { sheet()?.view?.findViewById<ViewGroup>(R.id.orderTrackingRv)?.takeIf { it.childCount == 4 } }
        assertTrue(settle { steps() != null })
        val names = (0 until 4).map { steps()!!.getChildAt(it).findViewById<TextView>(R.id.trackingStatusNameTv) }
        val dates = (0 until 4).map { steps()!!.getChildAt(it).findViewById<TextView>(R.id.trackingStatusDateTv).text.toString() }
        assertEquals(listOf("Naujas", "Vykdomas", "Paruoštas", "Įvykdytas"), names.map { it.text.toString() })
        // Reached steps are enabled and the rest disabled; here that is the first two of the four.
        assertEquals(listOf(true, true, false, false), names.map { it.isEnabled })
        assertEquals("2024-05-10 18:40", dates[0])
        // Steps not yet reached show an empty date.
        assertEquals(listOf("", ""), dates.drop(2))

        sheet()!!.requireView().findViewById<View>(R.id.ivClose).performClick()
        // Closing removes the sheet from the nav host's fragments.
        assertTrue(settle { sheet() == null })
    }

    @Test
    fun anOrderTheShopDoesNotKnowShowsItsError() {
        signIn(returningUser(graphFor(app, server)), server)
        val activity = openProfileTab().get()
        // An id the shop has no order for.
        activity.navHost().navController.navigate(R.id.orderFragment, bundleOf("orderId" to 1L))
        val screen = { activity.navHost().childFragmentManager.primaryNavigationFragment }
        val dialog = { screen()?.childFragmentManager?.findFragmentByTag(RetryDialogFragment.TAG) as DialogFragment? }
        assertTrue(settle { dialog() != null })
        assertNotNull(dialog()!!.requireArguments().getString("message"))
        // The failed load leaves no detail rows bound.
        assertTrue(rows(activity).isEmpty())
    }
}
