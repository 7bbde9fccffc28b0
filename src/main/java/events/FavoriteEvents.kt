package events

import com.raldarel.android.core.ui.wishlist.FavoriteChangeNotifier
import com.raldarel.android.core.ui.wishlist.WishlistFavoriteLoadingChange
import events.ConsumableEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** What a favourite tap asks of the screens: a sign-in, an error shown, or the choice of lists. */
sealed class FavoriteEvent {
    data object LoginRequired : FavoriteEvent()
    data class Failed(val throwable: Throwable) : FavoriteEvent()
    data class Changed(val addToFavorites: Boolean, val productId: Long) : FavoriteEvent()
}

@Singleton
class FavoriteEvents @Inject constructor() {

    private val events = MutableSharedFlow<FavoriteEvent>(extraBufferCapacity = 8)

    val flow: SharedFlow<FavoriteEvent> = events.asSharedFlow()

    suspend fun emit(event: FavoriteEvent) = events.emit(event)
}

/** The favourite toggle's loading steps, handed on to the screens that show the lists. */
@Singleton
class LoadingChanges @Inject constructor(private val notifier: FavoriteChangeNotifier) {

    fun emit(change: WishlistFavoriteLoadingChange) = notifier.changes.post(ConsumableEvent(change))
}
