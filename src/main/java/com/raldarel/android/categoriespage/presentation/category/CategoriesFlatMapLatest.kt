/*
 * Builds a cold flow that loads the category list once through the interactor loader and wraps it
 * in a success result. It emits a loading result before anything else, turns any upstream
 * exception into a logged failure result, and forwards every value into the given collector.
 */
package com.raldarel.android.categoriespage.presentation.category

import common.NetworkResult
import entity.CategoryItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * FlatMapLatest for categories flow.
 */
internal class CategoriesFlatMapLatest(private val viewModel: ParentCategoriesViewModel) {
    suspend fun collect(collector: FlowCollector<NetworkResult<List<CategoryItem>>>, adapterWrapper: Unit) {
        flow<List<CategoryItem>> {
            CategoriesInteractorLoader(viewModel).load(this)
        }
            .map<List<CategoryItem>, NetworkResult<List<CategoryItem>>> {
                NetworkResult.Success(it)
            }
            .onStart {
                CategoriesLoadingEmitter().emitLoading(this)
            }
            .catch {
                CategoriesErrorEmitter(viewModel).emitError(this, it)
            }
            .let { flow ->
                collector.emitAll(flow)
            }
    }
}
