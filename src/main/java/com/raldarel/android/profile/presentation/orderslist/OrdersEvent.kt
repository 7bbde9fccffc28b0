package com.raldarel.android.profile.presentation.orderslist

import java.io.IOException

/** What the orders list hands the screen once. */
sealed class OrdersEvent {
    data class OpenOrder(val data: OrderNavData) : OrdersEvent()
    data class OpenError(val message: String?) : OrdersEvent()
    data class OpenNoConnection(val message: String?) : OrdersEvent()

    data class OrderNavData(val id: Long)

    companion object {
        /** A failure as the screen shows it: no connection offers a retry, others the server's error. */
        fun of(error: Throwable): OrdersEvent =
            if (error is IOException) OpenNoConnection(error.message) else OpenError(error.message)
    }
}

/** What changes the orders list. */
sealed class OrdersAction {
    data class Loading(val items: List<Any>) : OrdersAction()
    data class Failed(val items: List<Any>, val error: Throwable) : OrdersAction()
    data class Loaded(val orders: List<Any>) : OrdersAction()
    data class Message(val message: OrdersEvent) : OrdersAction()
    data object Refresh : OrdersAction()
}
