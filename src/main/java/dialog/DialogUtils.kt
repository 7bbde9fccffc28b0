package dialog

import androidx.fragment.app.Fragment
import retry.RetryDialogFragment

/** The app's message dialogs, as screens call them. */
object DialogUtils {

    fun showError(host: Fragment, message: String?) = RetryDialogFragment.showError(host, message)
}
