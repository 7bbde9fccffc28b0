/*
 * Maps each checkout snapshot to one event for the pick-up point screen. When the selected point
 * is present, that event is a MessageReceived with formatted details; otherwise it is a final
 * InputErrorCleared.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.InputErrorCleared
import com.raldarel.android.checkout.delivery.ui.pickup.info.UserRoleDelegateAdapter.MessageReceived
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import formatter.PickUpPointFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import model.PickUpPointInfo

internal fun Flow<CheckoutItem>.toPickUpPointEvents(
    viewModel: PickUpPointInfoViewModel
): Flow<UserRoleDelegateAdapter> = map { item ->
    toPickUpPointEvent(viewModel, item)
}

private fun toPickUpPointEvent(
    viewModel: PickUpPointInfoViewModel,
    item: CheckoutItem
): UserRoleDelegateAdapter {
    // If the checkout lists no point with the selected id, the error is logged and returned as
    // final, whereas handleDataFlowError emits isFinal = false.
    val pickUpPoint =
        item.checkoutPickupPointItems.firstOrNull { it.id == viewModel.selectedPickUpPoint.id }
            ?: return InputErrorCleared(
                IllegalStateException("Could not find selected id for pickup point"),
                isFinal = true
            ).also { event -> viewModel.logger.log(event.error) }
    // A null options result becomes empty before it reaches formatTitle.
    val options = viewModel.optionsMapper.map(item).orEmpty()
    // The price comes from the view model's selected point, not from the matched checkout entry.
    val deliveryPrice = viewModel.selectedPickUpPoint.deliveryPrice
    return MessageReceived(
        info = PickUpPointInfo(
            title = PickUpPointFormatter.formatTitle(pickUpPoint, options),
            name = pickUpPoint.name,
            address = "${pickUpPoint.street}, ${pickUpPoint.city}",
            workingHours = PickUpPointFormatter.formatHours(pickUpPoint.schedule.days),
            price = deliveryPrice
        )
    )
}
