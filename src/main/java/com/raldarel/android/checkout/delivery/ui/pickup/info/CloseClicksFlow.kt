/*
 * Turns each close click into one ValidationFailed event carrying
 * ComparisonAttributeGroupViewHolder, which reduceState stores as the state's event.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.PickUpPointInfoEvent.ComparisonAttributeGroupViewHolder
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.ValidationFailed
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun Flow<Unit>.toCloseEvents(): Flow<UserRoleDelegateAdapter> = this.map {
    ValidationFailed(ComparisonAttributeGroupViewHolder)
}
