/*
 * Handles a continue click for a chosen delivery option by first checking its fields locally. On
 * any error it emits a single ValidationFailed action; otherwise it emits everything from a
 * delivery flow picked by the option type. A new address is first resolved to pickup points, whose
 * id and name feed the courier flow. Loading start emits OpenChangeDelivery, server errors on the
 * new-address path become validation failures, and any remaining error is reported and shown as
 * ShowError.
 */
package com.raldarel.android.checkout.delivery.ui.summary

import addressform.FieldError
import addressform.FormErrorState
import addressform.toAddressRequest
import com.raldarel.android.categoriespage.presentation.interimcategories.CategoryProductsFlow
import com.raldarel.android.categoriespage.presentation.products.BlockProductsFlow
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.ui.model.StringResId
import com.raldarel.android.senukai.R
import deliveryoptions.DeliveryOption
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import textutils.StringUtils

class ContinueClicksTransform(private val viewModel: DeliverySummaryViewModel) {
    @OptIn(ExperimentalCoroutinesApi::class)
    suspend operator fun invoke(collector: FlowCollector<DeliverySummaryAction>, value: DeliveryOption) {
        // Only a newly entered address is validated locally
        val formErrorState = if (value is DeliveryOption.NewAddress) {
            // For example, street "Main" with an empty city and postal code puts errors in the
            // third and sixth FormErrorState arguments, while the street slot stays null.
            val details = value.details
            val streetError = if (details.street.isEmpty()) R.string.error_empty_field else null
            val cityError = if (details.city.isEmpty()) R.string.error_empty_field else null
            // An empty postal code gets the empty-field error.
            val postalCodeError = if (details.postalCode.isEmpty()) R.string.error_empty_field else null
            if (streetError != null || cityError != null || postalCodeError != null) {
                FormErrorState(
                    null,
                    streetError?.let { FieldError(it) },
                    postalCodeError?.let { FieldError(it) },
                    null,
                    null,
                    cityError?.let { FieldError(it) },
                    null,
                    null,
                    null,
                    null
                )
            } else {
                null
            }
        } else {
            null
        }
        // Guests must provide the option's address value
        val objectRes = if (viewModel.userSession.current().role == UserRole.GUEST && StringUtils.isBlank(value.address())) StringResId(
            R.string.error_empty_field
        ) else null
        // Either error blocks the request; both may be present and are passed together to
        // ValidationFailed.
        val flowOfAction = if (formErrorState == null && objectRes == null) {
            (when (value) {
                is DeliveryOption.Courier -> CategoryProductsFlow(
                    3,
                    viewModel.courierFlow(
                        deliveryId = value.info.id,
                        timeSlotId = value.info.times.find { it.isSelected }?.id,
                        note = value.comment
                    ),
                    viewModel
                )
                is DeliveryOption.Address -> BlockProductsFlow(
                    viewModel.courierFlow(deliveryId = value.id, note = value.name),
                    viewModel,
                    6
                )
                is DeliveryOption.NewAddress -> viewModel.pickupPointsRepository.getPickupPoints(null, value.details.toAddressRequest(AddressType.PICKUP)).flatMapLatest { pickupPoint ->
                    BlockProductsFlow(viewModel.courierFlow(deliveryId = pickupPoint.id, note = pickupPoint.name), viewModel, 6)
                }.catch {
                    // Only FromServerErrors become ValidationFailed here; other errors are
                    // rethrown to the outer catch.
                    ContinueClicksErrorMapper(viewModel)(this, it)
                }
            }.onStart {
                // Runs before the selected flow's first value, so the change-delivery action
                // precedes any result.
                ContinueClicksLoadingStarted()(this)
            }.catch {
                // Catches errors from any option's flow, then reports them and emits ShowError
                // instead of propagating them.
                ContinueClicksErrorLogger(viewModel)(this, it)
            })
        } else {
            flowOf(DeliverySummaryAction.ValidationFailed(formErrorState, objectRes))
        }
        // Suspends until the chosen flow completes; with flatMapLatest, a later pickup point
        // cancels the courier flow started for an earlier one.
        collector.emitAll(flowOfAction)
    }
}
