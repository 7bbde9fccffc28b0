package com.raldarel.android.checkout.cart.ui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import com.raldarel.android.checkout.cart.ui.remove.model.navigation.RemoveItemFromCartNavigationParam
import com.raldarel.android.core.ui.model.add.cart.nav.model.ShowVisibilityState
import com.raldarel.android.senukai.R
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import toolbar.ToolbarVisibilityState

/**
 * Gives the bottom bar back to the tabs when another screen opens over the cart, and has the cart
 * show its own bar again when it is back on top.
 */
class CartNavigationListener(private val fragment: CartFragment) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        if (destination.id == R.id.cartFragment) {
            fragment.viewModel.onToolbarRefresh()
        } else {
            fragment.mainViewModel.setVisibilityState(ToolbarVisibilityState.Default(ShowVisibilityState.SHOW_IMMEDIATE))
        }
    }
}

/** The cart's ways to its remove-item and pick-up store sheets (Safe Args form, written by hand). */
data class RemoveItemFromCartAction(val item: RemoveItemFromCartNavigationParam) : NavDirections {
    override val actionId: Int get() = R.id.toRemoveItemFromCart
    override val arguments: Bundle get() = bundleOf("item" to item)
}

data class PickUpStoreAction(val holder: PickUpStoreInfoHolder) : NavDirections {
    override val actionId: Int get() = R.id.toPickUpStoreList
    override val arguments: Bundle get() = bundleOf("holder" to holder)
}
