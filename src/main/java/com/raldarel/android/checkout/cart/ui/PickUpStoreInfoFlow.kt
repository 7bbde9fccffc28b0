/*
 * Reads the current delivery address and emits one holder with the selected store's id and name
 * plus the favorite stores, or emits nothing when the address is missing.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import deliverystate.DeliveryState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PickUpStoreInfoHolder>.emitPickUpStoreInfo(
    viewModel: CartViewModel
) {
    // The cast throws if the state value is not a DeliveryState, and a null address ends the flow
    // without emitting.
    val address = (viewModel.deliveryStateHolder.state.value as DeliveryState)
        .address ?: return
    val selectedStore = address.store
    val favoriteStores = viewModel.favoriteStoresRepository.getFavoriteStores()
        .filter { favoriteStoresPerBrand -> favoriteStoresPerBrand.value.isNotEmpty() }
    emit(PickUpStoreInfoHolder(selectedStore.id, selectedStore.name, favoriteStores))
}
