/*
 * A Robolectric test that opens the delivery method sheet by navigating to it with a method id,
 * and listens for its answer as a fragment result on the activity's fragment manager. The courier
 * option is first selected on the checkout through the interactor. This gives the order a shipping
 * method, whose id the sheet receives and marks. The answer is the picked option type's ordinal,
 * read from the result bundle.
 */
package com.raldarel.android.checkout.delivery

import androidx.core.os.bundleOf
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.options.method.DeliveryMethodBottomSheet
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.senukai.R
import deliveryitems.DeliveryOptionItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delivery method sheet lists the checkout's methods, the current one marked, and hands the picked one back. */
@RunWith(RobolectricTestRunner::class)
class DeliveryMethodSheetTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun thePickedMethodGoesBackToTheSummaryAndTheSheetCloses() {
        val delivery = host.openDelivery()
        // Selecting the courier through the interactor gives the order a shipping method. The !!
        // below fails the test if the order has none.
        runBlocking { host.graph.checkoutInteractor().selectDeliveryOption(CheckoutDeliveryOptionType.COURIER) }
        val methodId = delivery.viewModel.checkoutItem.get().order?.shippingMethod?.id!!
        // Only the result listener writes this, so a non-null value shows that the sheet answered.
        var result: Int? = null
        // The delivery summary listens so, on the activity's fragment manager.
        host.activity.supportFragmentManager.setFragmentResultListener("requestKeyDeliveryMethodResult", host.activity) { _, bundle ->
            result = bundle.getInt("resultKey")
        }
        // The sheet receives the current method's id as its deliveryMethodId argument.
        host.navController.navigate(R.id.deliveryMethodBottomSheet, bundleOf("deliveryMethodId" to methodId))
        assertTrue(host.waitFor { host.shown is DeliveryMethodBottomSheet })
        val sheet = host.shown as DeliveryMethodBottomSheet
        val rows = { host.rows(sheet.binding.bottomSheetDeliveryMethodDov).map { it as DeliveryOptionItem } }
        assertTrue(host.waitFor { rows().size == 3 })
        // isSelected is the items' data. The next two checks look at the drawn tick, which is
        // awaited because it may appear later than the data.
        assertEquals(listOf("Kurjeris"), rows().filter { it.isSelected }.map { it.title })
        assertTrue(host.waitFor { host.ticked(sheet.binding.bottomSheetDeliveryMethodDov) { (it as DeliveryOptionItem).title == "Kurjeris" } })
        assertFalse(host.ticked(sheet.binding.bottomSheetDeliveryMethodDov) { (it as DeliveryOptionItem).title == "Paštomatas" })

        host.tapRow(sheet.binding.bottomSheetDeliveryMethodDov) { (it as DeliveryOptionItem).title == "Paštomatas" }
        // Both the result and the sheet's closing are required.
        assertTrue(host.waitFor { result != null && host.shown !is DeliveryMethodBottomSheet })
        // The bundle carries the option type's ordinal, not a shipping method id.
        assertEquals(CheckoutDeliveryOptionType.PARCEL_TERMINAL.ordinal, result)
    }
}
