package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import state.FrontPageState

/** Reports a failure of the action stream and emits it as an error event. */
private fun Flow<PageAction>.emitFailure(viewModel: FrontPageViewModel): Flow<PageAction> = this.catch { e ->
    viewModel.errorReporter().report(e)
    // After catch the upstream has ended, so no further actions are folded once this error event
    // is emitted. Exceptions thrown by reduce are not caught here, because scan runs downstream of
    // catch.
    emit(PageAction.Emit(FrontPageEvent.ShowError(e)))
}

/** Loads the front page for every requested [LoadingType], dropping a load that is still running. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<LoadingType>.flatMapFrontPageLatest(
    viewModel: FrontPageViewModel
): Flow<PageAction> = this
    .flatMapLatest { loading ->
        viewModel.frontPageRepository.fetchFrontPageItems()
            .map<_, PageAction> { PageAction.DataLoaded(it) }
            .onStart { emitLoadingStarted(this, loading) }
            .catch { emitLoadingFailed(this, it) }
    }

/** Builds the [FrontPageState] by folding every action into [initialState]. */
internal fun FrontPageViewModel.flowInitState(
    actions: Flow<PageAction>,
    initialState: FrontPageState
): Flow<FrontPageState> = actions
    .emitFailure(this)
    .scan(initialState, this::reduce)
