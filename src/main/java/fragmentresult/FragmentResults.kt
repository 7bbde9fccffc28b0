package fragmentresult

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands the results set under [requestKey] on this fragment's fragment manager to [listener], while the fragment is started. */
fun Fragment.setResultListener(listener: (Bundle) -> Unit, requestKey: String) {
    parentFragmentManager.setFragmentResultListener(requestKey, this) { _, result -> listener(result) }
}
