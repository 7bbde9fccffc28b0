/*
 * Robolectric tests that reach the delivery step through the host, either at the delivery options
 * or further on at the payment methods. They move with the back dispatcher, the toolbar's step
 * areas and taps on delivery rows. Results are read from the fragment being shown and from the
 * delivery view model's checkout item, whose id and order fields reflect what the shop returned.
 * Two tests sign in first so that the courier row works with the member's saved addresses.
 */
package com.raldarel.android.checkout.delivery

import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.core.ui.address.saveOnasAddress
import android.view.View
import com.raldarel.android.checkout.cart.ui.CartFragment
import com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragment
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.address.ContactDetailsFragment
import com.raldarel.android.senukai.R
import deliveryitems.DeliveryOptionItem
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's buy button starts the shop's checkout and shows its delivery methods; back returns to the cart; the toolbar's steps lead on; a member's courier takes the member's address. */
@RunWith(RobolectricTestRunner::class)
class DeliveryFragmentTest {

    /**
     * A new host for each test, closed again in tearDown.
     */
    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theBuyButtonLeadsToTheShopsDeliveryMethodsAndBackToTheCart() {
        val delivery = host.openDelivery()
        val rows = host.rows(delivery.binding.deliveryOptionsView)
        // Exactly three methods are expected, in this order.
        assertEquals(listOf("Kurjeris", "Atsiimti parduotuvėje", "Paštomatas"), rows.map { (it as DeliveryOptionItem).title })
        // A non-null id shows that opening the delivery step started a checkout at the shop.
        assertTrue(delivery.viewModel.checkoutItem.get().id != null)

        // Back goes through the activity's dispatcher, the same path a system back press takes.
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown is CartFragment })
    }

    @Test
    fun theToolbarsStepsLeadOnAsFarAsTheCheckoutHasCome() {
        // The test starts at payment methods so the toolbar's steps up to payment have been
        // reached. The two back presses then return to the delivery options.
        host.openPaymentMethods()
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown is DeliverySummaryFragment })
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown is DeliveryFragment })
        val delivery = host.shown as DeliveryFragment
        // No payment method yet: the review is not reached.
        delivery.requireView().findViewById<View>(R.id.reviewClickArea).performClick()
        // The condition never holds, so this call only lets the wait pass before the check that
        // the tap did not navigate.
        host.waitFor { false }
        // This compares identity, not type: the very same delivery fragment must still be shown.
        assertTrue(host.shown === delivery)
        // The payment step has been reached, so its area does lead on.
        delivery.requireView().findViewById<View>(R.id.paymentClickArea).performClick()
        assertTrue(host.waitFor { host.shown is PaymentMethodFragment })
    }

    @Test
    fun aMembersCourierIsSetWithTheMembersAddressAndLeadsToTheSummary() {
        signIn(host.graph, host.server)
        val delivery = host.openDelivery()
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as DeliveryOptionItem).title == "Kurjeris" }
        assertTrue(host.waitFor { host.shown is DeliverySummaryFragment })
        // The order takes the member's saved address id 1.
        assertEquals(1L, delivery.viewModel.checkoutItem.get().order?.shippingAddressId)
    }

    @Test
    fun aMemberWithoutACourierAddressGetsTheContactFormWhoseAddressSetsTheCourier() {
        signIn(host.graph, host.server)
        // Address 1 is deleted before the step opens. first() waits for the flow's first value, so
        // the deletion is over by then.
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.Default) { host.graph.userAddressInteractor().deleteShippingAddress(1).first() }
        val delivery = host.openDelivery()
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as DeliveryOptionItem).title == "Kurjeris" }
        assertTrue(host.waitFor { host.shown is ContactDetailsFragment })
        val form = host.shown as ContactDetailsFragment
        // The form is filled only after its view exists and its progress bar is hidden.
        assertTrue(host.waitFor { form.view != null && !form.binding.contactDetailsPb.isShown })
        form.binding.saveOnasAddress()
        assertTrue(host.waitFor { host.shown is DeliverySummaryFragment })
        // Only a non-null id is checked for the address saved from the form.
        assertTrue(delivery.viewModel.checkoutItem.get().order?.shippingAddressId != null)
    }
}
