package extensions

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.raldarel.android.senukai.R

/** Hands the result to the screens that listen under [requestKey] on their parent fragment manager: the main navigation host's. */
fun FragmentActivity.sendFragmentResult(result: Bundle, requestKey: String) {
    supportFragmentManager.findFragmentById(R.id.navHostFragmentId)!!.childFragmentManager.setFragmentResult(requestKey, result)
}
