package com.raldarel.android.checkout.delivery.ui.pickup.info

import events.ConsumableEvent
import model.PickUpPointInfo

/** The pick-up point info sheet: the point's info, the loading and submitting marks and a one-shot event. */
data class PickUpPointInfoState(
    val info: PickUpPointInfo? = null,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val event: ConsumableEvent<PickUpPointInfoEvent>? = null,
)
