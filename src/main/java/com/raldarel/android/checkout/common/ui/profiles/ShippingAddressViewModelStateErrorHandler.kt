/*
 * Reports an error and emits it as a ShowError action; unlike a ShowError change, this leaves
 * inProgress untouched in the reducer.
 */
package com.raldarel.android.checkout.common.ui.profiles

import com.raldarel.android.checkout.common.ui.profiles.ShippingAddressAction
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ShippingAddressViewModel.handleStateError(
    collector: FlowCollector<ShippingAddressChange>,
    error: Throwable
) {
    errorReporter().report(error)
    collector.emit(ShippingAddressChange.ShowAction(ShippingAddressAction.ShowError(error)))
}
