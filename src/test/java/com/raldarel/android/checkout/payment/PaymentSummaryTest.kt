/*
 * Covers the payment summary for several payment methods, each opened through the test host. It
 * tests the bank list, leasing terms, warranty services with their agreement and birth date, the
 * age check, and a cancelled online payment. The tests read the summary's views inside its payment
 * content and poll the host until a state appears. They then compare the checkout item, and
 * through the account helper the server's profile. One test follows the placed order into the
 * account tab's Compose order history, which needs the empty Compose rule.
 */
package com.raldarel.android.checkout.payment

import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.android.material.bottomnavigation.BottomNavigationView
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.cart.ui.CartFragment
import com.raldarel.android.checkout.payment.ui.summary.PaymentSummaryFragment
import com.raldarel.android.checkout.review.ui.CheckoutReviewFragment
import com.raldarel.android.core.domain.models.checkout.payment.LeasingOrderPaymentMethodItem
import com.raldarel.android.core.domain.models.checkout.payment.OtherOrderPaymentMethodItem
import com.raldarel.android.core.ui.payment.AuthConsentViewModel
import com.raldarel.android.core.ui.payment.CheckoutPaymentWebViewFragment
import com.raldarel.android.core.ui.profile.ProfileBirthdateBottomSheet
import com.raldarel.android.core.ui.shared.WebViewBottomSheet
import com.raldarel.android.checkout.success.CheckoutSuccessFragment
import com.raldarel.android.profile.waitForText
import items.PriceSummaryItem
import java.math.BigDecimal
import delegates.PayRow
import com.raldarel.android.senukai.R
import paymentoptions.BankPaymentOption
import paymentoptions.LeasingPaymentOption
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retry.RetryDialogFragment

/** The summary's banks, leasing terms and agreement, the insurance's terms, the birth date, a cancelled payment. */
@RunWith(RobolectricTestRunner::class)
class PaymentSummaryTest {

    /**
     * An empty rule attaches to Compose content the activity shows, rather than setting content
     * itself; waitForText and onNodeWithText go through it.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    /**
     * The bank list sits inside the payment content and is looked up by id, not through the
     * binding.
     */
    private fun PaymentSummaryFragment.options() = binding.paymentContent.findViewById<RecyclerView>(R.id.bankingSelectionRv)

    /**
     * Finds any view of the payment content by id; callers cast it to the type they need.
     */
    private fun PaymentSummaryFragment.field(id: Int) = binding.paymentContent.findViewById<View>(id)

    /** The shop's account call as the signed-in member: [fields] changed, or the profile read. */
    private fun account(fields: Map<String, String>? = null): String {
        // The token comes from the app graph's session, so the call acts as the member the app
        // shows.
        val token = host.graph.userSession().currentUser().tokens?.accessToken
        val request = Request.Builder().header("Authorization", "Bearer $token")
        // Without fields this is a GET of the profile; with fields it is a PATCH of the user
        // carrying them as a form body.
        if (fields == null) request.url(host.server.url() + "v2/profile.json")
        else request.url(host.server.url() + "v1/users.json").patch(FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build())
        // use closes the response once its body has been read as a string.
        return OkHttpClient().newCall(request.build()).execute().use { it.body()!!.string() }
    }

    @Test
    fun aBankLinkListsItsBanksAndTheTappedOneIsSetOnTheCheckout() {
        val summary = host.openPaymentSummary("Swedbank")
        val list = summary.options()
        // Four banks must be listed, and the list visible, before a row is tapped.
        assertTrue(host.waitFor { host.rows(list).size == 4 && list.isShown })
        // Tapping a bank makes it the option of the order's payment method.
        host.tapRow(list) { (it as BankPaymentOption).identifier == "SEB" }
        assertTrue(host.waitFor { ((summary.viewModel.checkoutItem.get().order?.orderPaymentMethod as? OtherOrderPaymentMethodItem)?.option?.identifier) == "SEB" })
        // The tapped bank becomes the row that is ticked, and the row ticked before is cleared.
        assertTrue(host.waitFor { host.ticked(list) { it is BankPaymentOption && it.identifier == "SEB" && it.isSelected } })
        assertFalse(host.ticked(list) { (it as BankPaymentOption).identifier == "SWEDBANK" })
    }

