package state

import com.raldarel.android.product.ui.upsell.UpsellEffect
import events.ConsumableEvent
import recommendations.RecommendedItem

/** The upsell sheet: the recommendations after adding to the cart, what is loading, and the effect to carry out. */
data class UpsellBottomSheetState(
    val recommendedItems: List<RecommendedItem>? = null,
    val isLoading: Boolean = true,
    val isAddingToCart: Boolean = false,
    val isAddingToWishlist: Boolean = false,
    val effect: Effect? = null,
) {
    /** An effect that the sheet carries out once. */
    class Effect(effect: UpsellEffect) : ConsumableEvent<UpsellEffect>(effect) {
        fun consumeEffect(action: (UpsellEffect) -> Unit) = consume(action)
    }
}
