package callbacks

import android.os.Bundle
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment

/** A contact address saved on the contact details screen: the summary reads the checkout again. */
class AddressCallback(private val case: Int, private val fragment: DeliverySummaryFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, result: Bundle) = fragment.viewModel.onShippingAddressChange(result)
}
