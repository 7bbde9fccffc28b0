package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * The coroutine dispatchers the view models run on.
 */
open class DispatcherProvider @Inject constructor() {
    open val main: CoroutineDispatcher get() = Dispatchers.Main
    open val io: CoroutineDispatcher get() = Dispatchers.IO
    open val default: CoroutineDispatcher get() = Dispatchers.Default
}
