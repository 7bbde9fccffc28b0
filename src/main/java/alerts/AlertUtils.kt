package alerts

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import alert.SenukaiSnackbar
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R

/** Shows an alert bar over the screen's activity, so it stays when the screen closes. */
object AlertUtils {

    fun showAlert(fragment: Fragment, message: String, type: SenukaiAlertType) {
        val parent = fragment.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        SenukaiSnackbar.make(parent, SenukaiSnackbar.Params().apply {
            text = message
            alertType = type
            hasIcon = true
        })
    }

    fun show(fragment: Fragment, message: String, type: SenukaiAlertType) = showAlert(fragment, message, type)

    fun showError(fragment: Fragment, message: String) = showAlert(fragment, message, SenukaiAlertType.FAILURE)

    /** The success alert with [message], or the generic "saved" text without one. */
    fun showMessage(fragment: Fragment, message: String?) =
        showAlert(fragment, message ?: fragment.getString(R.string.generic_saved), SenukaiAlertType.SUCCESS)
}

fun Fragment.showAlert(message: String, type: SenukaiAlertType) = AlertUtils.showAlert(this, message, type)
