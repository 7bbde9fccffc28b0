package com.raldarel.android.core.views.delivery.options.model

/**
 * "*_PARCEL_TERMINAL" - means that the ordered item will be dropped off at a parcel locker
 * and the recipient will later need to pick it up there.
 */
enum class ParcelTerminalVariant(val parcelTerminal: String) {
    /**
     * Each parcelTerminal string equals its constant name, so a renamed constant needs its string
     * kept in step.
     */
    SAME_DAY_PARCEL_TERMINAL("SAME_DAY_PARCEL_TERMINAL"),
    NEXT_DAY_PARCEL_TERMINAL("NEXT_DAY_PARCEL_TERMINAL"),
    PARCEL_TERMINAL("PARCEL_TERMINAL")
}
