/*
 * Turns a comparison limit event into an informational, cancelable alert for MainViewModel's alert
 * collector to show.
 */
package com.raldarel.android.core.ui

import alerts.SenukaiAlert
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.senukai.R
import events.ConsumableEvent

/**
 * trySend queues the alert on the alert channel without suspending; the collector reads only
 * messageId, type and cancelable.
 */
internal fun MainViewModel.showComparisonLimitAlert(event: ConsumableEvent<*>) {
    SenukaiAlert.Builder().apply {
        messageId = R.string.comparison_alert_message
        type = SenukaiAlertType.INFORMATION
        cancelable = true
        gravity = 0
    }.let(::ConsumableEvent).let(alertManager.alertEvents::trySend)
}
