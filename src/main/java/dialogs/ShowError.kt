package dialogs

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.raldarel.android.senukai.R

/** Shows [message]'s text in a dialog of the activity, so it stays when the sheet that shows it closes. */
fun Fragment.showError(message: Throwable, cancelable: Boolean = true) {
    AlertDialog.Builder(requireActivity())
        .setMessage(message.message)
        .setCancelable(cancelable)
        .setPositiveButton(R.string.ok, null)
        .show()
}
