/*
 * Emits the Loading change, which the reducer maps to inProgress true.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ShippingAddressChange>.emitLoading() {
    emit(ShippingAddressChange.Loading)
}
