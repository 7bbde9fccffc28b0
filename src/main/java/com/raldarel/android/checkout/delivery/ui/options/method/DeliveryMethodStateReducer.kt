/*
 * Folds each action into a new copy of the state: Items replaces the item list, while Failure and
 * Event set a fresh ConsumableEvent.
 */
package com.raldarel.android.checkout.delivery.ui.options.method

import events.ConsumableEvent
import com.raldarel.android.checkout.delivery.ui.options.method.DeliveryMethodState

fun reduceDeliveryMethodState(
    state: DeliveryMethodState,
    action: DeliveryMethodAction
): DeliveryMethodState {
    return when (action) {
        is DeliveryMethodAction.Failure -> {
            // A Failure becomes a ShowError event and leaves the current items untouched.
            state.copy(
                event = ConsumableEvent(DeliveryMethodEvent.ShowError(action.error))
            )
        }

        is DeliveryMethodAction.Items -> {
            state.copy(items = action.items)
        }

        is DeliveryMethodAction.Event -> {
            state.copy(event = ConsumableEvent(action.event))
        }
    }
}
