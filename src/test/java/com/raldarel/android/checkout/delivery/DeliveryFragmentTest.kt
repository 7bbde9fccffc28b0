package com.raldarel.android.checkout.delivery

import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.cart.ui.CartFragment
import deliveryitems.DeliveryOptionItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K10: the cart's buy button starts the shop's checkout and shows its delivery methods; back returns to the cart. */
@RunWith(RobolectricTestRunner::class)
class DeliveryFragmentTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theBuyButtonLeadsToTheShopsDeliveryMethodsAndBackToTheCart() {
        val delivery = host.openDelivery()
        val rows = host.rows(delivery.binding.deliveryOptionsView)
        assertEquals(listOf("Kurjeris", "Atsiimti parduotuvėje", "Paštomatas"), rows.map { (it as DeliveryOptionItem).title })
        assertTrue(delivery.viewModel.checkoutItem.get().id != null)

        host.activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(host.waitFor { host.shown is CartFragment })
    }
}
