package model

import androidx.annotation.ColorRes

/** A step of an order's tracking: its name and date, whether it is reached, and the colours of its dot and lines. */
data class TrackingStepItem(
    val trackingStatusName: String,
    val trackingStatusDate: String,
    val isActive: Boolean,
    @ColorRes val circleColorRes: Int,
    @ColorRes val topLineColorRes: Int,
    @ColorRes val botLineColorRes: Int,
)
