package callbacks

import android.os.Bundle
import androidx.core.os.bundleOf
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import com.raldarel.android.core.ui.address.model.ContactDetailsParams

/** A contact address saved on the contact details screen (its ContactDetailsParams): the summary sets it on the checkout. */
class AddressCallback(private val case: Int, private val fragment: DeliverySummaryFragment) : (String, Bundle) -> Unit {
    @Suppress("DEPRECATION")
    override fun invoke(key: String, result: Bundle) =
        fragment.viewModel.onShippingAddressChange(bundleOf("resultKey" to result.getParcelable<ContactDetailsParams>("resultKey")?.addressId))
}
