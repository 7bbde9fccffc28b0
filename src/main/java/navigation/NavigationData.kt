/*
 * Holds the variants of one navigation request: switching a bottom-bar tab, following
 * NavDirections, popping the back stack, or leaving the app for a URL.
 */
package navigation

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * One navigation request that MainActivity applies to its nav controller.
 */
sealed class NavigationData {
    data class BottomNav(
        val bottomNavId: Int?,
        val popToRoot: Boolean = false,
        val actionId: Int? = null,
        val args: Bundle? = null,
    ) : NavigationData()

    /**
     * Only directions must be given, and it may be null. The tab and back-stack options default to
     * null or false.
     */
    data class Directions(
        val directions: NavDirections?,
        val bottomNavId: Int? = null,
        val clearInitialDestination: Boolean = false,
        val inclusive: Boolean = false,
    ) : NavigationData()

    data class PopBackStack(
        val destinationId: Int? = null,
        val inclusive: Boolean = false,
    ) : NavigationData()

    data class ExternalUrl(val uri: Uri) : NavigationData()
}
