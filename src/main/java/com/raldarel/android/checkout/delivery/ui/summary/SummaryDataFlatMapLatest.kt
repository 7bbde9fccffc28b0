package com.raldarel.android.checkout.delivery.ui.summary

import checkoutorder.toAddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import mapper.AddressTypeMatcher
import model.Address

/**
 * Every Unit from upstream rebuilds the summary, and flatMapLatest cancels the previous address
 * load and mapping still in progress.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("FunctionName")
internal fun Flow<*>.SummaryDataFlatMapLatest(
    item: CheckoutItem,
    optionType: CheckoutDeliveryOptionType,
    viewModel: DeliverySummaryViewModel
) = flatMapLatest {
    val addressType = optionType.toAddressType()
    // the order's own address is used when it fits the delivery type, otherwise the stored addresses are loaded
    val addresses = item
        .order
        ?.selectedAddress
        ?.takeIf { AddressTypeMatcher.matches(it.type, addressType) }
        ?.let { flowOf(it) }
        ?: flow<Address?> {
            viewModel.addressRepository.getAddressList(optionType.toAddressType())
                .collect(SelectedAddressCollector(this))
        }
    // Each address the flow emits becomes one Loaded action, and nothing is emitted if the
    // address flow ends without a value.
    flow<DeliverySummaryAction> {
        addresses.collect(SummaryViewDataMapper(this, viewModel, item))
    }
}
