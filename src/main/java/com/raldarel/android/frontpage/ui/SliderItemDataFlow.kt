/*
 * Picks a flow by the slider item's type and relays its values into the receiving collector.
 */
package com.raldarel.android.frontpage.ui

import com.raldarel.android.categoriespage.presentation.promo.promocategories.PromoCategoriesFlowWrapper
import com.raldarel.android.frontpage.ui.model.SliderViewDataType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import slider.SliderItem

// Emits all values of the data flow that matches the slider item's type.
internal suspend fun FlowCollector<Any?>.emitSliderItemData(
    sliderItem: SliderItem,
    viewModel: FrontPageViewModel,
) {
    // There is no else branch, so these cases cover every SliderViewDataType value.
    val flow: Flow<Any?> = when (sliderItem.type) {
        SliderViewDataType.CATEGORY,
        SliderViewDataType.PRODUCT_LIST,
        ->
            flow {
                emit(ComparisonHeaderGroupDelegateAdapter.UserRoleSelected(ApiService.ErrorMessage(sliderItem.itemId)))
            }

        SliderViewDataType.PROMOTION -> {
            // The catch below turns exceptions from the promo flow into a MessageReceived value,
            // so they don't escape emitAll; downstream errors still propagate.
            PromoCategoriesFlowWrapper(viewModel.promoCategories.load(sliderItem.itemId), viewModel, 9)
                .onStart {
                    // Runs before any promo value, so ValidationFailed is emitted first.
                    emit(ComparisonHeaderGroupDelegateAdapter.ValidationFailed)
                }
                .catch { e ->
                    emit(ComparisonHeaderGroupDelegateAdapter.MessageReceived(e))
                }
        }
    }
    // Suspends until the chosen flow completes.
    emitAll(flow)
}
