/*
 * Maps delivery tag constants to their string identifiers in tagName.
 */
package com.raldarel.android.core.views.tag.model

enum class DeliveryTags(
    val tagName: String,
) {
    FREE_SHIPPING("free-shipping"),
    FREE_TO_PARCEL_TERMINAL("free-delivery-to-parcel-terminal"),
}
