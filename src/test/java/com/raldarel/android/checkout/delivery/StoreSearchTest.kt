/*
 * Covers the collect-in-store path. Choosing that delivery option opens the store search, whose
 * rows are read, filtered through its search field, and left by the close button back to the
 * delivery step. A second test builds the search view model by hand with a chosen user store. This
 * lets it read the model's state and push a store click into it directly, and it cancels that
 * model's scope when done.
 */
package com.raldarel.android.checkout.delivery

import android.widget.EditText
import androidx.lifecycle.viewModelScope
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment
import com.raldarel.android.checkout.delivery.ui.store.ApiService
import com.raldarel.android.checkout.delivery.ui.store.StoreSearchFragment
import com.raldarel.android.checkout.delivery.ui.store.StoreSearchViewModel
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.senukai.R
import userstore.SelectedStore
import deliveryitems.DeliveryOptionItem
import checkoutstore.CheckoutStore
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storelist.StoreRow

/** Collecting in store leads to the store search; a store found by its name is set on the checkout. */
@RunWith(RobolectricTestRunner::class)
class StoreSearchTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theStoresAreSearchedIgnoringAccentsAndBackReturnsToTheDelivery() {
        val delivery = host.openDelivery()
        // Tapping the collect-in-store option opens the store search.
        host.tapRow(delivery.binding.deliveryOptionsView) { (it as DeliveryOptionItem).title == "Atsiimti parduotuvėje" }
        assertTrue(host.waitFor { host.shown is StoreSearchFragment })
        val search = host.shown as StoreSearchFragment
        // Keeps only StoreRow rows and reads their first line, skipping other row types;
        // recomputed on each poll.
        val stores = { host.rows(search.binding.storesRv).mapNotNull { (it as? StoreRow)?.line1 } }
        // With no query, all three stores are listed in name order.
        assertTrue(host.waitFor { stores() == listOf("Senukai Ozas", "Senukai Savanorių", "Senukai Taikos") })

        // The query has no accent yet matches the one store whose name has it, and the other
        // stores drop out.
        search.binding.fragmentStoreSearchSsw.findViewById<EditText>(R.id.text)!!.setText("savanoriu")
        assertTrue(host.waitFor { stores() == listOf("Senukai Savanorių") })

        // Closing the search returns to the delivery step without undoing the chosen option type.
        search.binding.closeBtn.performClick()
        assertTrue(host.waitFor { host.shown is DeliveryFragment })
        assertEquals(CheckoutDeliveryOptionType.COLLECT_IN_STORE, delivery.viewModel.checkoutItem.get().order?.shippingMethod?.deliveryOptionType)
    }

    @Test
    fun aStoreTappedIsSetOnTheCheckoutAndTheStoresGoNearestToTheUsersStoreFirst() {
        val delivery = host.openDelivery()
        val checkout = delivery.viewModel.checkoutItem
        // Built outside any fragment with the user's store set to id 3, so no lifecycle clears
        // this view model.
        val viewModel = StoreSearchViewModel(host.graph.checkoutInteractor(), checkout, CheckoutStore(SelectedStore(3)), host.graph.storeRepository())
        try {
            val stores = { viewModel.uiState.state.value.items.filterIsInstance<StoreRow>() }
            // With a user store set, the list order differs from the name order.
            assertTrue(host.waitFor { stores().map { it.line1 } == listOf("Senukai Taikos", "Senukai Savanorių", "Senukai Ozas") })
            // The second row is clicked; tryEmit's result is not checked.
            viewModel.storeClicks.tryEmit(stores()[1])
            // The test waits for the state's one-shot event to equal ApiService.ErrorMessage
            // before reading the checkout.
            assertTrue(host.waitFor { viewModel.uiState.state.value.event?.consume() == ApiService.ErrorMessage })
            // The tapped store becomes the order's pick-up point.
            assertEquals("Senukai Savanorių", checkout.get().order?.pickupPoint?.name)
        } finally {
            // Cancelling in finally stops the model's coroutines even when an assertion fails.
            viewModel.viewModelScope.cancel()
        }
    }
}
