package servererrors

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.data.network.error.ServerError

/** The shop's first message about [context] (a form field), if it names one. */
fun FromServerErrors.getFirstErrorMessage(context: String): String? =
    errors.filterIsInstance<ServerError>().firstOrNull { it.context == context }?.message
