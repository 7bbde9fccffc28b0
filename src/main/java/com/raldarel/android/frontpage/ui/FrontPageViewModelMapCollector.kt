/*
 * Turns each upstream value, a list of front-page blocks, into view items and emits them
 * downstream as one Loaded page. Each block is matched by its type to one view item or dropped.
 * Guest and hidden states become a HiddenItem placeholder, and a zero-height spacer is appended
 * after the mapped items. Product lists that arrive without products take the products of a
 * matching list in the view model's current UI state, so every emit reads that state. The view
 * model's mapper supplies product mapping and error reporting.
 */
package com.raldarel.android.frontpage.ui

import actions.ListAction
import android.net.Uri
import android.net.UrlQuerySanitizer
import blocks.BalanceBlock
import blocks.FrontPageBlock
import blocks.GalleryBlock
import blocks.LoyaltyBlock
import blocks.NewsBlock
import blocks.ProductListBlock
import blocks.ShortcutsBlock
import blocks.SliderBlock
import com.raldarel.android.core.data.model.UserTier
import com.raldarel.android.core.ui.model.FilterParameter
import com.raldarel.android.core.ui.model.product.CategoryProductType
import com.raldarel.android.frontpage.ui.model.SliderViewDataType
import com.raldarel.android.senukai.R
import items.BalanceItem
import items.FrontPageViewItem
import items.GalleryEntryItem
import items.GalleryItem
import items.HiddenItem
import items.LoyaltyItem
import items.NewsArticleItem
import items.NewsItem
import items.ProductListItem
import items.ShortcutItem
import items.ShortcutsItem
import items.SlideItem
import items.SliderItem
import items.SpacerItem
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import mappers.FrontPageMapper
import mappers.ListBlockMapper
import utils.StringUtils

/**
 * T is unchecked: emit casts each value to a list of FrontPageBlock, so any other upstream element
 * type fails at that cast with ClassCastException.
 */
