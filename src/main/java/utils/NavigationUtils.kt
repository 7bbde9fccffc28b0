package utils

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import extensions.dpToPx

/** Density-independent pixels to pixels. */
val Int.dp: Int get() = dpToPx()

/** Follows [directions] only from the destination that holds its action, so a double tap opens one screen. */
fun NavController.navigateOnce(directions: NavDirections, navOptions: NavOptions?) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions, navOptions)
}
