/*
 * Builds a callback that posts each cart's count as a CartCountChanged event to the view model.
 */
package com.raldarel.android.core.ui

import com.raldarel.android.core.base.viewmodel.BaseViewModel
import events.CartEvents
import cart.CartResponse

fun CartCountNotifier(
    viewModel: MainViewModel,
): suspend (CartResponse) -> Unit = { cart ->
    BaseViewModel.postEvent(viewModel.cartEvents, CartEvents.CartCountChanged(cart.count))
}
