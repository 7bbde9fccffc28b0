package payment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.core.ui.navigation.ChangePaymentMethodParams
import com.raldarel.android.senukai.R

// The payment summary's sheets and the order's summary (written by hand: no Safe Args for Maven).

/** To the payment method sheet with [params]: of the unpaid order (none: the checkout's), the chosen method and those to choose from. */
class PaymentMethodsDirections(private val params: ChangePaymentMethodParams) : NavDirections {
    override val actionId: Int = R.id.toPaymentMethodSheet
    override val arguments: Bundle get() = Bundle().apply {
        params.orderId?.let { putLong("orderId", it) }
        putParcelable("params", params)
    }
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
