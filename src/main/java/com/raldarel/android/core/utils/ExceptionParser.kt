/*
 * Turns a thrown failure into a user-facing message wrapped in ErrorStringResource. parse chooses
 * by exception type. Server errors may carry their own text. Network failures map to connection or
 * no-internet messages. Cancellations give null, so nothing is shown. Anything else falls back to
 * the generic unexpected-error string.
 */
package com.raldarel.android.core.utils

import buildconfig.BuildConfigUtils
import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.exception.SenukaiException
import com.raldarel.android.core.ui.model.ErrorStringResource
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.senukai.R
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.CancellationException

class ExceptionParser(private val buildConfigUtils: BuildConfigUtils) {

  // Maps a failure to the message shown to the user; null for cancellations.
  fun parse(throwable: Throwable): ErrorStringResource? {
    val stringResource: StringResource? = when (throwable) {
      is FromServerErrors -> {
        // Only the first error is read. A context equal to mobile_api, in any letter case, forces
        // the generic message instead of the server's text.
        when (throwable.errors?.firstOrNull()?.context?.lowercase(Locale.ROOT)
          ?.let { if (it == "mobile_api") ErrorContext.MOBILE_API else null }) {
          // Any other context, including none, shows the first error's message, or the generic
          // string when there is no error or no message.
          ErrorContext.MOBILE_API -> StringResId(R.string.unexpected_error)
          else -> throwable.errors?.firstOrNull()?.message?.let(::StringWrapper)
            ?: StringResId(R.string.unexpected_error)
        }
      }
      is SenukaiException -> StringResId(R.string.unexpected_error)
      is UnsupportedOperationException -> StringResId(R.string.unexpected_error)
      is ConnectException -> StringResId(R.string.unable_to_communicate_with_server)
      is SocketTimeoutException -> StringResId(R.string.unable_to_communicate_with_server)
      is SocketException -> StringResId(R.string.unable_to_communicate_with_server)
      is UnknownHostException -> StringResId(R.string.no_internet_connection)
      is CancellationException -> null
      else -> StringResId(R.string.unexpected_error)
    }
    return stringResource?.let(::ErrorStringResource)
  }

  enum class ErrorContext {
    MOBILE_API
  }
}
