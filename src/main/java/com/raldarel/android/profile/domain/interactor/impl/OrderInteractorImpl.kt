/*
 * Wraps each OrderApi call in a cold flow that makes the call only when collected and emits its
 * single result, so every new collection calls the API again. The three payment updates all use
 * updateOrderPaymentMethod and differ only in which OrderPaymentRequest slots they fill. Each
 * passes the response to the sink before downstream collectors receive it.
 */
package com.raldarel.android.profile.domain.interactor.impl

import com.raldarel.android.profile.domain.interactor.OrderInteractor
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import orderapi.OrderApi
import orderrequest.OrderPaymentRequest
import ordersink.OrderPaymentMethodSink

class OrderInteractorImpl(private val orderApi: OrderApi) : OrderInteractor {
  override fun getOrderById(id: Long) = flow { emit(orderApi.getOrderById(id)) }

  /** The placed order [id] with its delivery, payment, invoices and sums, as its screen reads it. */
  fun getOrder(id: Long) = flow { emit(orderApi.getOrderFees(id)) }

  override fun getOrderPaymentMethodsById(id: Long) = flow {
    emit(orderApi.getOrderPaymentMethodsById(id))
  }

  override fun getCheckoutOrderById(id: Long) = flow {
    emit(orderApi.getCheckoutOrderById(id))
  }

  // Each update emits the changed order and hands it to the sink.
  override fun updateOrderPaymentMethod(
    orderId: Long,
    paymentMethodId: Long,
    sink: OrderPaymentMethodSink,
  ) = flow {
    // Only the first request slot is filled, and the other two stay null. If the API call throws,
    // the flow fails and the sink is never called.
    emit(
      orderApi.updateOrderPaymentMethod(
        id = orderId,
        request = OrderPaymentRequest(paymentMethodId, null, null)
      )
    )
  }.onEach(sink::update)

  override fun updateOrderOtherPaymentMethodOptionIdentifier(
    orderId: Long,
    paymentMethodId: Long?,
    optionIdentifier: String,
    sink: OrderPaymentMethodSink,
  ) = flow {
    // The option identifier goes in the second slot, and paymentMethodId may itself be null here.
    emit(
      orderApi.updateOrderPaymentMethod(
        id = orderId,
        request = OrderPaymentRequest(paymentMethodId, optionIdentifier, null),
      )
    )
  }.onEach(sink::update)

  override fun updateOrderLeasingPaymentMethodTerm(
    orderId: Long,
    paymentMethodId: Long?,
    term: Int?,
    sink: OrderPaymentMethodSink,
  ) = flow {
    // The term goes in the third slot and, like paymentMethodId, may be null.
    emit(
      orderApi.updateOrderPaymentMethod(
        id = orderId,
        request = OrderPaymentRequest(paymentMethodId, null, term),
      )
    )
  }.onEach(sink::update)
}
