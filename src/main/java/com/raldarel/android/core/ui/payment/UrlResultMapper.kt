/*
 * Emits a wrapped result message chosen by the first query parameter name found in
 * ResultQueryKeys.keys. Cancel, failure, error or success each map to a message.
 */
package com.raldarel.android.core.ui.payment

import android.net.Uri

import com.raldarel.android.core.domain.models.orders.PaymentError

import kotlinx.coroutines.flow.FlowCollector

import navigation.AccountSettingsEvent

import paymentresult.ResultQueryKeys

class UrlResultMapper(
    private val downstream: FlowCollector<ComparisonHeaderGroupDelegateAdapter>,
    private val viewModel: AuthConsentViewModel,
) : FlowCollector<Pair<Uri, Set<String>>> {
    override suspend fun emit(value: Pair<Uri, Set<String>>) {
        val (_, queryParamNames) = value
        // With several result keys present, the set's iteration order decides which one counts.
        val queryParam = queryParamNames.firstOrNull { param -> param in ResultQueryKeys.keys }
        // For example, {success, ref} gives an order-success message carrying orderId and source.
        // A key outside these four, or no key, yields null.
        val mapped = when (queryParam) {
            "cancel" -> viewModel.errorFor(PaymentError.CANCELED)
            "failure" -> viewModel.errorFor(PaymentError.FAILED)
            "success" -> MessageUI.ServerError(AccountSettingsEvent.OrderSuccess(viewModel.params.orderId, viewModel.params.source))
            "error" -> viewModel.errorFor(PaymentError.FAILED)
            else -> null
        }
        // When nothing matched, nothing is emitted and the state stays unchanged.
        if (mapped != null) {
            downstream.emit(ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder(mapped))
        }
    }
}
