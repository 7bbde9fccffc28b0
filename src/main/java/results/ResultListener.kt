package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** A fragment result's bundle handed to [handler]. */
class ResultListener(private val case: Int, private val handler: (Bundle) -> Unit) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = handler(result)
}
