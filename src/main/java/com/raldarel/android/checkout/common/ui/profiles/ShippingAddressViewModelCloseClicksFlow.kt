/*
 * Maps each close click to a Dismiss action, one emission per click.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Unit>.toCloseState(): Flow<ShippingAddressChange> =
    map { ShippingAddressChange.ShowAction(ShippingAddressAction.Dismiss) }
