package navigation

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries destinations that come from outside the screens (deep links) to the main view model,
 * which turns each into navigation.
 */
@Singleton
class AppNavigator @Inject constructor() {

    val dispatcher = Dispatcher()

    class Dispatcher {
        private val destinations = MutableSharedFlow<DestinationEvent>(extraBufferCapacity = 8)

        val events: SharedFlow<DestinationEvent> = destinations

        fun dispatch(event: DestinationEvent) {
            destinations.tryEmit(event)
        }
    }
}
