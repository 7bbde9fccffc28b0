package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** A checkout step reached by the action [actionId] (written by hand: no Safe Args for Maven). */
object CheckoutDirections {
    fun create(actionId: Int): NavDirections = ActionOnlyNavDirections(actionId)
}
