package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import timber.log.Timber

/**
 * Navigation that ignores a second tap: an action is followed only while the current destination
 * still knows it.
 */
object NavigationHelper {

    fun navigate(navController: NavController, directions: NavDirections, navOptions: NavOptions?) {
        navController.navigateSafe(directions, navOptions)
    }

    fun navigateSafely(navController: NavController, directions: NavDirections, navOptions: NavOptions?) =
        navigate(navController, directions, navOptions)
}

fun NavController.navigateSafe(directions: NavDirections, navOptions: NavOptions?) {
    val action = currentDestination?.getAction(directions.actionId)
    val known = action != null || graph.findNode(directions.actionId) != null
    if (known) {
        navigate(directions.actionId, directions.arguments, navOptions)
    } else {
        Timber.w("navigation to %d ignored from %s", directions.actionId, currentDestination)
    }
}
