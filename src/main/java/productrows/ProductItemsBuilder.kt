package productrows

import com.raldarel.android.core.domain.models.product.PriceType
import com.raldarel.android.core.views.energy.model.EnergyLabelData
import javax.inject.Inject
import productlist.ProductPrice
import recommendations.RecommendedItem
import leasingoffer.LeasingItem
import productdata.CartItemVariant
import productdata.DiscountCode
import productdata.StoreStock
import productdata.VariantOption
import productdata.WarrantyLine
import reviewsdata.ReviewsDataItem

/** The product page's header: the variant's pictures, name, price and favourite mark. */
data class HeaderRow(val variant: CartItemVariant, val price: ProductPrice?)

/** The values of one attribute that tell the product's variants apart; [options] marks the shown one. */
data class AttributeRow(val attributeId: Long, val options: List<VariantOption>)

data class DiscountRow(val discount: DiscountCode)

/** The services the variant can be bought with, and the option picked in each line. */
data class ServicesRow(val lines: List<WarrantyLine>, val selected: Map<String, Long>)

data class LeasingRow(val leasing: LeasingItem)

/** How many of the variant the stores hold, and in how many stores. */
data class StockRow(val stores: List<StoreStock>) {
    val total: Int get() = stores.sumOf { it.amount }
}

/** The tyre label and the tyre information sheet, when the variant has them. */
data class LabelsRow(val tyreLabelUrl: String?, val tyreInformationUrl: String?, val energyLabel: EnergyLabelData? = null)

data class ReviewsRow(val rating: Float, val count: Int)

/** The description, folded unless its title was tapped open. */
data class DescriptionRow(val html: String, val expanded: Boolean)

data class RecommendationsRow(val items: List<RecommendedItem>)

/** Builds the product page's rows from the variant and what was loaded with it. */
class ProductItemsBuilder @Inject constructor() {

    fun build(
        item: CartItemVariant,
        leasing: LeasingItem?,
        reviews: ReviewsDataItem?,
        recommendations: List<Any?>,
        titles: Map<String, Boolean>,
        selectedServices: Map<String, Long>,
    ): List<Any> = buildList {
        add(HeaderRow(item, price(item)))
        item.variants.orEmpty().groupBy { it.attributeId }.forEach { (attributeId, options) ->
            if (options.size > 1) add(AttributeRow(attributeId, options))
        }
        item.conditionalDiscount?.let { add(DiscountRow(it)) }
        item.warranties?.takeIf { it.isNotEmpty() }?.let { add(ServicesRow(it, selectedServices)) }
        leasing?.let { add(LeasingRow(it)) }
        item.stock?.let { add(StockRow(it)) }
        if (item.tyreLabelUrl != null || item.tyreInformationUrl != null || item.energyLabel != null) {
            add(LabelsRow(item.tyreLabelUrl, item.tyreInformationUrl, item.energyLabel))
        }
        add(ReviewsRow(reviews?.rating ?: item.rating, reviews?.count ?: item.reviewsCount.toInt()))
        item.htmlContent?.let { add(DescriptionRow(it, titles[DESCRIPTION] ?: false)) }
        recommendations.filterIsInstance<RecommendedItem>().takeIf { it.isNotEmpty() }?.let { add(RecommendationsRow(it)) }
    }

    /** A reduced price shows as a sell-out beside the price it had; else the regular price. */
    private fun price(item: CartItemVariant): ProductPrice? = item.price?.let { price ->
        val old = item.oldPrice
        if (old != null && old > price) ProductPrice(PriceType.SELLOUT, price, item.unit, normalValue = old)
        else ProductPrice(PriceType.REGULAR, price, item.unit)
    }

    companion object {
        const val DESCRIPTION = "description"
    }
}
