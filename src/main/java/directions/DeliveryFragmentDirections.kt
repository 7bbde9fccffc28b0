package directions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.raldarel.android.senukai.R
import progress.ProgressStepState

/** The delivery screen's navigation with arguments (written by hand: no Safe Args for Maven). */
object DeliveryFragmentDirections {
    fun toServerError(message: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.toServerError
        override val arguments: Bundle = Bundle().apply { putString("message", message) }
    }

    /** To the checkout step [step] (the toolbar's progress). */
    fun toServerError(step: ProgressStepState): NavDirections = ActionOnlyNavDirections(step.actionId)
}
