/*
 * Converts raw ExtraItem entries into typed tags for display. mapExtraTags takes the allowed tag
 * set for the given ScreenType, drops items outside that set, and builds one ExtraTag for each
 * remaining item from its tag name. mapDeliveryBenefits does the same for delivery benefits, using
 * the DeliveryTags entries as its filter. A name that passes a filter but matches no branch is
 * reported to the injected ErrorReporter.
 */
package com.raldarel.android.core.ui.mapper

import com.raldarel.android.core.views.tag.model.DeliveryTags
import com.raldarel.android.core.views.tag.model.TagName
import errors.ErrorReporter
import extras.ExtraItem
import tags.DeliveryBenefit
import tags.ExtraTag

class ExtraTagViewMapper(
    private val exceptionService: ErrorReporter,
) {
    /**
     * This is an extension on the item list, so callers need the mapper in scope, for example
     * through with(mapper). The result keeps input order and holds at most one tag per kept item;
     * an empty list gives an empty ArrayList.
     */
    fun List<ExtraItem>.mapExtraTags(
        screenType: ScreenType,
    ): ArrayList<ExtraTag> {
        // Matching is done on strings, so the chosen set is turned into tag names rather than kept
        // as TagName entries.
        val productTags =
            when (screenType) {
                ScreenType.PRODUCT -> productTags
                ScreenType.PRODUCT_LIST -> productListTags
            }.map { it.tagName }.toSet()

        // Items not allowed on this screen are dropped silently, without a report; for example, a
        // coupon item on PRODUCT never reaches the when.
        return filter {
            it.tagName in productTags
        }.mapNotNullTo(ArrayList<ExtraTag>()) {
            val tagName: String = it.tagName
            val value: String? = it.value
            val subtitle: String? = it.subtitle
            val period: String? = it.period

            // Each branch compares the raw string, and the first match wins.
            when {
                tagName == TagName.M9_FREE_LEASING.tagName -> ExtraTag.M9FreeLeasing(value)

                tagName == TagName.M12_FREE_LEASING.tagName -> ExtraTag.M12FreeLeasing(value)

                tagName == TagName.M24_FREE_LEASING.tagName -> ExtraTag.M24FreeLeasing(value)

                tagName == TagName.SMART_10_LEASING.tagName -> ExtraTag.Smart10Leasing(value)

                tagName == TagName.FREE_12_LEASING.tagName -> ExtraTag.Free12Leasing(value)

                tagName == TagName.FREE_24_LEASING.tagName -> ExtraTag.Free24Leasing(value)

                tagName == TagName.FREE_24_COMMISSION_FREE_LEASING.tagName -> ExtraTag.Free24CommissionFreeLeasing(value)

                tagName == TagName.TOP.tagName -> ExtraTag.Top(value)

                tagName == TagName.NEW.tagName -> ExtraTag.New(value)

                tagName == TagName.ONLY_INTERNET.tagName -> ExtraTag.OnlyInternet(value)

                tagName == TagName.E_PRICE.tagName -> ExtraTag.EPrice(value)

                tagName == TagName.CONDITIONAL_DISCOUNT.tagName -> ExtraTag.ConditionalDiscount(value)

                // Season takes period first, then value and subtitle.
                tagName == TagName.SEASON.tagName -> ExtraTag.Season(period, value, subtitle)

                tagName == TagName.COUPON.tagName -> ExtraTag.Coupon(value, subtitle)

                // EDITABLE and LOYALTY both become PeriodTag, so the two cannot be told apart
                // after mapping.
                tagName == TagName.EDITABLE.tagName -> ExtraTag.PeriodTag(period, value)

                tagName == TagName.LOYALTY.tagName -> ExtraTag.PeriodTag(period, value)

                else -> {
                    // Returning null makes mapNotNullTo skip the item, so an unmatched name costs
                    // only that one tag.
                    val exception = UnsupportedOperationException("Invalid type: ${it.tagName}")
                    exceptionService.report(exception)
                    null
                }
            }
        }
    }

    fun mapDeliveryBenefits(extraItems: List<ExtraItem>): List<DeliveryBenefit> {
        val deliveryTagNames = DeliveryTags.values().map { tag -> tag.tagName }
        return extraItems
            .filter {
                it.tagName in deliveryTagNames
            }.map {
                when (it.tagName) {
                    DeliveryTags.FREE_SHIPPING.tagName -> DeliveryBenefit.FreeShipping
                    DeliveryTags.FREE_TO_PARCEL_TERMINAL.tagName -> DeliveryBenefit.FreeToParcelTerminal
                    else -> {
                        val exception = UnsupportedOperationException("Invalid Delivery benefit type:${it.tagName}")
                        exceptionService.report(exception)
                        // This return leaves the whole function, not just the lambda, so one
                        // unmatched name discards every benefit: [FREE_SHIPPING, another unmatched
                        // delivery name] yields an empty list.
                        return emptyList()
                    }
                }
            }
    }

    /**
     * Chooses which companion set filters the tags.
     */
    enum class ScreenType {
        PRODUCT,
        PRODUCT_LIST,
    }

    companion object {
        /**
         * The two sets differ only in that COUPON appears here alone, while ONLY_INTERNET appears
         * only in productTags.
         */
        private val productListTags: Set<TagName> =
            setOf(
                TagName.M9_FREE_LEASING,
                TagName.M12_FREE_LEASING,
                TagName.M24_FREE_LEASING,
                TagName.SMART_10_LEASING,
                TagName.FREE_12_LEASING,
                TagName.FREE_24_LEASING,
                TagName.FREE_24_COMMISSION_FREE_LEASING,
                TagName.TOP,
                TagName.NEW,
                TagName.COUPON,
                TagName.SEASON,
                TagName.EDITABLE,
                TagName.LOYALTY,
                TagName.E_PRICE,
                TagName.CONDITIONAL_DISCOUNT,
            )

        private val productTags: Set<TagName> =
            setOf(
                TagName.M9_FREE_LEASING,
                TagName.M12_FREE_LEASING,
                TagName.M24_FREE_LEASING,
                TagName.SMART_10_LEASING,
                TagName.FREE_12_LEASING,
                TagName.FREE_24_LEASING,
                TagName.FREE_24_COMMISSION_FREE_LEASING,
                TagName.TOP,
                TagName.NEW,
                TagName.ONLY_INTERNET,
                TagName.SEASON,
                TagName.EDITABLE,
                TagName.LOYALTY,
                TagName.E_PRICE,
                TagName.CONDITIONAL_DISCOUNT,
            )
    }
}
