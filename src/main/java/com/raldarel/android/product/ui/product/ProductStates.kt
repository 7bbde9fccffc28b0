package com.raldarel.android.product.ui.product

import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.product.ui.energy.rating.model.navigation.WebViewData
import com.raldarel.android.product.ui.gallery.model.navigation.GalleryData
import com.raldarel.android.product.ui.product.navigation.ProductNavigationData
import com.raldarel.android.product.ui.reviews.model.navigation.RatingData
import com.raldarel.android.product.ui.upsell.models.navigation.UpsellData
import com.raldarel.android.core.views.energy.model.EnergyLabelData
import events.ConsumableEvent
import share.ShareRequest
import comparisonproducts.ComparisonProduct

/** Where the product screen goes. */
sealed interface ProductDestination {
    data class SearchQuery(val query: String?) : ProductDestination
    data class TermsAndConditions(val data: TermsAndConditionData) : ProductDestination
    data class TyreInformationUrl(val url: String) : ProductDestination
}

sealed class ProductNavigation : ProductDestination {
    object Back : ProductNavigation()
    object MainBreadcrumb : ProductNavigation()
    data class Leasing(val id: Long) : ProductNavigation()
    data class OpenTyreLabel(val data: WebViewData) : ProductNavigation()
    data class OpenDeliveryTerms(val position: Int) : ProductNavigation()
}

/** What the screen does once for the user: copy a code, play a video, open a category. */
sealed class ProductAction {
    data class CopyDiscount(val code: String) : ProductAction()
    data class ComparisonItemDelegateAdapter(val url: String) : ProductAction()
    data class SearchInputDelegateAdapter(val slug: Long) : ProductAction()
    /** The energy label's data sheet [url], shown with the label. */
    data class ComparisonCategoryDelegateAdapter(val url: String, val data: EnergyLabelData) : ProductAction()
}

/** The screen's requests to the app: the search bar, the product's links and its sheets. */
sealed class ApiService {
    object ScrollUp : ApiService()
    object Home : ApiService()
    object SearchByVoice : ApiService()
    object ScanBarcode : ApiService()
    object LocationPermissionRequired : ApiService()
    object LoginRequired : ApiService()
    data class Breadcrumb(val categoryId: Long) : ApiService()
    data class ShowHtml(val html: String) : ApiService()
    data class ReviewRating(val data: RatingData) : ApiService()
    data class Share(val request: ShareRequest) : ApiService()
    data class UpsellLoaded(val data: UpsellData) : ApiService()
    data class ProductNavigation(val data: ProductNavigationData) : ApiService()
    data class StoresOpened(val stores: com.raldarel.android.product.ui.store.model.navigation.StoreInfoDataList) : ApiService()
}

/** Opens the gallery at the tapped picture. */
data class GoogleMessage(val data: GalleryData)

/** The product's loaded content, and the steps that change it. */
sealed class ProductState {
    object Loading : ProductState()
    data class Content(val breadcrumbs: List<Any>, val items: List<Any>) : ProductState()
    data class Error(val breadcrumbs: List<Any>, val items: List<Any>, val error: Throwable) : ProductState()
    data class ComparisonToggled(val cause: Throwable) : ProductState()
    object InputErrorCleared : ProductState()
    data class MessageReceived(val message: ProductAction?) : ProductState()
    data class ErrorOccurred(val action: ProductAction) : ProductState()
    data class Navigation(val navigation: ProductNavigation) : ProductState()
}

/** The results of the recommendations' and attributes' clicks. */
sealed class ProductResult {
    object NoChange : ProductResult()
    object Loading : ProductResult()
    object ProductAddedToCart : ProductResult()
    data class Error(val error: Throwable) : ProductResult()
    data class Navigate(val navigation: ProductNavigation) : ProductResult()
}

/** The screen's one-time events: where to go, and how a recommendation's amount change went. */
sealed class ProductEvent {
    data class Navigate(val destination: ProductDestination) : ProductEvent()
    object RecommendedAmountUpdating : ProductEvent()
    object RecommendedAmountUpdated : ProductEvent()
    data class Failure(val error: Throwable) : ProductEvent()
}

/** The events that ask the screen for a request of [ApiService], or tell it of a failure. */
sealed class ProductEvents : ProductEvent() {
    data class ErrorOccurred(val value: ApiService) : ProductEvents()
    data class ErrorResult(val error: Throwable) : ProductEvents()
}

/**
 * A change of the product screen's state, which StateReducer folds in: the content's load, the
 * discount code's input, adding to the cart (the product's and a recommendation's), and the
 * one-time events carried in [ErrorOccurred].
 */
sealed class ComparisonHeaderGroupDelegateAdapter {
    object Refreshing : ComparisonHeaderGroupDelegateAdapter()
    data class Loaded(val items: List<Any>, val total: List<Any>, val error: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class Refreshed(val items: List<Any>, val total: List<Any>) : ComparisonHeaderGroupDelegateAdapter()
    object InputErrorCleared : ComparisonHeaderGroupDelegateAdapter()
    data class TermsToggled(val value: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class MessageReceived(val value: Any?) : ComparisonHeaderGroupDelegateAdapter()
    object ProgressStepWrapper : ComparisonHeaderGroupDelegateAdapter()
    data class GoogleSignUpClicked(val value: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    data class ComparisonHeaderGroupViewHolder(val value: Any) : ComparisonHeaderGroupDelegateAdapter()
    object UserRoleSelected : ComparisonHeaderGroupDelegateAdapter()
    data class SignUpSucceeded(val value: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    object LoadingStarted : ComparisonHeaderGroupDelegateAdapter()
    object Submitted : ComparisonHeaderGroupDelegateAdapter()
    data class SubmitFailed(val value: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    object Saved : ComparisonHeaderGroupDelegateAdapter()
    object NewsletterToggled : ComparisonHeaderGroupDelegateAdapter()
    data class ValidationFailed(val value: Boolean) : ComparisonHeaderGroupDelegateAdapter()
    object Dismissed : ComparisonHeaderGroupDelegateAdapter()
    data class DismissFailed(val value: Throwable) : ComparisonHeaderGroupDelegateAdapter()
    object ServerErrorOccurred : ComparisonHeaderGroupDelegateAdapter()
    data class ErrorOccurred(val value: Any) : ComparisonHeaderGroupDelegateAdapter()

    typealias Events = ComparisonHeaderGroupDelegateAdapter

    // The compare button's steps, which the screen's compare state takes rather than the reducer.
    object Cleared
    object ComparisonUpdated
    data class ErrorEvent(val cause: Throwable)
}

/**
 * The product screen's state: its rows ([viewState].viewData) and breadcrumbs (pageHeight), what
 * is loading, the one-time event to carry out and the place to go, and the compare button.
 */
data class AuthConsentViewModel(
    val viewState: ViewState = ViewState(),
    val consumable: ConsumableEvent<Any>? = null,
    val consumableEvent: ConsumableEvent<ProductDestination>? = null,
    val comparisonGroup: HeaderGroup? = null,
) {
    data class ViewState(
        val viewData: List<Any> = emptyList(),
        val pageHeight: List<Any> = emptyList(),
        val isSubmitLoading: Boolean = true,
        val isInputLoading: Boolean = false,
        val isSubmitRefreshingWrapper: Boolean = false,
        val isUserRoleLoading: Boolean = false,
        val isSubmitting: Boolean = false,
        val isTermsAccepted: Boolean = false,
        val isDismissed: Boolean = false,
    )

    /** The compare button: the product as the comparison holds it, and whether it is compared. */
    data class HeaderGroup(val product: ComparisonProduct, val isCompared: Boolean)
}
