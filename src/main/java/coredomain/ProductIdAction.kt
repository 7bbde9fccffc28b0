package coredomain

import settings.ComparisonState

/**
 * Takes the product out of the compared products.
 */
class ProductIdAction(private val productId: Long) : (ComparisonState) -> ComparisonState {
    override fun invoke(state: ComparisonState): ComparisonState =
        state.copy(comparisonProducts = state.comparisonProducts?.filterNot { it.productId == productId })
}
