package summaryscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryUiMessage
import events.ConsumableEvent
import com.raldarel.android.senukai.R
import model.DeliveryMethodViewData

/**
 * What the delivery summary shows: the chosen method with its content ([deliveryMethod]), whether
 * continue waits ([isBlocked]), a one-shot message, and the steps under way (a delivery method
 * change, a checkout update, the continue, the summary's load, an optional service), any of which
 * shows the loading bar. StateReducer folds each DeliverySummaryAction into it.
 */
data class DeliverySummaryFragmentState(
    val saved: Boolean = false,
    val isUpdatingCheckout: Boolean = false,
    val openChangeDelivery: Boolean = false,
    val deliveryMethod: DeliveryMethodViewData? = null,
    val isRefreshing: Boolean = false,
    val isBlocked: Boolean = true,
    val resetCartRequired: Boolean = false,
    val message: ConsumableEvent<DeliverySummaryUiMessage?>? = null,
) {
    fun isLoading() = saved || isUpdatingCheckout || openChangeDelivery || isRefreshing || resetCartRequired
}

/** To the shipping address sheet, for the address [params] names (written by hand: no Safe Args for Maven). */
class AddressDirections(private val params: ShippingAddressParams) : NavDirections {
    override val actionId: Int = R.id.toShippingAddress
    override val arguments: Bundle get() = Bundle().apply { putParcelable("params", params) }
}
