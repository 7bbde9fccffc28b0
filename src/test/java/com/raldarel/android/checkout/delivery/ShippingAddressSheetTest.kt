/*
 * Drives the checkout's shipping address bottom sheet through CheckoutTestHost, which is signed in
 * with a second contact added before each test. Each test opens the sheet in one of three ways:
 * from the delivery summary, through the courier delivery option, or by direct navigation. It then
 * waits until the sheet's list holds both contacts and taps a row or the sheet's button. It checks
 * where control goes next: back to the summary with the picked name, a fragment result, or the
 * contact form when the picked contact lacks the courier's fields. The host is closed after each
 * test.
 */
package com.raldarel.android.checkout.delivery

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressAction
import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressBottomSheet
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.ui.address.ContactDetailsFragment
import com.raldarel.android.core.ui.address.saveOnasAddress
import com.raldarel.android.core.signIn
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profileitems.ProfileInfoItem
import remote.AddressRequest

/** The shipping address sheet lists the member's addresses and hands the picked one back; an incomplete one opens in the contact form. */
@RunWith(RobolectricTestRunner::class)
class ShippingAddressSheetTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own host.
     */
    private val host = CheckoutTestHost()
    /**
     * Set in setUp to the id the address call returns; the tests find the second contact's row by
     * it.
     */
    private var contactId = 0L

    @Before
    fun setUp() {
        // Sign-in comes first because the address call below runs as the signed-in member.
        signIn(host.graph, host.server)
        // A second contact: a pick-up person, without the street, post code and city a courier needs.
        contactId = runBlocking {
            // runBlocking waits for the flow's first emission, so the contact exists before any
            // test opens the sheet.
            host.graph.userAddressInteractor()
                .insertOrUpdateShippingAddress(null, AddressRequest("pickup", "Ona", "Onaitė", "+37060000002")).first().id
        }
    }

    @After
    fun tearDown() = host.close()

    private fun sheet(): ShippingAddressBottomSheet {
        // Polls until the shown fragment is the sheet and its list holds two rows, the member's
        // own address and the added contact, so callers can tap either row at once; the assert
        // fails if the wait runs out.
        assertTrue(host.waitFor { (host.shown as? ShippingAddressBottomSheet)?.let { host.rows(it.binding.bottomSheetShippingAddressRv).size == 2 } == true })
        return host.shown as ShippingAddressBottomSheet
    }

    @Test
    fun thePickedContactGoesBackToTheSummary() {
        val summary = host.openSummary()
        // Re-read on each poll, since the label is filled only after the summary loads.
        val name = { summary.requireView().findViewById<TextView>(R.id.userInfoLabel).text.toString() }
        // Before any pick, the summary shows the signed-in member's own name.
        assertTrue(host.waitFor { name() == "Jonas Jonaitis" })
        // Tapping the delivery info opens the sheet.
        summary.requireView().findViewById<View>(R.id.deliveryInfoContainer).performClick()
        val sheet = sheet()
        assertEquals("Who picks up the goods", sheet.binding.bottomSheetShippingAddressTvTitle.text.toString())
        val rows = host.rows(sheet.binding.bottomSheetShippingAddressRv).map { it as ProfileInfoItem }
        // When the sheet opens, only the member's own address is marked selected.
        assertEquals(listOf("Jonas Jonaitis"), rows.filter { it.isSelected }.map { it.label })

        // Tapping the added contact closes the sheet, and the summary then shows that contact's
        // name.
        host.tapRow(sheet.binding.bottomSheetShippingAddressRv) { (it as ProfileInfoItem).id == contactId }
        assertTrue(host.waitFor { host.shown === summary && name() == "Ona Onaitė" })
    }

    @Test
    fun anAddressWithoutThePlaceACourierNeedsIsRefusedToTheContactForm() {
        val summary = host.openSummary()
        var result: Long? = null
        // Listens on the activity's fragment manager for the sheet's result and stores the long
        // under "resultKey"; Bundle.getLong would give 0 if the key were absent.
        host.activity.supportFragmentManager.setFragmentResultListener("requestKeyShippingAddressResult", host.activity) { _, bundle ->
            result = bundle.getLong("resultKey")
        }
        // Goes straight to the sheet with courier params, without the summary's click.
        host.navController.navigate(R.id.shippingAddressBottomSheet, bundleOf("params" to ShippingAddressParams(1, AddressType.COURIER)))
        var sheet = sheet()
        // The rows come in this order: the member's address with id 1, then the contact added in
        // setUp.
        assertEquals(listOf(1L, contactId), host.rows(sheet.binding.bottomSheetShippingAddressRv).map { (it as ProfileInfoItem).id })
        host.tapRow(sheet.binding.bottomSheetShippingAddressRv) { (it as ProfileInfoItem).id == contactId }
        // A contact without street, post code and city opens the form instead of being returned.
        assertTrue(host.waitFor { host.shown is com.raldarel.android.core.ui.address.ContactDetailsFragment })
        // The refused contact sent no result, so the listener never ran.
        assertNull(result)

        // Back leaves the form, and the wait requires the summary to be resumed before navigating
        // again.
        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown === summary && summary.isResumed })
        // The sheet is opened afresh and looked up again, because the earlier instance was
        // replaced.
        host.navController.navigate(R.id.shippingAddressBottomSheet, bundleOf("params" to ShippingAddressParams(1, AddressType.COURIER)))
        sheet = sheet()
        host.tapRow(sheet.binding.bottomSheetShippingAddressRv) { (it as ProfileInfoItem).id == 1L }
        // Picking the complete address sends 1 as the result and closes the sheet.
        val picked = host.waitFor { result == 1L && host.shown !is ShippingAddressBottomSheet }
        // The failure message carries the result, the shown fragment and the sheet's state, to
        // diagnose a wait that ran out.
        assertTrue("result $result, shown ${host.shown}, sheet ${sheet.viewModel.uiState.state.value}", picked)
    }

    @Test
    fun aPickUpContactTappedInTheCourierSheetIsCompletedInTheFormAndSetOnTheCheckout() {
        val delivery = host.openDelivery()
        // Choosing the courier option leads on to the delivery summary.
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as deliveryitems.DeliveryOptionItem).title == "Kurjeris" }
        // Waits until the summary's state exists and has stopped loading before its card is
        // clicked.
        assertTrue(host.waitFor { (host.shown as? DeliverySummaryFragment)?.viewModel?.state?.value?.isLoading() == false })
        val summary = host.shown as DeliverySummaryFragment
        summary.binding.deliveryMethodView.binding.deliveryInfoCard.performClick()
        // sheet() waits for both rows before the contact's row is tapped.
        host.tapRow(sheet().binding.bottomSheetShippingAddressRv) { (it as ProfileInfoItem).id == contactId }
        // The form counts as ready once its view exists and its progress bar is hidden.
        assertTrue(host.waitFor { (host.shown as? ContactDetailsFragment)?.let { it.view != null && !it.binding.contactDetailsPb.isShown } == true })
        val form = host.shown as ContactDetailsFragment
        // The street field is shown because the pick-up contact has no street.
        assertTrue(form.binding.streetEt.isShown)
        // saveOnasAddress runs on the form's binding to fill and save the contact.
        form.binding.saveOnasAddress()
        // Once the contact is saved, control returns to the same summary and the checkout's
        // shipping address is the completed contact.
        assertTrue(host.waitFor { host.shown === summary && delivery.viewModel.checkoutItem.get().order?.shippingAddressId == contactId })
        // The delivery label then shows the street saved through the form.
        assertTrue(host.waitFor { summary.requireView().findViewById<TextView>(R.id.deliveryVariantLabel).text.contains("Savanorių pr. 1") })
    }

    @Test
    fun newAddressOpensTheContactForm() {
        host.openSummary()
        host.navController.navigate(R.id.shippingAddressBottomSheet, bundleOf("params" to ShippingAddressParams(1, AddressType.COURIER)))
        // The sheet's button opens the contact form for a new address.
        sheet().binding.bottomSheetShippingAddressBtn.performClick()
        assertTrue(host.waitFor { host.shown is com.raldarel.android.core.ui.address.ContactDetailsFragment })
    }
}
