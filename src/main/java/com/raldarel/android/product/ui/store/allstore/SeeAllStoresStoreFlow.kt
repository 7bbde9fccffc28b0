package com.raldarel.android.product.ui.store.allstore

import kotlinx.coroutines.flow.catch
import coredomain.StoreRepository
import viewmodel.SeeAllStoresVariantViewModel

internal class SeeAllStoresStoreFlow(
    private val repository: StoreRepository,
    private val viewModel: SeeAllStoresVariantViewModel
) {

    // Errors from loading the store are handed to the view model instead of ending the flow
    operator fun invoke(storeId: Long) = repository.getStore(storeId).catch {
        // A new handler is built per error. After it runs, the flow completes without emitting a
        // store.
        StoreEventErrorHandler(viewModel)(it)
    }
}
