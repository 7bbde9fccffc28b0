package dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Shows [message]'s text in a plain dialog over the screen's activity. */
fun Fragment.showMessageDialog(message: Throwable) {
    AlertDialog.Builder(requireActivity()).setMessage(message.message).setPositiveButton(android.R.string.ok, null).show()
}
