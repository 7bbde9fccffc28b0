package com.raldarel.android.checkout.cart.ui

import cart.CartLoyalty
import com.raldarel.android.checkout.cart.ui.pickup.model.navigation.PickUpStoreInfoHolder
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.core.ui.model.navigation.ProductSource
import events.ConsumableEvent
import navstate.BottomNavViewState
import recommendations.RecommendedItem
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData

/** What the cart screen shows: its rows, the store line, the bottom bar, the spinners and one event. */
data class CartFragmentState(
    val content: Content? = null,
    val bannerState: BottomNavViewState? = null,
    val refreshing: Boolean = false,
    val loading: Boolean = false,
    val event: ConsumableEvent<CartEvent>? = null,
) {
    data class Content(val footerLink: FooterLink, val items: List<Any?>, val userRole: UserRole)

    data class FooterLink(val text: String, val visible: Boolean)
}

/** Where a tap on the cart leads, or what it shows once. */
sealed class CartEvent {
    data class Message(val message: String) : CartEvent()
    object ToDelivery : CartEvent()
    data class Product(val id: Long, val source: ProductSource) : CartEvent()
    object ShowSignIn : CartEvent()
    object ToolbarRefresh : CartEvent()
    data class Loyalty(val wallet: CartLoyalty) : CartEvent()
    data class DiscountCode(val code: String) : CartEvent()
    data class RemoveItem(val itemId: Long, val productId: Long, val inWishList: Boolean, val warning: String?) : CartEvent()
    data class ShowTerms(val terms: TermsAndConditionData) : CartEvent()
    data class ShowPickUp(val storeInfo: PickUpStoreInfoHolder) : CartEvent()
    object AddDiscount : CartEvent()
    object ShowLogin : CartEvent()
    object ShowRegister : CartEvent()
}

/** One step of the cart's loads, folded into [CartFragmentState]. */
sealed class CartState {
    data class Loading(val refreshing: Boolean) : CartState()
    data class CartDataLoaded(val recommendations: List<RecommendedItem>) : CartState()
    data class CartDataError(val cause: Throwable) : CartState()
    object ChangeStoreLoading : CartState()
    data class PickUpStoreInfoLoaded(val storeInfo: PickUpStoreInfoHolder) : CartState()
    data class ChangeStoreError(val cause: Throwable) : CartState()
    data class Emit(val event: CartEvent) : CartState()
    data class Action(val state: CartActionState) : CartState()
}

/** A change of the cart made from its rows: running, done or failed. */
sealed class CartActionState {
    object Loading : CartActionState()
    object Success : CartActionState()
    data class Error(val cause: Throwable) : CartActionState()
}

/** What a tap on the cart hands on before it becomes a [CartEvent]. */
sealed class ApiService {
    data class Event(val action: ComparisonHeaderGroupDelegateAdapter) : ApiService()
    data class EmptyCartAction(val action: ComparisonHeaderGroupDelegateAdapter) : ApiService()
}

/** The cart's taps, as the collectors name them. */
sealed class ComparisonHeaderGroupDelegateAdapter {
    /** A discount code's row: its removal. */
    data class TermsToggled(val code: String) : ComparisonHeaderGroupDelegateAdapter()
    /** Log in. */
    object ComparisonHeaderGroupViewHolder : ComparisonHeaderGroupDelegateAdapter()
    /** A product of the cart ([ProductSource.CART]) or of its recommendations. */
    data class InputErrorCleared(val comparisonId: Long, val source: ProductSource) : ComparisonHeaderGroupDelegateAdapter()
    /** Join the loyalty programme: sign up. */
    object NewsletterToggled : ComparisonHeaderGroupDelegateAdapter()
    /** Continue shopping: the home tab. */
    object SignUpSucceeded : ComparisonHeaderGroupDelegateAdapter()
}

/** The loyalty money's removal from the cart: running, done or failed. */
sealed class CartResult {
    object LoyaltyDeleteLoading : CartResult()
    object LoyaltyDeleted : CartResult()
    data class LoyaltyDeleteError(val cause: Throwable) : CartResult()
}