    @Test
    fun aLeasingIsOfferedForDearGoodsWithItsTermsAndOffer() {
        com.raldarel.android.core.signIn(host.graph, host.server)
        // Product 1005 is added to the cart before the summary opens, and the leasing method then
        // offers terms.
        runBlocking { host.graph.cartInteractor().addProductToCart(1005, 1, emptyList()) }
        val summary = host.openPaymentSummary("Lizingas")
        val list = summary.options()
        // Leasing shows three terms plus its terms page in a web view.
        assertTrue(host.waitFor { host.rows(list).size == 3 && summary.field(R.id.leasingContentWebView).isShown })
        // The leasing text is read from the view model's state, not from the web view.
        assertTrue(summary.viewModel.store.state.value.summary!!.leasingOptions!!.contains("12 mėn. po"))
        // Tapping the 12-month term sets term 12 on the order's leasing payment method.
        host.tapRow(list) { (it as LeasingPaymentOption).months == 12 }
        assertTrue(host.waitFor { (summary.viewModel.checkoutItem.get().order?.orderPaymentMethod as? LeasingOrderPaymentMethodItem)?.option?.term == 12 })
    }

    @Test
    fun warrantyServicesAskTheAgreementTheirTermsOpenAndTheBirthDatePickedGoesToTheShop() {
        val summary = host.openPaymentSummary("Atsiskaitymas atsiimant")
        // Service 4 is ordered on the checkout from outside the screen, and the summary follows
        // the checkout.
        runBlocking { host.graph.checkoutInteractor().enableOptionalServiceInCheckout(4) }
        val birthdate = summary.field(R.id.birthdateEditText) as EditText
        // The agreement group is shown, along with the birth date filled in from the profile.
        assertTrue(host.waitFor { summary.field(R.id.dateAgreementGroup).isShown && birthdate.text.toString() == "1985-06-15" })
        // Continue stays disabled until the agreement is ticked.
        assertTrue(!summary.binding.continueBtn.isEnabled)

        // The label's text must hold exactly one clickable span, since single() throws otherwise;
        // clicking the span opens the insurance terms.
        val terms = summary.field(R.id.insuranceCheckBoxLabelTextView) as TextView
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
        assertTrue(host.waitFor { host.shown is WebViewBottomSheet })
        // The sheet's web view is loaded with the insurance page.
        assertTrue((host.shown as WebViewBottomSheet).binding.contentWebView.url.orEmpty().endsWith("pages/insurance"))
        (host.shown as WebViewBottomSheet).dismiss()
        // Dismissing the sheet returns to the summary.
        assertTrue(host.waitFor { host.shown === summary })

        val now = SystemClock.uptimeMillis()
        // A lone ACTION_UP at the field's corner is enough to open the birth date sheet.
        birthdate.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertTrue(host.waitFor { host.shown is ProfileBirthdateBottomSheet })
        val sheet = host.shown as ProfileBirthdateBottomSheet
        // DatePicker months start at zero, so updateDate(1990, 4, 1) picks the first of May and
        // the field reads 1990-05-01.
        sheet.binding.datePickerView.updateDate(1990, 4, 1)
        sheet.binding.selectBtn.performClick()
        assertTrue(host.waitFor { host.shown === summary && birthdate.text.toString() == "1990-05-01" })
        // The picked date reaches the member's profile on the server, as the account helper's read
        // shows.
        assertTrue(host.waitFor { account().contains("\"birth_date\":\"1990-05-01\"") })

        summary.field(R.id.agreementConfirmationCheckBox).performClick()
        // Runs the main looper until idle so the tick's state lands before continue is clicked.
        ShadowLooper.idleMainLooper()
        summary.binding.continueBtn.performClick()
        // With the agreement ticked and a birth date set, the summary goes on to the review.
        assertTrue(host.waitFor { host.shown is CheckoutReviewFragment })
    }

