package com.raldarel.android.checkout.payment.ui.summary

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import navigation.AccountSettingsEvent as SummaryNavigation

// Every back press on the order screen turns into a back navigation event.
internal fun PaymentSummaryViewModel.orderBackPressesFlow(): Flow<PaymentSummaryEvent> =
    orderBackPresses.map { PaymentSummaryEvent.Navigate(SummaryNavigation.Back) }
