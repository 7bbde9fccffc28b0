package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.checkout.common.ui.profiles.model.ShippingAddressParams
import com.raldarel.android.core.domain.models.address.AddressType

import kotlinx.coroutines.flow.FlowCollector
import model.BottomContent

/**
 * Opens the shipping address sub-screen for the clicked address as a pickup address.
 */
internal class ChangeShippingAddressClicksFlowCollector<T>(
    private val flow: FlowCollector<DeliverySummaryAction>,
) : FlowCollector<T> {
    /**
     * The value must be the shown PersonInfo; any other type fails the cast with
     * ClassCastException. The address type is always PICKUP.
     */
    override suspend fun emit(value: T) {
        flow.emit(
            DeliverySummaryAction.UiMessageEmitted(
                DeliverySummaryUiMessage.NavigateToAddress(
                    data = ShippingAddressParams(
                        selectedId = (value as BottomContent.PersonInfo).addressId,
                        addressType = AddressType.PICKUP,
                    ),
                ),
            ),
        )
    }
}
