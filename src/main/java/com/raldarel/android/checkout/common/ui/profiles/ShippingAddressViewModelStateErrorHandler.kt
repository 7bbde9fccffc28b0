package com.raldarel.android.checkout.common.ui.profiles

import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressAction
import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs the error, then emits it as a one-off action. Unlike ShowError, this leaves isLoading
 * unchanged.
 */
internal suspend fun ShippingAddressViewModel.handleStateError(
    collector: FlowCollector<ShippingAddressState>,
    error: Throwable
) {
    errorLogger.log(error)
    collector.emit(ShippingAddressState.ShowAction(ShippingAddressAction.ErrorMessage(error)))
}
