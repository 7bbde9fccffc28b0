package dialog

import androidx.fragment.app.Fragment
import com.raldarel.android.core.exception.RetryRequestType
import retry.RetryDialogFragment
import dialogs.showError
import alerts.AlertUtils
import com.raldarel.android.core.views.alerts.SenukaiAlertType

/** The app's message dialogs, as screens call them. */
object DialogUtils {

    fun showError(host: Fragment, message: String?) = RetryDialogFragment.showError(host, message)

    /** An alert bar with [message] over the screen's activity. */
    fun showAlert(fragment: Fragment, message: String, style: SenukaiAlertType) = AlertUtils.showAlert(fragment, message, style)

    /** The message with a retry of [retry], or without one when it is null. */
    fun showError(host: Fragment, message: String?, retry: RetryRequestType?) =
        if (retry == null) showError(host, message) else RetryDialogFragment.showRetry(host, message, retry)

    /** A plain message (the payment method sheet's); [cancelable] and [case] as its callers pass them. */
    fun showMessage(host: Fragment, message: String?, title: String?, cancelable: Boolean, case: Int) =
        RetryDialogFragment.showMessage(host, message, title)

    /** [error]'s message in a dialog of the activity, which stays when the sheet that shows it closes. */
    fun showErrorDialog(host: Fragment, error: Throwable) = host.showError(error)
}
