/*
 * Tests the payment method step: the list the delivery summary leads to, the method sheet opened
 * from the payment summary, the steps toolbar, and the billing address with its legal-entity
 * choice. Each test opens its screen through the test host and taps rows or click areas. It then
 * polls until the shown fragment, a label or the checkout item matches.
 */
package com.raldarel.android.checkout.payment

import android.view.View
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment
import com.raldarel.android.checkout.payment.ui.method.PaymentMethodBottomSheet
import com.raldarel.android.checkout.review.ui.CheckoutReviewFragment
import com.raldarel.android.senukai.R
import paymentoptions.PaymentMethodOption
import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressBottomSheet
import profileitems.ProfileInfoItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.AddressRequest

/** The payment method, its sheet on the payment summary, and the summary on to the review. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theDeliverySummaryLeadsToTheShopsPaymentMethodsAndAChosenOneIsSetOnTheCheckout() {
        val methods = host.openPaymentMethods()
        val list = methods.binding.fragmentPaymentMethodPaymentSelectionView
        // Three methods are offered.
        assertTrue(host.waitFor { host.rows(list).size == 3 })
        // The methods are listed in this order.
        assertEquals(
            listOf("Mokėjimo kortelė", "Swedbank", "Atsiskaitymas atsiimant"),
            host.rows(list).map { (it as PaymentMethodOption).method.name },
        )
        // Tapping a method sets it on the checkout's order, matched by name.
        host.tapRow(list) { (it as PaymentMethodOption).method.name == "Swedbank" }
        assertTrue(host.waitFor { methods.viewModel.checkoutItem.get().order?.paymentMethod?.name == "Swedbank" })
    }

    @Test
    fun thePaymentStepsToolbarLeadsToTheDeliveryStepButNotYetToTheReview() {
        val methods = host.openPaymentMethods()
        // The review step's area is clicked while no method is set.
        methods.requireView().findViewById<View>(R.id.reviewClickArea).performClick()
        // A wait that never succeeds only lets the app run until the host's wait ends; its result
        // is ignored.
        host.waitFor { false }
        // The methods screen is still shown, so the review step did not open.
        assertTrue(host.shown === methods)
        methods.requireView().findViewById<View>(R.id.deliveryClickArea).performClick()
        // The delivery step opens even without a method.
        assertTrue(host.waitFor { host.shown is DeliveryFragment })
    }

    @Test
    fun theSheetChangesThePaymentMethodOfTheSummary() {
        val summary = host.openPaymentSummary("Swedbank")
        assertTrue(host.waitFor { summary.binding.paymentNameLabel.text.toString() == "Swedbank" })
        // The payment info container opens the method sheet.
        summary.binding.paymentInfoContainer.performClick()
        assertTrue(host.waitFor { host.shown is PaymentMethodBottomSheet })
        val sheet = host.shown as PaymentMethodBottomSheet
        val list = sheet.binding.bottomSheetPaymentMethodPaymentSelectionView
        // The sheet lists the same three methods.
        assertTrue(host.waitFor { host.rows(list).size == 3 })
        host.tapRow(list) { (it as PaymentMethodOption).method.name == "Mokėjimo kortelė" }
        // Tapping a method closes the sheet, and the summary then shows the new name.
        assertTrue(host.waitFor { host.shown === summary })
        assertTrue(host.waitFor { summary.binding.paymentNameLabel.text.toString() == "Mokėjimo kortelė" })
    }

    @Test
    fun theSummarysToolbarStepsLeadToTheReviewOnceAMethodIsSet() {
        val summary = host.openPaymentSummary("Swedbank")
        assertTrue(host.waitFor { summary.binding.paymentNameLabel.text.toString() == "Swedbank" })
        // With a method set, the review step opens.
        summary.requireView().findViewById<View>(R.id.reviewClickArea).performClick()
        assertTrue(host.waitFor { host.shown is CheckoutReviewFragment })
    }

    @Test
    fun theSummaryShowsWhoPaysAndGoesOnToTheReview() {
        val summary = host.openPaymentSummary("Atsiskaitymas atsiimant")
        // The message holds the summary's store state, to diagnose a wait that ran out.
        assertTrue(
            "billing address not shown: ${summary.viewModel.store.state.value}",
            host.waitFor { summary.binding.paymentAddressNameLabel.text.toString() == "Jonas Jonaitis" },
        )
        // The address is built from street, post code and city, separated by commas.
        assertEquals("Gedimino pr. 1-5, 01103, Vilnius", summary.binding.paymentAddressDescriptionLabel.text.toString())
        summary.binding.continueBtn.performClick()
        val opened = host.waitFor { host.shown is CheckoutReviewFragment }
        // The message names the current destination and the store state if the review did not
        // open.
        assertTrue("review not opened: at ${host.navController.currentDestination}, ${summary.viewModel.store.state.value}", opened)
    }

    @Test
    fun aCompanyPickedForTheLegalEntityIsBilledOnTheCheckout() {
        val summary = host.openPaymentSummary("Atsiskaitymas atsiimant")
        // The company contact is added while the summary is open, and its id is kept to find its
        // row.
        val company = runBlocking {
            host.graph.userAddressInteractor().insertOrUpdateShippingAddress(
                null, AddressRequest("company", "Ona", "Onaitė", "+37060000002", 1, "Konstitucijos pr. 7", "09308", "UAB Pavyzdys", "123456789"),
            ).first().id
        }
        // Before the legal box is ticked, the summary bills the member.
        assertTrue(host.waitFor { summary.binding.paymentAddressNameLabel.text.toString() == "Jonas Jonaitis" })
        // Ticking the legal box opens the address sheet to choose the company.
        summary.binding.paymentLegalCbClickArea.performClick()
        // Re-read on each poll; it is null while no address sheet is shown.
        val list = { (host.shown as? ShippingAddressBottomSheet)?.binding?.bottomSheetShippingAddressRv }
        assertTrue(host.waitFor { list()?.let { host.rows(it).any { row -> (row as ProfileInfoItem).id == company } } == true })
        host.tapRow(list()!!) { (it as ProfileInfoItem).id == company }
        // The choice returns to the summary with the box ticked.
        assertTrue(host.waitFor { host.shown === summary && summary.binding.paymentLegalCb.isChecked })
        // The company's name is placed before its street, post code and city.
        assertEquals("UAB Pavyzdys, Konstitucijos pr. 7, 09308, Vilnius", summary.binding.paymentAddressDescriptionLabel.text.toString())
        // The company's id becomes the order's billing address.
        assertEquals(company, summary.viewModel.checkoutItem.get().order?.billingAddressId)
    }
}
