/*
 * Folds each orders action into a new state copy, deciding the loading flag, the order list and
 * the one-shot event.
 */
package com.raldarel.android.profile.presentation.orderslist

import events.ConsumableEvent
import ordersstate.OrdersState

class OrdersViewModelStateReducer(private val viewModel: OrdersViewModel) {

    /**
     * Loading and Message leave the orders untouched; Failed clears loading and wraps the error
     * event in a ConsumableEvent, so it is delivered once.
     */
    operator fun invoke(state: OrdersState, action: OrdersAction): OrdersState =
        when (action) {
            is OrdersAction.Loading ->
                state.copy(loading = true)

            is OrdersAction.Failed ->
                state.copy(loading = false, event = ConsumableEvent(OrdersEvent.of(action.error)))

            is OrdersAction.Loaded ->
                state.copy(
                    loading = false,
                    orders = action.orders
                )

            is OrdersAction.Message ->
                state.copy(event = ConsumableEvent(action.message))

            // Refresh returns the same state object unchanged.
            OrdersAction.Refresh ->
                state
        }
}
