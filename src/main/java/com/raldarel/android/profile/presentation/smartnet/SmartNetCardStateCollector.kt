/*
 * Passes loader actions downstream. The exception is an ErrorMessage whose HttpException wraps
 * another HttpException carrying code 422.
 */
package com.raldarel.android.profile.presentation.smartnet

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import retrofit2.HttpException

internal class SmartNetCardStateCollector<T>(
    private val collector: FlowCollector<ApiService>,
    private val retryCount: Ref.IntRef,
    private val viewModel: ComparisonHeaderGroupDelegateAdapter
) : FlowCollector<T> {
    /**
     * In that case it signals retryEvents, emits LoadingState instead of the error and stops
     * there.
     */
    override suspend fun emit(value: T) {
        (value as ApiService).let { message ->
            if (message is ApiService.ErrorMessage) {
                (message.throwable as? HttpException)?.let { httpException ->
                    (httpException.cause as? HttpException)?.let { causeHttpException ->
                        // A wrapped HTTP 422 triggers a reload, at most three times
                        if (causeHttpException.code() == 422) {
                            // The count goes 0, 1, 2, giving three retries. At 3, the error passes
                            // through as ErrorMessage. Nothing here resets it.
                            if (retryCount.element < 3) {
                                retryCount.element++
                                viewModel.retryEvents.tryEmit(Unit)
                                // LoadingState keeps progress visible while the retry runs. The
                                // early return drops the original error.
                                collector.emit(ApiService.LoadingState(throwable = httpException))
                                return
                            }
                        }
                    }
                }
            }
        }
        // All other actions, and 422 errors past the limit, are forwarded unchanged.
        collector.emit(value as ApiService)
    }
}
