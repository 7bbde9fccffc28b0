/*
 * Builds the delivery list stream. It loads the checkout, starts an order when a current id
 * exists, and then mirrors every checkout item update as LoadingStarted carrying the first
 * delivery-related error message. UserRoleSelected is emitted first so the reducer shows loading,
 * and any failure is reported and becomes SignUpSucceeded.
 */
package com.raldarel.android.checkout.delivery.ui.options

import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import deliveryitems.buildDeliveryItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import order.OrderStarter

/** The `items` flow: start order when known, then map checkout item to loading state. */
internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.emitItems(viewModel: DeliveryViewModel) {
    // Loads the checkout, then emits once so the following steps run.
    val loadFlow: Flow<Unit> = flow {
        // If initiateCheckout throws, nothing below runs and the catch operator handles the error.
        viewModel.checkoutInteractor.initiateCheckout()
        emit(Unit)
    }
    emitAll(
        loadFlow
            .onEach {
                // With no current id the order is not started, but the checkout item stream is
                // still followed.
                viewModel.itemIds.currentId()?.let { id ->
                    OrderStarter.startOrder(
                        storeId = viewModel.itemIds.storeId,
                        checkoutId = id,
                        id = "pr_YOUR_PROJECT_ID_startorder",
                    )
                }
            }
            .flatMapLatest {
                // Since loadFlow emits only once, this single subscription to the live checkout
                // item flow lasts for the rest of the collection.
                viewModel.checkoutItem.flow
                    .map { checkoutItem ->
                        val errorItem = checkoutItem.errors.firstOrNull { it.isDeliveryRelated }
                        ComparisonHeaderGroupDelegateAdapter.LoadingStarted(
                            errorItem?.message,
                            buildDeliveryItems(checkoutItem, -1),
                        )
                    }
            }
            .onStart { emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected) }
            .catch { error ->
                viewModel.errorReporter().report(error)
                emit(ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded(error))
            },
    )
}
