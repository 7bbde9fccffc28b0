package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The contact details form's saved address (a new billing address), for [fragment] while it is started. */
object NavigationObserver {
    fun observe(fragment: Fragment, handler: (Bundle) -> Unit) =
        fragment.requireActivity().supportFragmentManager
            .setFragmentResultListener("requestKeyContactDetailsResult", fragment) { _, result -> handler(result) }
}
