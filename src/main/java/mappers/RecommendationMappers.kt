/*
 * Copies a response's id, productId and name into a RecommendedItem.
 */
package mappers

import recommendations.RecommendedItem
import recommendations.RecommendedProductResponse

fun RecommendedProductResponse.toItem() = RecommendedItem(id, productId, name)
