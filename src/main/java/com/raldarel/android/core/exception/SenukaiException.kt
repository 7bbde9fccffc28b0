package com.raldarel.android.core.exception

/**
 * An error of the app's own rules, with a message for the log.
 */
class SenukaiException(message: String?, cause: Throwable?) : Exception(message, cause)
