/*
 * Runs a repository search for a scanned barcode string and passes its results to the receiving
 * collector. While it runs, the view model's loading and not-found flags follow its progress.
 * Loading is switched on before collection starts and switched off again on error and on
 * completion.
 */
package com.raldarel.android.search.presentation.screens.search.barcode

import com.raldarel.android.core.data.network.error.FromServerErrors
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import barcodescan.BarcodeScanViewModel

class BarcodeScanSearchTransform(private val viewModel: BarcodeScanViewModel) {
    suspend fun FlowCollector<Any?>.transform(value: String) {
        emitAll(
            viewModel.searchUseCase.repository.search(value)
                .onStart { viewModel.isLoading.value = true }
                .catch { exception ->
                    viewModel.isLoading.value = false
                    // The catch block emits nothing, so after a failure the downstream collector
                    // just completes. A server error with code 404 becomes the not-found state,
                    // and any other failure, including non-server exceptions, goes to handleError.
                    when (exception) {
                        is FromServerErrors ->{
                            when(exception.errorCode){
                                404 -> viewModel.isNotFound.value = true
                                else -> viewModel.handleError(exception, null)
                            }
                        }
                        else -> viewModel.handleError(exception, null)
                    }
                    viewModel.isLoading.value = false
                }
                .onCompletion {
                    viewModel.isLoading.value = false
                }
        )
    }
}
