package retry

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.senukai.R

/**
 * The dialog that tells of a failure: with a retry button when the screen can try again, else
 * with OK. A retry goes back to the screen that showed the dialog.
 */
class RetryDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val type = args.getString(ARG_TYPE)?.let(RetryRequestType::valueOf)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage(args.getString(ARG_MESSAGE) ?: getString(R.string.unexpected_error))
        if (type != null) {
            builder.setPositiveButton(R.string.retry) { _, _ ->
                parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(ARG_TYPE to type.name))
            }
            builder.setNegativeButton(R.string.cancel, null)
        } else {
            builder.setPositiveButton(R.string.ok, null)
        }
        return builder.create()
    }

    companion object {
        const val TAG = "RetryDialogFragment"
        private const val REQUEST_KEY = "retry_request"
        private const val ARG_MESSAGE = "message"
        private const val ARG_TITLE = "title"
        private const val ARG_TYPE = "type"

        private fun open(host: Fragment, message: String?, title: String?, type: RetryRequestType?) {
            if (host.childFragmentManager.isStateSaved) return
            RetryDialogFragment().apply {
                arguments = bundleOf(ARG_MESSAGE to message, ARG_TITLE to title, ARG_TYPE to type?.name)
            }.show(host.childFragmentManager, TAG)
        }

        /** Shows the message with a retry that asks the host to reload. */
        fun show(host: Fragment, message: String?) = showRetry(host, message, RetryRequestType.RELOAD)

        fun showRetry(host: Fragment, message: String?, type: RetryRequestType = RetryRequestType.RELOAD) =
            open(host, message, null, type)

        fun showError(host: Fragment, message: String?, title: String? = null) = open(host, message, title, null)

        fun showMessage(host: Fragment, message: String?, title: String? = null) = open(host, message, title, null)

        /** Hands each retry chosen in a dialog that [host] showed to [onRetry]. */
        fun listen(host: Fragment, onRetry: (RetryRequestType) -> Unit) {
            host.childFragmentManager.setFragmentResultListener(REQUEST_KEY, host) { _, result ->
                result.getString(ARG_TYPE)?.let { onRetry(RetryRequestType.valueOf(it)) }
            }
        }
    }
}
