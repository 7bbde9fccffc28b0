package dialog

import androidx.fragment.app.Fragment
import retry.RetryDialogFragment

/** Shows the error's message in the app's error dialog, with no title. */
fun Fragment.showError(message: String?) = RetryDialogFragment.showError(this, message, null)
