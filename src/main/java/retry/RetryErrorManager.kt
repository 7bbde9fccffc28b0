package retry

import androidx.fragment.app.Fragment
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A screen's failures and the retries chosen for them: [handleError] shows a failure in the retry
 * dialog, and each retry that the dialog hands back comes once on [errors] (the sheets read it as
 * [events]), which the bases collect into their onRetryAction while their view is started.
 */
class RetryErrorManager(private val host: Fragment) {

    private val retries = MutableSharedFlow<Event<RetryRequestType>>(extraBufferCapacity = 8)

    val errors: SharedFlow<Event<RetryRequestType>> = retries.asSharedFlow()

    val events: SharedFlow<Event<RetryRequestType>> get() = errors

    /** Shows the failure, with a retry of [retryRequestType] when there is one. */
    fun handleError(error: Throwable, retryRequestType: RetryRequestType?) = if (retryRequestType == null) {
        RetryDialogFragment.showError(host, error.message)
    } else {
        RetryDialogFragment.showRetry(host, error.message, retryRequestType)
    }

    /** Hands on a retry that the user chose; the host listens in onCreate (RetryDialogFragment.listen). */
    fun retry(type: RetryRequestType) {
        retries.tryEmit(Event(type))
    }
}
