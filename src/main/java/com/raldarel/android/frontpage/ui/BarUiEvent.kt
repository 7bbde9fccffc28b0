package com.raldarel.android.frontpage.ui

import listblock.ListBlock

/** What a tap on the home screen asks for. */
sealed class BarUiEvent {
    data class Navigate(val target: ApiService) : BarUiEvent()

    /** The session changed while the screen was away: the page loads again. */
    object ComparisonHeaderGroupViewHolder : BarUiEvent()
}

/** The same request, as the search bar and the publications and scroll-to-top rows hand it on. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    data class UserRoleSelected(val target: ApiService) : ComparisonHeaderGroupDelegateAdapter()

    /** A slide's promotion is being loaded. */
    object ValidationFailed : ComparisonHeaderGroupDelegateAdapter()

    /** A slide's promotion could not be loaded. */
    data class MessageReceived(val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
}

/** Where a tap on the home screen leads. */
sealed class ApiService {
    /** A goods category. */
    data class LoadingState(val categoryId: Long) : ApiService()

    /** All goods: the catalog. */
    object GoogleMessage : ApiService()

    /** A product of a list block. */
    data class ListBlockItemsLoaded(val productId: Long) : ApiService()

    /** A list block's "show all". */
    data class ListBlockLoaded(val block: ListBlock) : ApiService()

    object SearchOpened : ApiService()

    object Voice : ApiService()

    object Scan : ApiService()

    data class Publication(val id: String, val url: String) : ApiService()

    /** All publications. */
    object ShowAll : ApiService()

    object ScrollToTop : ApiService()

    /** A slide's category or product list. */
    data class ErrorMessage(val itemId: Long) : ApiService()
}

/** A section of the home screen that a tap opens. */
sealed class FrontPageSection {
    data class SmartNet(val content: FrontPageContent) : FrontPageSection()

    data class Slider(val content: FrontPageContent) : FrontPageSection()
}

sealed class FrontPageContent {
    /** The SmartNet loyalty card. */
    object SmartNet : FrontPageContent()

    /** Where a slide's promotion leads (none for a promotion that leads nowhere). */
    data class SliderItem(val event: navigation.AccountSettingsEvent?) : FrontPageContent()
}
