package paymentdirections

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/** A checkout step reached by the action [actionId] (written by hand: no Safe Args for Maven). */
object PaymentMethodDirections {
    fun create(actionId: Int): NavDirections = ActionOnlyNavDirections(actionId)
}
