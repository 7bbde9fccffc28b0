/*
 * Enumerates the three kinds of address: courier, company and pickup.
 */
package com.raldarel.android.core.domain.models.address

enum class AddressType {
    COURIER, COMPANY, PICKUP
}
