package base

import errors.ErrorReporter
import kotlinx.coroutines.flow.StateFlow

/** A view model that keeps its screen's state [S] for the screen to render. */
abstract class BaseViewModel<S> : com.raldarel.android.core.base.viewmodel.BaseViewModel() {

    abstract val state: StateFlow<S>

    val logger: ErrorReporter get() = errorLogger()
}
