package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The address sheet's choice (posted on the activity's fragment manager), for [this] while it is started. */
fun Fragment.observeBillingAddress(handler: (Bundle) -> Unit) =
    requireActivity().supportFragmentManager
        .setFragmentResultListener("requestKeyShippingAddressResult", this) { _, result -> handler(result) }
