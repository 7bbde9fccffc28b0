package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun CartViewModel.loadStoreSelection(storeId: Long): Flow<Unit> = flow<Unit> {
    // Signals once the store has been loaded
    storeRepository.load(storeId = storeId)
    // Emits only after load returns; if load throws, nothing is emitted.
    emit(value = Unit)
}
