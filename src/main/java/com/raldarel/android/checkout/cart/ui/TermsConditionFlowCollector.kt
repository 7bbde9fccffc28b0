/*
 * Turns a selected service and sub-service number into a terms-and-conditions navigation response
 * for the cart, built from the view model's current terms state and emitted to the wrapped
 * collector only on a match.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionServiceData
import kotlinx.coroutines.flow.FlowCollector
import products.ProductService
import services.Service

class TermsConditionFlowCollector(
    private val collector: FlowCollector<Response>,
    private val viewModel: CartViewModel
) : FlowCollector<Pair<Service, Int>> {
    /**
     * Builds the terms and conditions navigation for the selected service.
     * Nothing is emitted when the service is not a [ProductService] in the current state.
     */
    override suspend fun emit(value: Pair<Service, Int>) {
        val selectedService = value.first
        // Passed through unchanged as the index stored in the navigation data.
        val subServiceNo = value.second

        // State is read once per emit; a null success or services list, no == match, or a match
        // that isn't a ProductService all give null.
        val termsAndConditionsUnavailable = (viewModel.termsAndConditions.state.value.success?.services?.firstOrNull {
            it == selectedService
        } as? ProductService)?.let {
            Response.ServerErrorOccurred(
                CartDestination.TermsAndConditions(
                    TermsAndConditionData(
                        it.subService.map { subService ->
                            TermsAndConditionServiceData(
                                subService.service.serviceId,
                                subService.service.serviceName,
                                subService.service.description,
                                subService.service.terms.map { term -> term.text }
                            )
                        },
                        subServiceNo
                    )
                )
            )
        }
        if (termsAndConditionsUnavailable != null) {
            collector.emit(termsAndConditionsUnavailable)
        }
    }
}
