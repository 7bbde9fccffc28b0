/*
 * Maps each chosen profile item to a Success action carrying its id, one action per emission.
 */
package com.raldarel.android.checkout.common.ui.profiles

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import profileitems.ProfileInfoItem

internal fun Flow<ProfileInfoItem>.toAddressChangeState(): Flow<ShippingAddressChange> =
    map { item ->
        ShippingAddressChange.ShowAction(
            ShippingAddressAction.Success(item.id)
        )
    }
