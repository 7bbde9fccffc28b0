package com.raldarel.android.core.views.delivery.options.model

/**
 * This class represents a group of delivery options.
 */
enum class DeliveryOptionGroup(val groupName: String) {
    /**
     * groupName is the lowercase snake_case form of the constant name.
     */
    COURIER("courier"),
    PICK_UP("pick_up"),
    PARCEL_TERMINAL("parcel_terminal"),
}
