package com.raldarel.android.core.ui.address

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An address changed on one screen that others show: the profile's delete sheet deleted one, so the
 * contact form of that address closes and the shipping address list loads again.
 */
object AddressEvents {
    val channel = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

fun MutableSharedFlow<Unit>.sendAddressDataUpdated(value: Unit) {
    tryEmit(value)
}
