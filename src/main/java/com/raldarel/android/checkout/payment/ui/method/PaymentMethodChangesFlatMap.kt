package com.raldarel.android.checkout.payment.ui.method

import com.raldarel.android.categoriespage.presentation.category.CategoryFlowWrapper
import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesFlowWrapper
import com.raldarel.android.core.domain.models.checkout.payment.PaymentMethodIdentifier

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal suspend fun FlowCollector<PaymentMethodLoadState>.flatMapPaymentMethodChanges(
    viewModel: PaymentMethodBottomSheetViewModel,
    selection: Pair<Long, PaymentMethodIdentifier>,
) {
    // With a promo category, changes follow the promo categories repository; without one, the
    // order is fetched once and a single Unit follows.
    val (orderId, identifier) = selection
    // Shared map wrappers: variant 4 turns order updates into Unit, variant 2 turns Unit into a change state
    val remote = viewModel.promoState.categoryId
        ?.let { CategoryFlowWrapper(viewModel.promoCategoriesRepository.promoCategories(it, orderId), 4) }
        ?: flow { fetchPaymentMethod(viewModel, orderId) }
    // Loading is emitted first; any error, remote or mapping, becomes ChangeFailed and the flow
    // then completes.
    PromoCategoriesFlowWrapper(remote, identifier, 2)
        .onStart { emitLoading() }
        .catch { onPaymentMethodError(viewModel, it) }
        .let { emitAll(it) }
}
