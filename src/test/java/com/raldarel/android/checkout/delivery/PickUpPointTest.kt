/*
 * Robolectric tests of the pick-up point flow, in two kinds. Two tests drive the screens from the
 * delivery options to the point search, its info sheet and the summary. The other two build the
 * view models directly, using the host's interactor and a CheckoutStore over a CheckoutItem with
 * empty lists and no order. The screen tests read list rows through the host and the checkout
 * through the delivery view model. The view model tests wait for the state's one-off event,
 * consume it and check the rest of the state. Nothing owns the directly built view models, so
 * those tests cancel viewModelScope in a finally block.
 */
package com.raldarel.android.checkout.delivery

import android.widget.EditText
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointEvent
import com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointFragment
import com.raldarel.android.checkout.delivery.ui.pickup.PickUpPointViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoBottomSheet
import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoEvent
import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoViewModel
import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointOptionsMapper
import com.raldarel.android.checkout.delivery.ui.pickup.model.PickupPointNavData
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import checkoutstore.CheckoutStore
import java.math.BigDecimal
import kotlinx.coroutines.cancel
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointFilterItem
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointItem
import com.raldarel.android.senukai.R
import deliveryitems.DeliveryOptionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retry.RetryDialogFragment

/** The parcel terminal leads to the pick-up point search; a point's info sheet sets it on the checkout and leads on to the summary. */
@RunWith(RobolectricTestRunner::class)
class PickUpPointTest {

    /**
     * A new host for each test, closed again in tearDown.
     */
    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun aParcelTerminalFoundByCityAndStreetIsConfirmedOnTheCheckout() {
        val delivery = host.openDelivery()
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as DeliveryOptionItem).title == "Paštomatas" }
        assertTrue(host.waitFor { host.shown is PickUpPointFragment })
        val search = host.shown as PickUpPointFragment
        // as? maps any row that is not a point to null, so an extra row of another kind makes the
        // list comparison fail.
        val points = { host.rows(search.binding.pickUpPointRv).map { (it as? PointItem)?.name } }
        // Both points are listed before any filter is applied.
        assertTrue(host.waitFor { points() == listOf("Paštomatas Akropolis", "Paštomatas Mega") })

        // The city filter is matched by equality with a City item for Vilnius, and it leaves one
        // point.
        host.tapRow(search.binding.pickUpPointFilterRv) { (it as PointFilterItem) == PointFilterItem.City("Vilnius", false) }
        assertTrue(host.waitFor { points() == listOf("Paštomatas Akropolis") })
        // All restores the full list before the street search, so the search result does not
        // depend on the city filter.
        host.tapRow(search.binding.pickUpPointFilterRv) { it is PointFilterItem.All }
        search.binding.fragmentPickUpPointSsw.findViewById<EditText>(R.id.text)!!.setText("islandijos")
        assertTrue(host.waitFor { points() == listOf("Paštomatas Mega") })

        // After the search, the only point left is tapped.
        host.tapRow(search.binding.pickUpPointRv) { it is PointItem }
        assertTrue(host.waitFor { host.shown is PickUpPointInfoBottomSheet })
        val info = host.shown as PickUpPointInfoBottomSheet
        assertTrue(host.waitFor { info.binding.bottomSheetPickUpPointInfoTvName.text.toString() == "Paštomatas Mega" })
        assertEquals("Islandijos pl. 32, Kaunas", info.binding.bottomSheetPickUpPointInfoTvAddress.text.toString())
        assertEquals("Delivery price: 2.49", info.binding.bottomSheetPickUpPointInfoTvDeliveryPrice.text.toString())
        assertEquals("24/7", info.binding.bottomSheetPickUpPointInfoTvWorkingHours.text.toString())

        info.binding.bottomSheetPickUpPointInfoBtnConfirm.performClick()
        // The checkout's order now names the confirmed point, and the summary is shown next.
        assertTrue(host.waitFor { delivery.viewModel.checkoutItem.get().order?.pickupPoint?.name == "Paštomatas Mega" })
        assertTrue(host.waitFor { host.shown is DeliverySummaryFragment })
    }

    @Test
    fun aConfirmThatCannotReachTheShopKeepsTheSheetUnderItsRetryDialog() {
        val info = host.openPointInfo()

        // With the server stopped, the confirm's request cannot reach the shop.
        host.server.stop()
        info.binding.bottomSheetPickUpPointInfoBtnConfirm.performClick()
        // The retry dialog lives in the sheet, so the sheet stays open for the retry to fetch the checkout again.
        assertTrue(host.waitFor { info.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null })
        // Ten idle passes 20 ms apart let delayed work on the main looper run, so a late close of
        // the sheet or the dialog would show in the next check.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        // The sheet must still be the one shown, with its retry dialog still attached.
        assertTrue(host.shown === info && info.childFragmentManager.findFragmentByTag(RetryDialogFragment.TAG) != null)
    }

    @Test
    fun aPointTheCheckoutNoLongerOffersGivesAFinalErrorWithoutRetry() {
        // The checkout's lists are empty and its order is null, so point 201, passed below, is not
        // among what it offers.
        val checkout = CheckoutItem(false, emptyList(), emptyList(), emptyList(), emptyList(), null, null, emptyList(), emptyList(), emptyList(), false)
        // Built by hand, with the point's id and price as the "pickupPoint" navigation argument.
        // The event awaited below comes from the view model's own loading, with no fragment
        // involved.
        val viewModel = PickUpPointInfoViewModel(
            SavedStateHandle(mapOf("pickupPoint" to PickupPointNavData(201, BigDecimal("2.49")))),
            host.graph.checkoutInteractor(), CheckoutStore(checkout), PickUpPointOptionsMapper(),
        )
        try {
            assertTrue(host.waitFor { viewModel.state.flow.value.event != null })
            val state = viewModel.state.flow.value
            assertNull(state.info)
            // consume() takes the event out, and the cast fails the test if it is of another type.
            val error = state.event?.consume() as PickUpPointInfoEvent.Error
            // isRetryable false marks the error as final.
            assertFalse(error.isRetryable)
        } finally {
            // viewModelScope is otherwise cancelled only when a ViewModelStore clears the view
            // model, and no store owns this one.
            viewModel.viewModelScope.cancel()
        }
    }

    @Test
    fun withoutACheckoutAtTheShopTheSearchReportsTheShopsError() {
        // The same empty checkout. This host has not started a checkout at the shop.
        val empty = CheckoutItem(false, emptyList(), emptyList(), emptyList(), emptyList(), null, null, emptyList(), emptyList(), emptyList(), false)
        val viewModel = PickUpPointViewModel(host.graph.checkoutInteractor(), CheckoutStore(empty))
        try {
            // The view model's load fails at the shop and sets a ServerError event.
            assertTrue(host.waitFor { viewModel.stateHolder.state.value.event != null })
            val state = viewModel.stateHolder.state.value
            assertTrue(state.event?.consume() is PickUpPointEvent.ServerError)
            // The load has ended, and no points are left in the state.
            assertFalse(state.isLoadingPoints)
            assertEquals(emptyList<Any>(), state.points)
        } finally {
            viewModel.viewModelScope.cancel()
        }
    }
}
