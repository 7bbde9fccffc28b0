/*
 * Keeps the comparison list inside user settings and exposes it as a flow in which a null list
 * reads as empty and an unchanged list is not emitted again. Adding checks the current settings
 * snapshot against a limit of three products, and when the list is full it emits a limit-exceeded
 * event instead of updating. Events go through a shared flow, and comparisonEvents and events are
 * the same object.
 */
package com.raldarel.android.core.domain.interactors

import com.raldarel.android.core.domain.usersettings.UserSettings
import coredomain.ComparisonInteractor
import coredomain.ProductIdAction
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import events.ConsumableEvent

class ComparisonInteractorImpl(
    private val userSettings: UserSettings,
): ComparisonInteractor {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never suspends or fails, and a slow
     * collector sees only the newest event. Because replay is zero, an event emitted while nobody
     * collects is not kept.
     */
    private val comparisonEvents: MutableSharedFlow<ConsumableEvent<Boolean>> =
        MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val events: MutableSharedFlow<ConsumableEvent<Boolean>> = comparisonEvents

    /**
     * Example: a null list maps to emptyList(), and two settings updates that leave the same list
     * produce a single emission.
     */
    override val comparisonProducts: Flow<List<ComparisonProduct>> = userSettings.observe()
        .map { it.comparisonProducts ?: emptyList() }
        .distinctUntilChanged()

    override suspend fun removeProduct(productId: Long) {
        userSettings.update(ProductIdAction(productId))
    }

    override fun notifyLimitExceeded(limitExceeded: Boolean) {
        comparisonEvents.tryEmit(ConsumableEvent(limitExceeded))
    }

    override suspend fun addProduct(product: ComparisonProduct) {
        val currentProducts = userSettings.value.comparisonProducts ?: emptyList()
        // Three or more products already compared: report the limit
        if (currentProducts.size >= 3) {
            notifyLimitExceeded(true)
            return
        }

        userSettings.update { it.add(product) }
    }

    override fun limitExceededEvents(): MutableSharedFlow<ConsumableEvent<Boolean>> {
        // Returns the mutable flow itself, so callers can emit into it as well as collect.
        return events
    }
}
