package coredomain

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel

/** Tells that the user's wishlists were loaded again after a change; the favourite toggle waits for it. */
@Singleton
class ResultChannel @Inject constructor() {

    private val results = Channel<Unit>(Channel.CONFLATED)

    fun send() {
        results.trySend(Unit)
    }

    suspend fun awaitResult() = results.receive()
}
