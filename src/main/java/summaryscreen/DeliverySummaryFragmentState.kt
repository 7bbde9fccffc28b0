package summaryscreen

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryUiMessage
import com.raldarel.android.core.utils.Event
import com.raldarel.android.senukai.R
import model.DeliveryMethodViewData

/** What the delivery summary shows: the chosen method with its content, the loading bar, whether continue waits, a one-shot message. */
data class DeliverySummaryFragmentState(
    val deliveryMethod: DeliveryMethodViewData? = null,
    val isBlocked: Boolean = true,
    val loading: Boolean = true,
    val message: Event<DeliverySummaryUiMessage>? = null,
) {
    fun isLoading() = loading
}

/** To the shipping address sheet, for the address [params] names (written by hand: no Safe Args for Maven). */
class AddressDirections(private val params: ShippingAddressParams) : NavDirections {
    override val actionId: Int = R.id.toShippingAddress
    override val arguments: Bundle get() = Bundle().apply { putParcelable("params", params) }
}
