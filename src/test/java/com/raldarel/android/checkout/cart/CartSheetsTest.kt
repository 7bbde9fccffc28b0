/*
 * Robolectric tests that each start from one unit of product 1002 in the cart. Each one taps a
 * cart row through the host and then works the bottom sheet that opens, using its buttons and
 * fields. Outcomes are read from the cart store's current state through cartResponse, and a sheet
 * counts as closed once its isAdded turns false. Discount codes and loyalty money are each added
 * and then removed in the same test. The pick-up test goes through two nested sheets and ends on
 * the cart's store label.
 */
package com.raldarel.android.checkout.cart

import android.view.View
import com.raldarel.android.checkout.CheckoutTestHost
import com.raldarel.android.checkout.cart.ui.CartFragment
import com.raldarel.android.checkout.cart.ui.adapters.CartItemRow
import com.raldarel.android.checkout.cart.ui.adapters.DeliveryOptionRow
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountBottomSheet
import com.raldarel.android.checkout.cart.ui.discount.RemoveDiscountCodeBottomSheet
import com.raldarel.android.checkout.cart.ui.loyalty.LoyaltyRedeemBottomSheet
import com.raldarel.android.checkout.cart.ui.pickup.PickUpStoreCityBottomSheet
import com.raldarel.android.checkout.cart.ui.pickup.PickUpStoreListBottomSheet
import com.raldarel.android.checkout.cart.ui.remove.RemoveItemFromCartBottomSheet
import com.raldarel.android.core.signIn
import delegates.AddDiscountCodeRow
import delegates.RedeemLoyaltyDeleteRow
import delegates.RedeemLoyaltyRow
import delegates.RemoveDiscountCodeRow
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cart's sheets, each opened from its row as a user does. */
@RunWith(RobolectricTestRunner::class)
class CartSheetsTest {

    /**
     * JUnit makes a new instance of the class for each test method, so every test gets a fresh
     * host, closed in tearDown.
     */
    private val host = CheckoutTestHost()

    @After
    fun tearDown() = host.close()

    /**
     * Used by every test here. It puts goods in the cart, opens it, and waits until the adapter
     * has at least one row, so the row taps that follow have something to find.
     */
    private fun cartWithGoods(): CartFragment {
        runBlocking { host.graph.cartInteractor().addProductToCart(1002, 1, emptyList()) }
        val cart = host.openCart() as CartFragment
        assertTrue(host.waitFor { cart.binding.cartRv.adapter!!.itemCount > 0 })
        return cart
    }

    /**
     * Because this is a getter, each read takes the store's current state. The !! fails the test
     * if the store holds none.
     */
    private val cartResponse get() = host.graph.cartStore().state.value!!

    @Test
    fun addsADiscountCodeAfterTheShopRefusedAnUnknownOneAndRemovesIt() {
        val cart = cartWithGoods()
        // AddDiscountCodeRow is matched by equality, while the other rows are matched by type.
        host.tapCartRow(cart) { it == AddDiscountCodeRow }
        val add = host.shown as AddDiscountBottomSheet

        add.binding.discountCodeEditText.setText("NEZINOMAS")
        add.binding.addDiscountCodeBtn.performClick()
        // The refused code comes back as an error on the input layout, and the message contains
        // the typed code.
        assertTrue(host.waitFor { add.binding.discountCodeTextInput.error?.toString() == "Nuolaidos kodas „NEZINOMAS“ negalioja" })
        // After the refusal, the add button is disabled.
        assertFalse(add.binding.addDiscountCodeBtn.isEnabled)

        // The code is typed in lower case but expected back in upper case, and the sheet is
        // expected to close once the shop accepts it.
        add.binding.discountCodeEditText.setText("pavasaris10")
        add.binding.addDiscountCodeBtn.performClick()
        assertTrue(host.waitFor { cartResponse.discountCodes == listOf("PAVASARIS10") && !add.isAdded })
        // BigDecimal equality includes the scale, so the discount must come back as exactly 5.99
        // with two decimals. A value of 5.990 would fail.
        assertEquals(BigDecimal("5.99"), cartResponse.discount)

        // The remove row appears only after the cart list is rebuilt from the new state, so the
        // test waits for it before tapping.
        assertTrue(host.waitFor { (cart.binding.cartRv.adapter as com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter).items.any { it is RemoveDiscountCodeRow } })
        host.tapCartRow(cart) { it is RemoveDiscountCodeRow }
        val remove = host.shown as RemoveDiscountCodeBottomSheet
        // Confirming removes the code. The sheet closes and the store's list of codes ends up
        // empty.
        remove.binding.positiveBtn.performClick()
        assertTrue(host.waitFor { cartResponse.discountCodes.isEmpty() && !remove.isAdded })
    }

