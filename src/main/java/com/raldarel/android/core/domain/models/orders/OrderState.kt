/*
 * Eight order state constants, and the declaration order fixes each ordinal.
 */
package com.raldarel.android.core.domain.models.orders

enum class OrderState {
    SUBMITTED,
    CANCELED,
    COMPLETED,
    OPEN,
    CONFIRMED,
    PROCESSING,
    FULFILLED,
    PENDING_CANCELLATION,
}
