/*
 * Runs one billing address load as a cold flow and forwards its events into the collector that
 * calls it.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

/**
 * The loading event comes first, then the loader's event; an upstream exception becomes a reported
 * failure event and is not rethrown.
 */
internal suspend fun FlowCollector<PaymentSummaryEvent>.emitBillingAddressChangesFor(
    id: Long,
    viewModel: PaymentSummaryViewModel
) = flow<PaymentSummaryEvent> { loadBillingAddressChange(id, viewModel) }
    .onStart { emitBillingAddressChangesLoading() }
    .catch { cause -> reportBillingAddressChangesError(cause, viewModel) }
    .collect(this)
