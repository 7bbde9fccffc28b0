package payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R

// The payment summary's sheets and the order's summary (written by hand: no Safe Args for Maven).

/** To the payment method sheet of the unpaid order [orderId] (none: the checkout's). */
class PaymentMethodsDirections(private val orderId: Long?) : NavDirections {
    override val actionId: Int = R.id.toPaymentMethodSheet
    override val arguments: Bundle get() = Bundle().apply { orderId?.let { putLong("orderId", it) } }
}

/** To the placed order [orderId]'s summary. */
class OrderSummaryDirections(private val orderId: Long) : NavDirections {
    override val actionId: Int = R.id.toCheckoutSuccess
    override val arguments: Bundle get() = Bundle().apply { putLong("orderId", orderId) }
}

/** To the payment summary of the unpaid order [orderId] (none: the checkout's own). */
class PaymentDirections(private val orderId: Long?) : NavDirections {
    override val actionId: Int = R.id.paymentSummaryFragment
    override val arguments: Bundle get() = Bundle().apply { orderId?.let { putLong("orderId", it) } }
}
