package shippingaddress

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The shipping address sheet's result (posted on the activity's fragment manager), for [fragment] while it is started. */
object ShippingAddressListener {
    fun observe(fragment: Fragment, handler: (Bundle) -> Unit) =
        fragment.requireActivity().supportFragmentManager
            .setFragmentResultListener("requestKeyShippingAddressResult", fragment) { _, result -> handler(result) }
}
