package orderdetails

import android.net.Uri

/** What the order page asks its screen to do, once. */
sealed class OrderEvent {
    data class OpenUrl(val url: String) : OrderEvent()

    data class ShareFile(val file: Uri) : OrderEvent()

    data class OpenCheckout(val params: OrderCheckoutParams) : OrderEvent()

    data class ShowError(val message: String?) : OrderEvent()
}

/** What the payment of an order starts from. */
data class OrderCheckoutParams(val orderPayment: OrderPayment)

data class OrderPayment(val orderId: Long, val number: String)
