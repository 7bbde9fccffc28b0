/*
 * Wraps fetchUser in a flow that emits birthdate loading, then loaded or failed.
 */
package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal fun PaymentSummaryViewModel.fetchUserBirthdate(): Flow<PaymentSummaryEvent> =
    flow<PaymentSummaryEvent> {
        // If this throws, BirthdateLoaded is skipped and catch emits BirthdateFailed.
        fetchUser()
        emit(PaymentSummaryEvent.BirthdateLoaded)
    }
        .onStart { emitBirthdateLoading() }
        .catch { emitBirthdateError(this, it) }
