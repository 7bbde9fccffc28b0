/*
 * Emits the Loading state, which onStart uses before each store load begins.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.checkout.cart.ui.ApiService.Loading
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiService>.emitLoading() {
    emit(value = Loading)
}
