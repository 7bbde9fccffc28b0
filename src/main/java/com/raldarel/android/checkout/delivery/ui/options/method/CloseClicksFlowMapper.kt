/*
 * Turns every close click into a Dismiss event action, discarding the click's Unit value.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun closeClicksFlow(closeClicks: Flow<Unit>): Flow<DeliveryMethodAction> {
    return closeClicks.map { DeliveryMethodAction.Event(DeliveryMethodEvent.Dismiss) }
}
