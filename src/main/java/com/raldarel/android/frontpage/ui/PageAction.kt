package com.raldarel.android.frontpage.ui

import com.raldarel.android.core.base.ui.LoadingType
import frontpageitems.ListItem

/** What happens to the home screen; each is folded into its state by reduce. */
internal sealed class PageAction {
    data class Loading(val value: LoadingType) : PageAction()
    data class LoadFailed(val error: Throwable) : PageAction()
    data class DataLoaded(val data: List<ListItem>) : PageAction()
    object LoadingNextPage : PageAction()
    data class NextPageFailed(val error: Throwable) : PageAction()
    data class NextPageEvent(val event: FrontPageEvent) : PageAction()
    data class Emit(val event: FrontPageEvent) : PageAction()
    object Idle : PageAction()
}

/** A one-shot of the home screen: an error, or where a tap leads. */
sealed class FrontPageEvent {
    data class ShowError(val error: Throwable) : FrontPageEvent()
    object NavigateToAuth : FrontPageEvent()
    object NavigateBack : FrontPageEvent()
    data class OpenBrand(val brand: String, val items: List<*>) : FrontPageEvent()
    data class Open(val effect: FrontPageEffect) : FrontPageEvent()
    /** A tap's request, whose effect may depend on the page. */
    data class Request(val target: ApiService) : FrontPageEvent()
}
