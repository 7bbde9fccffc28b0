package navigation

import android.os.Bundle
import androidx.navigation.NavDirections

/** Directions that follow the navigation action (or destination) [actionId], with [arguments]. */
data class NavDirectionsAction(
    override val actionId: Int,
    override val arguments: Bundle = Bundle(),
) : NavDirections
