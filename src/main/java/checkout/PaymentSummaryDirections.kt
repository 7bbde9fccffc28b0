package checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.ui.shared.WebViewBottomSheetData
import com.raldarel.android.senukai.R

// The payment summary's navigation with arguments (written by hand: no Safe Args for Maven).

/** The action [args] with the arguments [extras]. */
class ArgsDirections(private val args: Int, private val extras: Bundle?) : NavDirections {
    override val actionId: Int = args
    override val arguments: Bundle get() = extras ?: Bundle()
}

/** To the address sheet, for the billing address [params] names. */
class PaymentAddressDirections(private val params: ShippingAddressParams) : NavDirections {
    override val actionId: Int = R.id.toPaymentAddress
    override val arguments: Bundle get() = Bundle().apply { putParcelable("params", params) }
}

/** To the web page sheet with [data]. */
class WebViewDirections(private val data: WebViewBottomSheetData) : NavDirections {
    override val actionId: Int = R.id.toWebViewSheet
    override val arguments: Bundle get() = bottomsheet.WebViewArgs(data).toBundle()
}
