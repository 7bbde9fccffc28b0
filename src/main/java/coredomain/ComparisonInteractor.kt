/*
 * Declares the compared-products contract: a flow of the current list, suspending add and remove
 * calls, and a limit-exceeded signal that is set through notifyLimitExceeded and read as
 * consumable events from limitExceededEvents.
 */
package coredomain

import events.ConsumableEvent
import comparisonproducts.ComparisonProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The products the user compares, kept in the user's settings.
 */
interface ComparisonInteractor {
    val comparisonProducts: Flow<List<ComparisonProduct>>

    suspend fun removeProduct(productId: Long)

    fun notifyLimitExceeded(limitExceeded: Boolean)

    suspend fun addProduct(product: ComparisonProduct)

    /**
     * Hands out a mutable flow, so a caller can both collect these events and emit them.
     */
    fun limitExceededEvents(): MutableSharedFlow<ConsumableEvent<Boolean>>
}
