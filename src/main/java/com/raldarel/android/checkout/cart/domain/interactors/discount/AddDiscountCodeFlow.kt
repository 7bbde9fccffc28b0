/*
 * Adds the code to the provider's cart via the discount API, stores the response, then emits one
 * Unit.
 */
package com.raldarel.android.checkout.cart.domain.interactors.discount

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.addDiscountCodeFlow(service: ApiService, code: String) {
    service.discountApi.addDiscountCode(
        service.codeProvider.getCartId(),
        code
    ).let(service.cartStore::update)
    emit(Unit)
}
