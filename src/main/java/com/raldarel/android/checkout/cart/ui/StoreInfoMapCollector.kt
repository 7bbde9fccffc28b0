/*
 * Lets a CartState collector receive PickUpStoreInfoHolder values by wrapping each one in a loaded
 * state before passing it downstream.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import kotlinx.coroutines.flow.FlowCollector

class StoreInfoMapCollector(private val downstream: FlowCollector<CartState>) :
    FlowCollector<PickUpStoreInfoHolder> {
    override suspend fun emit(pickUpStoreInfo: PickUpStoreInfoHolder) {
        downstream.emit(CartState.PickUpStoreInfoLoaded(pickUpStoreInfo))
    }
}
