package summary

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.core.ui.navigation.models.PaymentSummaryNavData
import com.raldarel.android.senukai.R

/** To the payment summary, for the order [data] names (none: the checkout's own). */
class PaymentSummaryDirections(private val data: PaymentSummaryNavData) : NavDirections {
    override val actionId: Int = R.id.toPaymentSummary
    override val arguments: Bundle get() = Bundle().apply { putParcelable("data", data) }
}