    @Test
    fun aMemberPaysPartOfTheCartWithLoyaltyMoneyAndTakesItBack() {
        // Signing in comes first, because the loyalty row is expected for a member.
        signIn(host.graph, host.server)
        val cart = cartWithGoods()
        host.tapCartRow(cart) { it is RedeemLoyaltyRow }
        val sheet = host.shown as LoyaltyRedeemBottomSheet

        // The field opens with 12.35, the same amount that is accepted later, while 20 is refused.
        assertEquals("12.35", sheet.binding.loyaltyRedeemEt.text.toString())
        // More than the card holds is refused at the field; a corrected amount may be used again.
        sheet.binding.loyaltyRedeemEt.setText("20")
        sheet.binding.loyaltyRedeemBtn.performClick()
        assertTrue(host.waitFor { sheet.binding.loyaltyRedeemTil.error != null && !sheet.binding.loyaltyRedeemBtn.isEnabled })
        sheet.binding.loyaltyRedeemEt.setText("12.35")
        // Changing the text alone clears the error and enables the button again, with no click
        // needed.
        assertTrue(host.waitFor { sheet.binding.loyaltyRedeemTil.error == null && sheet.binding.loyaltyRedeemBtn.isEnabled })
        sheet.binding.loyaltyRedeemBtn.performClick()
        // compareTo ignores scale, so both 12.35 and 12.350 pass, unlike the assertEquals checks.
        assertTrue(host.waitFor { cartResponse.loyaltyRedeemed.compareTo(BigDecimal("12.35")) == 0 && !sheet.isAdded })
        // 47.55 = 59.90 − 12.35, which is the single unit's cart total (also checked in
        // CartFragmentTest) minus the redeemed amount.
        assertEquals(BigDecimal("47.55"), cartResponse.totalPrice)

        assertTrue(host.waitFor { (cart.binding.cartRv.adapter as com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter).items.any { it is RedeemLoyaltyDeleteRow } })
        host.tapCartRow(cart) { it is RedeemLoyaltyDeleteRow }
        // signum() == 0 accepts a zero of any scale.
        assertTrue(host.waitFor { cartResponse.loyaltyRedeemed.signum() == 0 })
    }

    @Test
    fun picksAPickUpStoreOfAnotherCity() {
        val cart = cartWithGoods()
        // The delivery option row opens the store list, which may not be shown at once, so the
        // test waits for it.
        host.tapCartRow(cart) { it is DeliveryOptionRow }
        assertTrue(host.waitFor { host.shown is PickUpStoreListBottomSheet })
        val list = host.shown as PickUpStoreListBottomSheet

        list.binding.storeLocationBtn.performClick()
        assertTrue(host.waitFor { host.shown is PickUpStoreCityBottomSheet })
        val cities = host.shown as PickUpStoreCityBottomSheet
        // The query "kaun" must leave exactly one city in the list.
        cities.binding.citySearchView.setText("kaun")
        assertTrue(host.waitFor { cities.binding.citiesRv.adapter!!.itemCount == 1 })
        cities.binding.citiesRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // Picking a city returns to the list sheet, which then shows that city on its location
        // button.
        assertTrue(host.waitFor { list.binding.storeLocationBtn.text.toString() == "Kaunas" })
        val store = { list.binding.storesRv.findViewHolderForAdapterPosition(0)?.itemView }
        // The store rows load after the city changes, so the first row's title is awaited before
        // the click.
        assertTrue(host.waitFor { store()?.findViewById<android.widget.TextView>(com.raldarel.android.senukai.R.id.cartRowTitle)?.text.toString() == "Senukai Savanorių" })
        store()!!.performClick()
        // The chosen store reaches the label of the cart screen underneath.
        assertTrue(host.waitFor { cart.binding.userStoreLabel.text.toString() == "Your store: Senukai Savanorių" })
    }

    @Test
    fun removesALineFromTheCart() {
        val cart = cartWithGoods()
        host.tapCartRow(cart) { it is CartItemRow }
        val sheet = host.shown as RemoveItemFromCartBottomSheet
        // The warning stays hidden for this line.
        assertEquals(View.GONE, sheet.binding.tvWarning.visibility)

        sheet.binding.removeBtn.performClick()
        // Removing the only line empties the store and closes the sheet, and the cart then
        // switches to its empty view.
        assertTrue(host.waitFor { cartResponse.items.isEmpty() && !sheet.isAdded })
        assertTrue(host.waitFor { cart.binding.emptyCartView.root.visibility == View.VISIBLE })
    }
}
