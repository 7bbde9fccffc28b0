package com.raldarel.android.checkout.delivery

import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.delivery.ui.options.DeliveryFragment
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.senukai.R
import deliveryitems.DeliveryOptionItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** K10: the cart's buy button starts the shop's checkout and shows its delivery methods. */
@RunWith(RobolectricTestRunner::class)
class DeliveryFragmentTest {

    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theBuyButtonLeadsToTheShopsDeliveryMethods() {
        runBlocking { host.graph.cartInteractor().addProductToCart(1002, 1, emptyList()) }
        host.openCart()
        val buy = host.activity.findViewById<android.view.View>(R.id.primaryButton)
        assertTrue(host.waitFor { buy.isShown })
        buy.performClick()

        assertTrue(host.waitFor { host.shown is DeliveryFragment })
        val delivery = host.shown as DeliveryFragment
        val rows = { (delivery.binding.deliveryOptionsView.adapter as DelegateAdapter).items }
        assertTrue(host.waitFor { rows().size == 3 })
        assertEquals(listOf("Kurjeris", "Atsiimti parduotuvėje", "Paštomatas"), rows().map { (it as DeliveryOptionItem).title })
        assertTrue(delivery.viewModel.checkoutItem.get().id != null)
    }
}
