package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.FlowCollector

/**
 * ShowError also clears isLoading in the reducer, so the loading state ends.
 */
internal suspend fun ShippingAddressViewModel.handleItemsError(
    collector: FlowCollector<ShippingAddressState>,
    error: Throwable
) {
    errorLogger.log(error)
    collector.emit(ShippingAddressState.ShowError(error))
}
