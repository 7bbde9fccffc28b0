package util

import com.raldarel.android.core.data.network.error.FromServerErrors
import com.raldarel.android.core.data.network.error.ServerError

/** The shop's message about the form field [field], if it named one. */
fun FromServerErrors.findError(field: String): String? =
    errors.filterIsInstance<ServerError>().firstOrNull { it.context == field }?.message
