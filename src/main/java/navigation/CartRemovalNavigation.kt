package navigation

/** How the remove-item sheet closes: the line is gone, or nothing changed. */
sealed class CartRemovalNavigation {
    object Removed : CartRemovalNavigation()
    object Dismiss : CartRemovalNavigation()
}
