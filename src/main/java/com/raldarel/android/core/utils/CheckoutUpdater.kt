/*
 * Refreshes checkout items at most once per 10-minute idle window, and only while checkout is
 * flagged active. observeCheckoutUpdateFlow turns each update request into a restartable timer
 * that sets isTimeoutElapsed. observeCheckoutUpdaterFlow waits until both flags are true,
 * refreshes if needed, then sends a new request and clears the flag. Both flows must be collected,
 * the timer flow first, because requests have no replay. Progress and failures go out through
 * loadingEvents and errorEvents.
 */
package com.raldarel.android.core.utils

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.domain.session.UserSession
import cartholder.CartHolder
import checkoutstore.CheckoutStore
import interactor.CheckoutInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.util.concurrent.TimeUnit

class CheckoutUpdater(
    private val defaultDispatcher: CoroutineDispatcher,
    private val checkoutRepo: CheckoutInteractor,
    private val updaterState: CartHolder,
    private val userSession: UserSession,
    private val checkoutItemStore: CheckoutStore<CheckoutItem>
) {
    /**
     * A refresh needs this and an elapsed timeout together; turning it true after the timeout has
     * elapsed starts a refresh at once.
     */
    val isCheckoutActive = MutableStateFlow(false)

    /** Whether the updater runs: the app is in front (isCheckoutActive under its callers' name). */
    val state: MutableStateFlow<Boolean> get() = isCheckoutActive
    private val isTimeoutElapsed = MutableStateFlow(false)

    /**
     * With no replay, requests sent while the timer flow isn't collected are lost; DROP_OLDEST
     * with one slot lets tryEmit succeed while it is.
     */
    private val updateRequests = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val errorEvents = MutableSharedFlow<Throwable>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val loadingEvents = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    companion object {
        // 10 minutes, i.e. 600,000 ms.
        private val updateTimeoutMillis = TimeUnit.MINUTES.toMillis(10)
    }

    // Each update request restarts the timer; once it runs out, a refresh becomes due.
    fun observeCheckoutUpdateFlow(): Flow<Unit> = updateRequests
        .mapLatest {
            delay(updateTimeoutMillis)
            isTimeoutElapsed.value = true
        }
        .catch { errorEvents.tryEmit(it) }
        .flowOn(defaultDispatcher)

    fun observeCheckoutUpdaterFlow(): Flow<Unit> = combine(
        isCheckoutActive,
        isTimeoutElapsed
    ) { isActive, isElapsed ->
        isActive to isElapsed
    }
        .onStart { updateRequests.tryEmit(Unit) }
        .filter { it.first && it.second }
        .flatMapLatest {
            // These are read once for each passing pair; flatMapLatest cancels a refresh still
            // running when a new pair passes.
            val cart = updaterState.value
            val role = userSession.awaitSession().role
            val order = checkoutItemStore.value

            flow {
                // Regular users, and carts with no items or no order, skip the refresh but still
                // emit, so the timer is re-armed downstream.
                if (role == UserRole.REGULAR) {
                    emit(Unit)
                    return@flow
                }

                if (cart.items.isEmpty() || order.order == null) {
                    emit(Unit)
                    return@flow
                }

                checkoutRepo.refreshItems()
                emit(Unit)
            }
            .onStart { loadingEvents.tryEmit(true) }
            .onCompletion { loadingEvents.tryEmit(false) }
            .catch {
                // This catch ends the inner flow without emitting, so onEach won't run; the timer
                // is re-armed here instead, keeping the outer flow alive.
                updateRequests.tryEmit(Unit)
                isTimeoutElapsed.value = false
                errorEvents.tryEmit(it)
            }
        }
        .onEach {
            // Restarts the 10-minute delay and clears the flag, so the filter blocks until it runs
            // out again.
            updateRequests.tryEmit(Unit)
            isTimeoutElapsed.value = false
        }
        .catch { errorEvents.tryEmit(it) }
        .flowOn(defaultDispatcher)
}
