/*
 * Builds the summary event stream for one checkout item. When the payment identifier is IMK3, it
 * fetches leasing data, emits Loading first and then one ViewData per list. Any other item,
 * including one with no order, emits a single ViewData.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import paymentmappers.PaymentSummaryMapper

internal class ViewDataFlatMapLatest(private val viewModel: PaymentSummaryViewModel) {
    operator fun invoke(item: CheckoutItem): Flow<PaymentSummaryEvent> {
        val identifier = item.order?.orderPaymentMethod?.identifier
        // Only the first error's message is shown, and it is null when the list is empty.
        val error = item.errors.firstOrNull()?.message

        val flow: Flow<PaymentSummaryEvent> = if (identifier == LeasingPaymentMethodIdentifier.IMK3) {
            viewModel.checkoutInteractor.getCheckoutLeasing().map<List<String>, PaymentSummaryEvent> { value ->
                PaymentSummaryEvent.ViewData(
                    PaymentSummaryMapper.map(item, value),
                    error
                )
            }.onStart {
                emit(PaymentSummaryEvent.Loading)
            }
        } else {
            flow {
                emit(
                    PaymentSummaryEvent.ViewData(
                        PaymentSummaryMapper.map(item, null),
                        error
                    )
                )
            }
        }

        // catch covers both branches and the mapper, and ends the stream after Error; downstream
        // failures pass through.
        return flow.catch { throwable ->
            viewModel.errorLogger().log(throwable)
            emit(PaymentSummaryEvent.Error(throwable))
        }
    }
}
