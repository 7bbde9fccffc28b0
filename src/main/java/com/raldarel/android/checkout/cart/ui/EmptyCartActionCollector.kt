/*
 * Answers an empty-cart action by waiting for the user session and emitting an EmptyCartAction
 * whose payload depends on the user's role. The incoming value itself is ignored.
 */
package com.raldarel.android.checkout.cart.ui

import com.raldarel.android.core.domain.models.user.UserRole
import kotlinx.coroutines.flow.FlowCollector

class EmptyCartActionCollector(
    private val downstream: FlowCollector<Any?>,
    private val cartViewModel: CartViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Nothing is emitted downstream until this suspending call returns.
        val session = cartViewModel.userSession.awaitSession()
        // Members and guests share one branch; only REGULAR gets the other payload.
        val action = when (session.role) {
            UserRole.MEMBER, UserRole.GUEST -> ComparisonHeaderGroupDelegateAdapter.SignUpSucceeded
            UserRole.REGULAR -> ComparisonHeaderGroupDelegateAdapter.ComparisonHeaderGroupViewHolder
        }
        this.downstream.emit(ApiService.EmptyCartAction(action))
    }
}
