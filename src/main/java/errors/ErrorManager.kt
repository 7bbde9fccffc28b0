package errors

import com.google.android.material.snackbar.Snackbar
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.utils.Event
import com.raldarel.android.senukai.R
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * App-wide errors that MainActivity shows as error snackbars, each once, with a retry when the
 * error came with an action.
 */
@Singleton
class ErrorManager @Inject constructor() {

    /** What retry runs. */
    class ErrorAction(val signal: (() -> Unit)?)

    /** One error as shown: its text, the snackbar's duration, padding and retry action. */
    class UiError(
        val description: StringResource?,
        val actionText: Int,
        val showBottomPadding: Boolean,
        val action: ErrorAction?,
    )

    private val _errors = MutableSharedFlow<Event<UiError>>(extraBufferCapacity = 8)

    val errors: SharedFlow<Event<UiError>> = _errors

    fun handleError(error: Throwable, retry: (() -> Unit)? = null, showBottomPadding: Boolean = false) {
        val description = error.message?.takeIf { it.isNotBlank() }?.let(::StringWrapper)
            ?: StringResId(R.string.generic_error)
        val duration = if (retry != null) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
        _errors.tryEmit(Event(UiError(description, duration, showBottomPadding, retry?.let(::ErrorAction))))
    }
}
