package checkoutstore

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One value kept in memory for the screens that share it (the loaded stores, the checkout).
 */
class CheckoutStore<T>(initial: T) {

    private val state = MutableStateFlow(initial)

    val flow: StateFlow<T> = state.asStateFlow()

    fun get(): T = state.value

    fun set(value: T) {
        state.value = value
    }

    val value: T get() = state.value

    /** Keeps the checkout that [event] carries. */
    @Suppress("UNCHECKED_CAST")
    fun send(event: events.CheckoutEvent) = set(event.item as T)
}
