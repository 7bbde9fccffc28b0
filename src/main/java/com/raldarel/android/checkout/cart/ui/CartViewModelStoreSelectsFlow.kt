/*
 * Builds the store-selection state stream: each new store id cancels the previous load, emits
 * Loading first, then what TransformedFlow emits, and turns errors into Failure.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.auth.ui.login.TransformedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart

internal fun CartViewModel.storeSelectsFlow(storeIds: Flow<Long>): Flow<ApiService> = storeIds.flatMapLatest { storeId ->
    TransformedFlow(loadStoreSelection(storeId = storeId), 3)
        .onStart { emitLoading() }
        .catch { cause -> handleStoreSelectError(this@catch, cause) }
}
