/*
 * Reports a failed address load, then emits ShowError, which the reducer uses to clear inProgress.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ShippingAddressViewModel.handleItemsError(
    collector: FlowCollector<ShippingAddressChange>,
    error: Throwable
) {
    errorReporter().report(error)
    collector.emit(ShippingAddressChange.ShowError(error))
}
