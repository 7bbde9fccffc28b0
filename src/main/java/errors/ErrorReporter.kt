package errors

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records errors that the app handles, so they are not lost: each goes to the log.
 */
@Singleton
open class ErrorReporter @Inject constructor() {

    open fun report(error: Throwable) {
        Timber.e(error)
    }

    open fun reportError(error: Throwable) = report(error)

    open fun record(error: Throwable) = report(error)

    open fun logError(error: Throwable) = report(error)

    open fun log(message: String) {
        Timber.i(message)
    }

    open fun log(error: Throwable) {
        Timber.w(error)
    }
}
