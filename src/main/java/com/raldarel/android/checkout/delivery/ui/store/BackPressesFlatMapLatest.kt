/*
 * Builds the action flow for one back press. It emits BackPressStarted first, then restores the
 * previous delivery method through the interactor and emits BackPressSucceeded. Any throwable from
 * these steps is logged and becomes BackPressFailed.
 */
package com.raldarel.android.checkout.delivery.ui.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal fun StoreSearchViewModel.backPressesFlatMapLatest(): Flow<StoreSearchAction> {
    // flowOf(Unit) yields exactly one value, so the reset runs once for each collection of the
    // returned flow.
    val backPressCalls = flowOf(Unit).onEach {
        checkoutInteractor.callBackPressesInteractor()
    }
    return flow<StoreSearchAction> {
        backPressCalls.collect(BackPressesMapper(this))
    }.onStart {
        emitBackPressed()
    }.catch { e ->
        handleBackPressesError(this@backPressesFlatMapLatest, e)
    }
}
