/*
 * Removes the code from the provider's cart via the discount API, stores the response, then emits
 * one Unit.
 */
package com.raldarel.android.checkout.cart.domain.interactors.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.removeDiscountCodeFlow(service: ApiService, code: String) {
    service.discountApi.removeDiscountCode(
        service.codeProvider.getCartId(),
        code
    ).let(service.cartStore::update)
    emit(Unit)
}
