package redirect

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import progress.ProgressStepState

/** The payment method page's way to the checkout step [step] (written by hand: no Safe Args for Maven). */
object RedirectDirections {
    fun toDirections(step: ProgressStepState): NavDirections = ActionOnlyNavDirections(step.actionId)
}
