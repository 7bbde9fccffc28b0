package extensions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** Hands the result to the fragments that listen under [requestKey] on this activity's fragment manager. */
fun FragmentActivity.sendFragmentResult(result: Bundle, requestKey: String) {
    supportFragmentManager.setFragmentResult(requestKey, result)
}
