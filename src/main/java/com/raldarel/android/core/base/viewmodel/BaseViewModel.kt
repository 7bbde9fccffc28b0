package com.raldarel.android.core.base.viewmodel

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.Event
import dispatchers.DispatcherProvider
import errors.ErrorReporter
import events.ConsumableEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import javax.inject.Inject

/**
 * The base of the new version's view models: loading state, error handling and reporting,
 * analytics and the comparison navigation event, which the base fragments show.
 */
open class BaseViewModel(dispatcherProvider: DispatcherProvider = DispatcherProvider()) : ViewModel() {

    val dispatcher: CoroutineDispatcher = dispatcherProvider.main

    private val defaultDispatcher: CoroutineDispatcher = dispatcherProvider.default

    /** Where a view model's heavier flow work runs. */
    fun defaultDispatcher(): CoroutineDispatcher = defaultDispatcher

    @set:Inject
    var analytics: AnalyticsTracker = AnalyticsTracker()

    val analyticsTracker: AnalyticsTracker get() = analytics

    @set:Inject
    var reporter: ErrorReporter = ErrorReporter()

    val loadingFlow = MutableStateFlow(false)

    val navigateToComparison = MutableSharedFlow<Event<Unit>>(extraBufferCapacity = 1)

    private val errors = MutableSharedFlow<ErrorEvent>(extraBufferCapacity = 8)

    /** Errors that the screen shows, each once, with the retry it offers. */
    val errorEvents = errors.asSharedFlow()

    // A screen's navigation request, which its fragment's router follows
    val screenNavigation = MutableSharedFlow<navigationevents.NavigationEvent>(extraBufferCapacity = 1)

    fun postEvent(event: navigationevents.NavigationEvent) {
        screenNavigation.tryEmit(event)
    }

    fun analyticsTracker(): AnalyticsTracker = analytics

    fun errorReporter(): ErrorReporter = reporter

    fun getErrorReporter(): ErrorReporter = reporter

    /** Where caught errors are logged. */
    fun errorLogger(): ErrorReporter = reporter

    fun errorHandler(): ErrorHandler = ErrorHandler { handleError(it) }

    /** Hands the error to the screen, which shows its message, with a retry of [retryRequestType] if given. */
    fun <T> publish(liveData: androidx.lifecycle.MutableLiveData<T>, value: T) {
        liveData.value = value
    }

    fun handleError(error: Throwable, retryRequestType: RetryRequestType? = null) {
        loadingFlow.value = false
        errors.tryEmit(ErrorEvent(error, retryRequestType))
    }

    fun reportError(error: Throwable, tag: String? = null) {
        reporter.report(error)
    }

    fun showLoading() {
        loadingFlow.value = true
    }

    fun hideLoading() {
        loadingFlow.value = false
    }

    /** An error for the screen, and the retry that the screen offers for it (none if null). */
    class ErrorEvent(error: Throwable, val retryRequestType: RetryRequestType?) : ConsumableEvent<Throwable>(error)

    fun interface ErrorHandler {
        fun handle(error: Throwable)
    }

    companion object {
        fun <T> postEvent(flow: MutableSharedFlow<T>, value: T) {
            flow.tryEmit(value)
        }
    }
}
