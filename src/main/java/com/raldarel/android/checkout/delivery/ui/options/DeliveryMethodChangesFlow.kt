/*
 * Routes a chosen delivery option into the action stream. Store pickup and parcel terminal each
 * resolve at once to a single navigation event. Every courier type instead loads the member's
 * courier addresses, points the checkout's shipping at the chosen address and then navigates or
 * opens the contact form. The address stages are chained through transform, so the list, address
 * and action steps each stay in their own collector.
 */
package com.raldarel.android.checkout.delivery.ui.options

import model.Address
import com.raldarel.android.checkout.delivery.ui.options.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.exception.SenukaiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform

/**
 * The `deliveryMethodChanges` flow: switches on the selected delivery option type and
 * emits the matching `ComparisonHeaderGroupDelegateAdapter` state.
 */
internal suspend fun FlowCollector<ComparisonHeaderGroupDelegateAdapter>.emitDeliveryMethodChanges(
    viewModel: DeliveryViewModel,
    type: CheckoutDeliveryOptionType,
) {
    // The when is an expression, so a new CheckoutDeliveryOptionType fails to compile here until
    // it gets a branch.
    val flow: Flow<ComparisonHeaderGroupDelegateAdapter> = when (type) {
        CheckoutDeliveryOptionType.COLLECT_IN_STORE ->
            flowOf(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ChooseStoreNavigation))

        CheckoutDeliveryOptionType.PARCEL_TERMINAL ->
            flowOf(ComparisonHeaderGroupDelegateAdapter.ValidationFailed(DeliveryEvent.ChoosePickUpPointNavigation))

        CheckoutDeliveryOptionType.COURIER,
        CheckoutDeliveryOptionType.NEXT_DAY_COURIER,
        CheckoutDeliveryOptionType.SAME_DAY_COURIER -> viewModel.courierFlow()
    }
    // emitAll collects the chosen flow in this collector's coroutine, so for couriers it suspends
    // for as long as the address flow keeps emitting.
    emitAll(flow)
}

/**
 * The member's primary (else last) courier address; without one, the contact form
 * (PrimaryAddressCollector, CourierAddressCollector).
 */
private fun DeliveryViewModel.courierFlow(): Flow<ComparisonHeaderGroupDelegateAdapter> =
    userAddressInteractor.getAddressesByType(AddressType.COURIER)
        .transform<List<Address>, Address?> { PrimaryAddressCollector(this).emit(it) }
        .onEach { address ->
            if (address != null) updateCourierShipping(address)
        }
        .transform<Address?, ComparisonHeaderGroupDelegateAdapter> { CourierAddressCollector(this).emit(it) }
        .onStart { emit(ComparisonHeaderGroupDelegateAdapter.ProgressStepWrapper) }
        .catch { e ->
            errorReporter().report(e)
            // Failures from the address query, the checkout update or a missing courier method all
            // land here after being reported. Because onStart sits above catch,
            // ProgressStepWrapper is emitted first, and GoogleSignUpClicked then clears the
            // refreshing flag in the reducer.
            emit(ComparisonHeaderGroupDelegateAdapter.GoogleSignUpClicked(e))
        }

/** Sets the courier shipping method for the given address. */
private suspend fun DeliveryViewModel.updateCourierShipping(address: Address?) {
    if (address == null) return
    // Matches only the plain COURIER type, whatever courier option was chosen; with no match it
    // throws, and courierFlow's catch turns that into an error action.
    val courierMethod = checkoutItem.value.shippingMethodItems
        .firstOrNull { it.type == CheckoutDeliveryOptionType.COURIER }
        ?: throw SenukaiException("Could not find courier shipping method", null)
    checkoutInteractor.updateCheckout(
        shippingAddressId = address.id,
        shippingMethodId = courierMethod.id,
    )
}
