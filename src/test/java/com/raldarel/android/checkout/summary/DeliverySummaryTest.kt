package com.raldarel.android.checkout.summary

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlinx.coroutines.flow.first
import summarymodel.CourierTimeItem

/** The delivery summary shows the chosen method, its point and who takes the goods, or the courier's times and services. */
@RunWith(RobolectricTestRunner::class)
class DeliverySummaryTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aMembersParcelTerminalIsSummedUpWithTheMembersContact() {
        signIn(host.graph, host.server)
        val summary = host.openSummary()
        val text = { id: Int -> summary.requireView().findViewById<TextView>(id).text.toString() }
        assertTrue(host.waitFor { text(R.id.userInfoLabel) == "Jonas Jonaitis" })
        assertEquals("Paštomatas", text(R.id.deliveryInfoTitle))
        assertTrue(text(R.id.deliveryVariantLabel).startsWith("Paštomatas "))
        // The method's delivery period and the point's provider logo, as the shop serves them.
        assertEquals("1-2 d. d.", text(R.id.deliveryInfoLabel))
        assertTrue(summary.viewModel.state.value.deliveryMethod!!.iconUrl!!.endsWith("/images/provider-omniva.png"))
        assertEquals("+37060000001", text(R.id.userPhoneLabel))
        assertFalse(summary.binding.guestEmailTil.isShown)
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        // The toolbar's payment step: the parcel terminal's point is set, so the payment is reached.
        summary.requireView().findViewById<View>(R.id.paymentClickArea).performClick()
        assertTrue(host.waitFor { host.shown is com.raldarel.android.checkout.payment.ui.method.PaymentMethodFragment })
    }

    @Test
    fun aMembersCourierListsTheShopsTimesAndServicesAndWaitsForATime() {
        signIn(host.graph, host.server)
        val delivery = host.openDelivery()
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as deliveryitems.DeliveryOptionItem).title == "Kurjeris" }
        assertTrue(host.waitFor { host.shown is DeliverySummaryFragment })
        val summary = host.shown as DeliverySummaryFragment
        val times = summary.requireView().findViewById<RecyclerView>(R.id.courierRv)
        assertTrue(host.waitFor { host.rows(times).size == 3 })
        assertEquals(3, host.rows(summary.requireView().findViewById(R.id.optionServiceRv)).size)
        assertEquals("Vilnius, Gedimino pr. 1-5, 01103", summary.requireView().findViewById<TextView>(R.id.deliveryVariantLabel).text.toString())
        // The summary's own reading of the checkout ends before the tap: landing after it, it would put the checkout back without the time.
        assertTrue(host.waitFor { !summary.viewModel.state.value.isLoading() })
        assertFalse(summary.binding.continueBtn.isEnabled)
        host.tapRow(times) { (it as CourierTimeItem).interval == "12:00-17:00" }
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        assertEquals(listOf(2L), host.rows(times).map { it as CourierTimeItem }.filter { it.isSelected }.map { it.id })
        // The chosen time and a ticked service are drawn ticked, the others not.
        assertTrue(host.waitFor { host.ticked(times) { (it as CourierTimeItem).id == 2L } })
        assertFalse(host.ticked(times) { (it as CourierTimeItem).id == 1L })
        val services = summary.requireView().findViewById<RecyclerView>(R.id.optionServiceRv)
        host.tapRow(services) { it === host.rows(services).first() }
        assertTrue(host.waitFor { host.ticked(services) { it === host.rows(services).first() } })
        assertFalse(host.ticked(services) { it === host.rows(services).last() })
    }

    @Test
    fun aGuestsEmptyContactIsRefusedAtItsFields() {
        val summary = host.openSummary()
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        assertTrue(summary.binding.guestEmailTil.isShown)
        summary.binding.continueBtn.performClick()
        val error = { id: Int -> summary.requireView().findViewById<TextInputLayout>(id).error?.toString() }
        assertTrue(host.waitFor { error(R.id.nameLayout) == "Required" })
        assertEquals("Required", error(R.id.surnameLayout))
        assertEquals("Required", summary.binding.guestEmailTil.error?.toString())
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.shippingAddressForm).visibility)
        assertTrue(host.shown === summary)
    }

    @Test
    fun aGuestsMalformedEmailGetsTheShopsMessageAndStays() {
        val summary = host.openSummary()
        assertTrue(host.waitFor { summary.binding.continueBtn.isEnabled })
        val form = summary.requireView().findViewById<com.raldarel.android.core.views.form.ShippingAddressForm>(R.id.shippingAddressForm)
        form.findViewById<android.widget.EditText>(R.id.nameEditText).setText("Ona")
        form.findViewById<android.widget.EditText>(R.id.surnameEditText).setText("Onaitė")
        form.findViewById<com.raldarel.android.core.views.PrefixTextInputLayout>(R.id.phoneInput).editText.setText("60000009")
        summary.binding.guestEmailEt.setText("ona@")
        summary.binding.continueBtn.performClick()
        assertTrue(host.waitFor { summary.binding.guestEmailTil.error != null })
        assertEquals("Neteisingas el. pašto adresas", summary.binding.guestEmailTil.error.toString())
        assertEquals("ona@", summary.binding.guestEmailEt.text.toString())
        assertTrue(host.shown === summary)
    }

    @Test
    fun aMethodPickedInTheSheetLeadsOnToItsPoint() {
        host.openSummary()
        // The delivery method sheet hands the store back, as DeliveryMethodBottomSheet does.
        host.activity.supportFragmentManager.setFragmentResult(
            "requestKeyDeliveryMethodResult",
            androidx.core.os.bundleOf("resultKey" to com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType.COLLECT_IN_STORE.ordinal),
        )
        assertTrue(host.waitFor { host.shown is com.raldarel.android.checkout.delivery.ui.store.StoreSearchFragment })
    }

    @Test
    fun aCourierPickedWithoutAnAddressOpensTheContactForm() {
        signIn(host.graph, host.server)
        kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.Default) { host.graph.userAddressInteractor().deleteShippingAddress(1).first() }
        host.openSummary()
        host.activity.supportFragmentManager.setFragmentResult(
            "requestKeyDeliveryMethodResult",
            androidx.core.os.bundleOf("resultKey" to com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType.COURIER.ordinal),
        )
        assertTrue(host.waitFor { host.shown is com.raldarel.android.core.ui.address.ContactDetailsFragment })
    }
}
