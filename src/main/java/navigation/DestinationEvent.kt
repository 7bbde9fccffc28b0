package navigation

/**
 * A deep link's destination handed to the app navigator; clearStack drops the back stack first.
 */
data class DestinationEvent(
    val destination: DeepLinkDestination,
    val clearStack: Boolean,
)