    @Test
    fun aLinesWarrantyAsksTheAgreementWhileAssemblyDoesNotAndThePlacedOrderCountsBoth() {
        val summary = host.openPaymentSummary("Atsiskaitymas atsiimant")
        runBlocking { host.graph.checkoutInteractor().enableOptionalServiceInCheckout(2) }
        // Waits until the checkout holds service 2 as ordered.
        assertTrue(host.waitFor { summary.viewModel.checkoutItem.get().optionalServices.any { it.id == 2L && it.isOrdered } })
        // Service 2 alone needs no agreement: continue is enabled and the group stays hidden.
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled } && !summary.field(R.id.dateAgreementGroup).isShown)

        // the drill with its extended warranty, as its product page puts it in the cart; the checkout read again
        runBlocking { host.graph.cartInteractor().addProductToCart(1001, 1, listOf(4L)); host.graph.checkoutInteractor().enableOptionalServiceInCheckout(3) }
        // The added warranty requires the agreement again, which disables continue.
        assertTrue(host.waitFor { summary.field(R.id.dateAgreementGroup).isShown && !summary.binding.continueBtn.isEnabled })

        // Agreed and paid: the grinder and the drill (59.90, 89.99), its warranty (14.99), the assembly and the
        // packaging's removal (19.99, 2.99) and the parcel terminal (2.49) stand in the placed order and its row in the orders.
        summary.field(R.id.agreementConfirmationCheckBox).performClick()
        // Ticking the agreement enables continue.
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        summary.binding.continueBtn.performClick()
        assertTrue(host.waitFor { host.shown is CheckoutReviewFragment })
        val review = host.shown as CheckoutReviewFragment
        // 59.90 + 89.99 + 14.99 + 19.99 + 2.99 + 2.49 = 190.35, the total on the review's last
        // row.
        assertTrue(host.waitFor { (host.rows(review.binding.recyclerView).lastOrNull() as? PayRow)?.total == "190.35" })
        // host.pay places the order from the review.
        host.pay(review)
        assertTrue(host.waitFor { host.shown is CheckoutSuccessFragment })
        val success = host.shown as CheckoutSuccessFragment
        // compareTo ignores scale, so 190.350 would match as well; equals would not.
        assertTrue(host.waitFor { host.rows(success.binding.fragmentCheckoutSuccessRv).filterIsInstance<PriceSummaryItem>().singleOrNull()?.total?.compareTo(BigDecimal("190.35")) == 0 })
        // Selecting the account tab shows the Compose screen that holds the order history entry.
        host.activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigationAccountSettings
        compose.waitForText("Order history")
        // The entry is scrolled into view before the click, since it may lie below the visible
        // part of the screen.
        compose.onNodeWithText("Order history").performScrollTo().performClick()
        // Reads the first order row's amount, which is null until the list is shown.
        val amount = { host.activity.findViewById<ViewGroup>(R.id.ordersRv)?.getChildAt(0)?.findViewById<TextView>(R.id.orderAmountTv)?.text?.toString() }
        // The first row of the order list shows the placed total with the euro sign.
        assertTrue(host.waitFor { amount() == "190.35 €" })
    }

    @Test
    fun aMinorIsRefusedTheWarrantyServices() {
        com.raldarel.android.core.signIn(host.graph, host.server)
        // A birth date 17 years back is saved through the account call, so the member is under 18
        // whatever the test's date.
        account(mapOf("first_name" to "Jonas", "last_name" to "Jonaitis", "profile[birth_date]" to java.time.LocalDate.now().minusYears(17).toString()))
        val summary = host.openPaymentSummary("Atsiskaitymas atsiimant")
        runBlocking { host.graph.checkoutInteractor().enableOptionalServiceInCheckout(4) }
        // Waits for the birth date field to be filled from the profile.
        assertTrue(host.waitFor { summary.field(R.id.dateAgreementGroup).isShown && (summary.field(R.id.birthdateEditText) as EditText).text.isNotEmpty() })
        summary.field(R.id.agreementConfirmationCheckBox).performClick()
        // The agreement enables continue; the age refusal comes only after the press.
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        summary.binding.continueBtn.performClick()
        val message = host.activity.getString(R.string.additional_services_only_for_adults)
        // The refusal is a retry dialog among the summary's child fragments, found by its tag and
        // carrying the adults-only message.
        assertTrue(host.waitFor { summary.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG)?.arguments?.getString("message") == message })
        // The summary stays shown, and the review does not open.
        assertTrue(host.shown === summary)
    }

    @Test
    fun aCancelledPaymentSaysSoAndLandsOnTheCart() {
        // Opens the review for the bank method and places the order, which starts the payment
        // page.
        host.pay(host.openReview("Swedbank"))
        assertTrue(host.waitFor { host.shown is CheckoutPaymentWebViewFragment })
        val page = host.shown as CheckoutPaymentWebViewFragment
        (page.viewModel as AuthConsentViewModel).onCloseButtonClicked()
        // Closing the page through its view model leads to the cart, which then says the payment
        // was cancelled.
        assertTrue(host.waitFor { host.shown is CartFragment })
        assertTrue(host.waitFor { shownText("The payment was cancelled") })
    }

    /**
     * True when any view in the window contains the text; findViewsWithText matches
     * case-insensitively.
     */
    private fun shownText(text: String) =
        ArrayList<View>().also { host.activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
}
