package directions

import androidx.navigation.NavDirections
import directions.DeliveryFragmentDirections

/** The shop's server error page (see DeliveryFragmentDirections). */
object ServerErrorDirections {
    fun toServerError(message: String?): NavDirections = DeliveryFragmentDirections.toServerError(message)
}
