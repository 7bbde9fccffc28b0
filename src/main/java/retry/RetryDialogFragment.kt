package retry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.raldarel.android.core.base.fragment.RetryErrorsRepeatBlock
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import com.raldarel.android.senukai.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The dialog that tells of a failure: with a retry button when the screen can try again, else
 * with OK. A retry goes through the dialog's view model ([RetryViewModel.retryEvents], collected
 * while the dialog's view is started) to [onRetryAction], which hands it back to the screen that
 * showed the dialog.
 */
class RetryDialogFragment : AppCompatDialogFragment() {

    /** The retries chosen in the dialog. */
    class RetryViewModel : ViewModel() {
        val retryEvents = MutableSharedFlow<Event<RetryRequestType>>(extraBufferCapacity = 1)
    }

    val viewModel: RetryViewModel by lazy { ViewModelProvider(this)[RetryViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_retry, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val type = args.getString(ARG_TYPE)?.let(RetryRequestType::valueOf)
        view.findViewById<TextView>(R.id.retryTitleTv).apply {
            text = args.getString(ARG_TITLE)
            isVisible = !text.isNullOrEmpty()
        }
        view.findViewById<TextView>(R.id.retryMessageTv).text =
            args.getString(ARG_MESSAGE) ?: getString(R.string.unexpected_error)
        val positive = view.findViewById<TextView>(R.id.retryPositiveBtn)
        view.findViewById<View>(R.id.retryNegativeBtn).apply {
            isVisible = type != null
            setOnClickListener { dismiss() }
        }
        if (type != null) {
            positive.setText(R.string.retry)
            positive.setOnClickListener { viewModel.retryEvents.tryEmit(Event(type)) }
        } else {
            positive.setText(R.string.ok)
            positive.setOnClickListener { dismiss() }
        }
        viewLifecycleOwner.lifecycleScope.launch { RetryErrorsRepeatBlock(this@RetryDialogFragment, Lifecycle.State.STARTED, this@RetryDialogFragment).run() }
    }

    /** Hands the chosen retry back to the screen that showed the dialog, and closes. */
    fun onRetryAction(event: Event<RetryRequestType>) {
        event.contentIfNotHandled?.let { parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(ARG_TYPE to it.name)) }
        dismiss()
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
