package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Follows [directions] when the current destination has that action, else does nothing (a second tap). */
fun NavController.safeNavigate(directions: NavDirections, options: NavOptions?) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions, options)
}
