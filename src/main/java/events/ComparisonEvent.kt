package events

/** What a compared product's removal or favourite tap reports. */
sealed class ComparisonEvent {
    data object Loading : ComparisonEvent()
    data class Failed(val error: Throwable) : ComparisonEvent()
    data object Refreshed : ComparisonEvent()
    data object FavoriteChanged : ComparisonEvent()
}
