/*
 * Turns lifecycle events and retry requests into the web view's state. Both merge into one stream
 * of refreshes. Each refresh starts a load that replaces any load still running. StateMapper then
 * folds each result onto the previous state, starting from an empty SimpleWebViewFragmentState.
 * Lifecycle events reach it only through onStateChanged.
 */
package com.raldarel.android.core.ui.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raldarel.android.core.base.viewmodel.BaseViewModel
import com.raldarel.android.core.base.viewmodel.ViewModelFlow
import common.StateHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.transformLatest
import screen.SimpleWebViewNavArgs
import viewstate.SimpleWebViewFragmentState

/**
 * The simple web view: loads its page each time the screen's view is created and again on a
 * retry; a failure becomes a retry offer.
 */
class SimpleWebViewViewModel @Inject constructor(
    handle: SavedStateHandle,
    val urlParser: UrlParser,
) : BaseViewModel(), LifecycleEventObserver {

    val webViewConfig: SimpleWebViewArguments = SimpleWebViewNavArgs.fromSavedStateHandle(handle).arguments

    /** Asks for the page again, as a retry does. */
    val reloadRequests = ViewModelFlow<Unit>(replay = 0)

    /**
     * Up to eight events can wait while the collector is busy. tryEmit drops any later ones
     * instead of blocking the lifecycle callback.
     */
    private val lifecycleEvents = MutableSharedFlow<Lifecycle.Event>(extraBufferCapacity = 8)

    private val refreshes = merge(flow<Any?> { lifecycleEvents.collect(RefreshesFilterCollector<Any?>(this)) }, reloadRequests.flow)

    /**
     * transformLatest cancels an unfinished load when a new refresh comes in.
     */
    val stateHolder = StateHolder(
        refreshes
            .transformLatest { RefreshesFlatMapLatest(this@SimpleWebViewViewModel).invoke(this, it) }
            .catch { StateErrorHandler(this@SimpleWebViewViewModel).invoke(this, it) }
            .scan(SimpleWebViewFragmentState(), StateMapper()::map),
        viewModelScope,
        SimpleWebViewFragmentState(),
    )

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleEvents.tryEmit(event)
    }
}