class FrontPageViewModelMapCollector<T>(
    val downstream: FlowCollector<FrontPageItem>,
    val viewModel: FrontPageViewModel
) : FlowCollector<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        val blocks = value as List<FrontPageBlock>
        val mapper = viewModel.mapper
        // Collects the non-null view items in the same order as the incoming blocks.
        val result = ArrayList<FrontPageViewItem>()
        for (next in blocks) {
            // Each branch yields a view item or null, and null leaves the block out of the page.
            val collection: FrontPageViewItem? = when (next) {
                is BalanceBlock -> when (next) {
                    is BalanceBlock.Available -> BalanceItem(next.title, next.amount)
                    // A hidden balance still takes a slot on the page, as a HiddenItem, rather
                    // than being dropped.
                    BalanceBlock.Hidden -> HiddenItem
                }

                is LoyaltyBlock -> when (next) {
                    is LoyaltyBlock.Member -> {
                        // The name is drawable, but it holds the tier's title string resource; all
                        // four values stay null for a member without a tier.
                        var drawable: Int? = null
                        var badgeIcon: Int? = null
                        var menuInfoString: Int? = null
                        var color: Int? = null
                        when (next.tier) {
                            UserTier.BRONZE -> {
                                drawable = R.string.title_bronze
                                badgeIcon = R.drawable.loyalty_badge_bronze
                                menuInfoString = R.string.buy_more_than_bronze
                                color = R.color.tier_bronze
                            }

                            UserTier.SILVER -> {
                                drawable = R.string.title_silver
                                badgeIcon = R.drawable.loyalty_badge_silver
                                menuInfoString = R.string.buy_more_than_silver
                                color = R.color.tier_silver
                            }

                            UserTier.GOLD -> {
                                drawable = R.string.title_gold
                                badgeIcon = R.drawable.loyalty_badge_gold
                                menuInfoString = R.string.buy_more_than_gold
                                color = R.color.tier_gold
                            }

                            // With no tier, drawable is the only value set, and it stays null, so
                            // nextPurchaseSum below is null as well.
                            null -> {
                                drawable = null
                            }
                        }
                        // GOLD members get goldTierAmount and BRONZE or SILVER members get
                        // remainingAmount; for example, a SILVER member yields remainingAmount.
                        val nextPurchaseSum = if (drawable != null) {
                            if (next.tier == UserTier.GOLD) next.goldTierAmount else next.remainingAmount
                        } else {
                            null
                        }
                        // Spent plus remaining, converted with toInt; for example, spent 120 and
                        // remaining 80 give 200. The result is null if either amount is null.
                        val nextPurchaseFutureTier = next.remainingAmount?.let { remaining ->
                            next.spentAmount?.add(remaining)?.toInt()
                        }
                        LoyaltyItem(
                            loyaltyTextString = next.title,
                            userTierTextString = drawable,
                            loyaltyTipText = next.balance,
                            nextPurchaseTipText = next.nextPurchaseAmount,
                            badgeIcon = badgeIcon,
                            menuInfoString = menuInfoString,
                            badgeColor = color,
                            nextPurchaseSum = nextPurchaseSum,
                            nextPurchaseFutureTierSum = nextPurchaseFutureTier,
                            spendRemainingUntilTheNextTierSum = next.spentAmount?.toInt(),
                        )
                    }

                    // Guests see a HiddenItem in place of the loyalty card.
                    LoyaltyBlock.Guest -> HiddenItem
                }

                is NewsBlock -> NewsItem(
                    next.title,
                    next.subtitle,
                    next.articles.map { item ->
                        NewsArticleItem(item.title, item.date, item.text, item.imageUrl)
                    },
                )

                is ShortcutsBlock -> ShortcutsItem(
                    next.title,
                    next.subtitle,
                    next.links.map { item ->
                        ShortcutItem(item.title, item.url, item.imageUrl, parseFilters(item.url, mapper))
                    },
                )

                is SliderBlock -> {
                    val slides = ArrayList<SlideItem>()
                    for (item in next.slides) {
                        // A slide is kept only when its type, lowercased with the root locale,
                        // equals the type of some SliderViewDataType; slides of unknown type are
                        // skipped.
                        val type = SliderViewDataType.values().firstOrNull {
                            it.type == item.type.lowercase(Locale.ROOT)
                        }
                        val slide = if (type == null) null else SlideItem(item.id, type, item.image, item.link)
                        if (slide != null) {
                            slides.add(slide)
                        }
                    }
                    val sliderItem = SliderItem(slides)
                    // The emptiness check reads the incoming slides, not the kept ones, so a block
                    // whose slides all have unknown types still yields a SliderItem with no
                    // slides.
                    if (!next.slides.isEmpty()) sliderItem else null
                }

                is GalleryBlock -> GalleryItem(
                    next.title,
                    next.subtitle,
                    next.entries.map { item ->
                        GalleryEntryItem(item.id, item.title, item.imageUrl)
                    },
                )

                is ProductListBlock -> {
                    val url = next.url
                    // A product list without a URL is dropped from the page.
                    if (url != null) {
                        val titleColor = next.titleColor?.let { ListBlockMapper.parseColor(it) }
                        val backgroundColor = next.backgroundColor?.let { ListBlockMapper.parseColor(it) }
                        val backgroundImage = next.backgroundImage
                        // An image with text wins over a parsed color, and a color wins over no
                        // background; darkBackground counts as false when absent.
                        val background = if (StringUtils.hasText(backgroundImage)) {
                            ProductListItem.Background.Image(backgroundImage)
                        } else if (backgroundColor != null) {
                            ProductListItem.Background.Color(backgroundColor, next.darkBackground ?: false)
                        } else {
                            ProductListItem.Background.None
                        }
                        val products = mapper.listBlockMapper.productMapper.map(
                            next.products,
                            CategoryProductType.FRONT_SCREEN
                        )
                        val title = next.title
                        // The click action is derived from the last query parameter of the list URL
                        val sanitizer = UrlQuerySanitizer()
                        // No parameter names are registered with this sanitizer, so without this
                        // parameterList would stay empty and every list would fall back to a Url
                        // action.
                        sanitizer.setAllowUnregisteredParamaters(true)
                        // Keeps a search term's spaces and letters, which the default turns into underscores.
                        sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal())
                        sanitizer.parseUrl(url)
                        // Only the last parameter decides. f[s] gives Search, f[category_id] gives
                        // Category if its value parses as a Long, and f[promo][] gives Promo with
                        // the list title. Anything else, including a valueless last parameter or a
                        // URL with no query, gives ListAction.Url. For example, "?page=1&f[s]=tv"
                        // gives Search("tv"), while "?f[s]=tv&page=1" gives Url.
                        val action = sanitizer.parameterList.lastOrNull()
                            ?.let { pair -> pair.mValue?.let { pair.mParameter to it } }
                            ?.let { (key, parameterValue) ->
                                when (key) {
                                    "f[s]" -> ListAction.Search(parameterValue)
                                    "f[category_id]" -> parameterValue.toLongOrNull()?.let { ListAction.Category(it) }
                                    "f[promo][]" -> ListAction.Promo(parameterValue, title)
                                    else -> null
                                }
                            }
                            ?: ListAction.Url(url, title)
                        // The block's key is passed on into the item.
                        ProductListItem(title, titleColor, background, next.key, products, action)
                    } else {
                        null
                    }
                }
            }
            if (collection != null) {
                result.add(collection)
            }
        }
        // The spacer goes last, so the loaded list holds at least one item even when every block
        // was dropped.
        val complete = buildList<FrontPageViewItem> {
            addAll(result)
            add(SpacerItem(0))
        }
        val complete2 = complete
        // These are the items currently shown, read at emit time and used only to fill product
        // lists that arrive empty.
        val post_color = viewModel.uiStateHolder.state.value.items
        val updatedResult = ArrayList<FrontPageViewItem>(complete2.size)
        for (complete2Item in complete2) {
            // Every kind except ProductListItem passes through unchanged.
            val updatedItem =
                when (complete2Item) {
                    is BalanceItem, is LoyaltyItem, is HiddenItem, is ShortcutsItem, is GalleryItem, is NewsItem, is SliderItem, is SpacerItem -> complete2Item
                    is ProductListItem -> if (complete2Item.products.isEmpty()) {
                        // Lists that arrive without products keep the products already shown for the same list
                        val findItem = post_color.filterIsInstance<ProductListItem>()
                        // The match is by image and title, and the first match wins; with no match
                        // the list keeps an empty product list.
                        val findMatchingPromoItem = findItem.firstOrNull {
                            complete2Item.image == it.image && complete2Item.title == it.title
                        }
                        ProductListItem(
                            title = complete2Item.title,
                            promoId = complete2Item.promoId,
                            titleColor = complete2Item.titleColor,
                            image = complete2Item.image,
                            products = findMatchingPromoItem?.products ?: emptyList(),
                            urlClickEvent = complete2Item.urlClickEvent
                        )
                    } else {
                        complete2Item
                    }
                }
            // updatedResult keeps one item per entry of complete2, in the same order.
            updatedResult.add(updatedItem)
        }
        val newList = updatedResult.ifEmpty { complete2 }
        // The whole page goes out as a single Loaded value per upstream list, suspending until
        // downstream accepts it.
        downstream.emit(FrontPageItem.Loaded(newList))
    }

    /**
     * Splits the URL's decoded query on '&' into key/value filters, each flagged false. A part
     * without '=' gets itself as both key and value, so "a=1&b" gives (a, 1) and (b, b). Any
     * exception is reported through the mapper's errorReporter and yields no filters.
     */
    private fun parseFilters(url: String?, mapper: FrontPageMapper): List<FilterParameter> {
        return try {
            val query = Uri.parse(url).query ?: ""
            query.split("&")
                .map {
                    FilterParameter(it.substringBefore("="), it.substringAfter("="), false)
                }
        } catch (ex: Exception) {
            mapper.errorReporter.report(ex)
            emptyList()
        }
    }
}
