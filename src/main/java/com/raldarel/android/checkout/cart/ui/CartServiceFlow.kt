/*
 * Emits the cart's service-loading events into the caller's collector: ServiceLoaded first via
 * onStart, then ServicesReady after each cart item is checked against the supplied services. An
 * exception raised while building these events is reported, passed to the view model's state and
 * emitted as ServiceError.
 */
package com.raldarel.android.checkout.cart.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import services.CartService

internal suspend fun FlowCollector<CartEvent>.emitCartServices(
  viewModel: CartViewModel,
  services: List<CartService>
) {
  emitAll(
    flow {
      val items = viewModel.state.value.items
      // Items with matching services are resolved here; only the ready event is emitted
      val updatedItems = items.map { cartItem ->
        val relatedServices =
          cartItem.service?.let { required -> services.filter { it.id == required.id } }.orEmpty()
        if (relatedServices.isNotEmpty()) {
          viewModel.attachServices(cartItem, relatedServices)
        } else {
          cartItem
        }
      }
      emit(CartEvent.ServicesReady)
    }
      .onStart {
        emit(CartEvent.ServiceLoaded)
      }
      .catch { throwable ->
        viewModel.errorReporter.reportError(throwable)
        viewModel.updateState(throwable, null)
        emit(CartEvent.ServiceError(throwable))
      }
  )
}
