/*
 * Four product position constants, from SINGLE to BOTTOM, with no attached data.
 */
package com.raldarel.android.core.domain.models.orders

enum class OrderProductPositionType {
    SINGLE,
    TOP,
    CENTER,
    BOTTOM
}
