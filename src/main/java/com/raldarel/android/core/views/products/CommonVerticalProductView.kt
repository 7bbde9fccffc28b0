/*
 * Fills a vertical product card from a ProductModel: price texts, picture carousel, options label,
 * price and tag views, rating, favorite and compare buttons. The binding is inflated once with the
 * view. bind can be called again to reuse the card, and each call overwrites the shown fields and
 * listeners. Click callbacks receive the default SKU and state read from the model at bind time,
 * so the host handles the action and rebinds to show the new state.
 */
package com.raldarel.android.core.views.products

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.raldarel.android.core.utils.resetLayout
import com.raldarel.android.senukai.R

import compat.getDrawableCompat

import databinding.ItemBaseProductVerticalBinding

import productlist.ProductModel

import extensions.dpToPx

class CommonVerticalProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: ItemBaseProductVerticalBinding =
        ItemBaseProductVerticalBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Converts 16 dp to pixels once and applies it as equal padding on all four sides.
        16.dpToPx.let { setPadding(it, it, it, it) }
    }

    fun bind(
        model: ProductModel,
        onProductClick: (Long) -> Unit,
        onFavoriteClick: (Long, Boolean) -> Unit,
        onCompareClick: (Long, String, Boolean) -> Unit,
    ) {
        binding.apply {
            priceTitle.text = model.formattedRetailPrice
            nearPriceTitle.text = model.formattedNearPrice

            carousel.apply {
                val sku = model.getDefaultSku()
                val pictures = model.getProductUrls()
                setItems(pictures)
                // The carousel reports the clicked picture, but the card ignores it and always
                // opens the product by its default SKU.
                setOnPictureClickListener { _ ->
                    onProductClick(sku)
                }
                // Paging dots only make sense with two or more pictures, so one or zero pictures
                // hides them.
                setDotsVisibility(pictures.size > 1)
            }

            addMoreOptions.apply {
                val variations = model.variations
                val hasOptions = model.optionsCount > 1
                // An available product with, say, 3 variations shows the label. An unavailable
                // product with optionsCount 2 gets INVISIBLE, which keeps its space so cards stay
                // aligned. Otherwise GONE removes the space.
                visibility =
                    if (model.isAvailable() && variations > 1) View.VISIBLE
                    else if (hasOptions) View.INVISIBLE
                    else View.GONE
                text = context.getString(R.string.product_list_options, variations)
            }

            val price = model.price
            // Unavailable products pass null instead of the price, and the same applies to the
            // tags below.
            priceView.setProductPrice(
                if (model.isAvailable()) price else null,
            )
            val tagsItem = model.tags
            productTagsView.setProductTags(
                if (model.isAvailable()) tagsItem else null,
            )

            val ratingBar = ratingBar
            val ratingCountTextView = ratingCount
            val ratingModel = model.rating()
            val withRating = model.hasRating()
            val count = ratingModel.count
            // A positive count shows the stars and the formatted count. A model with a rating but
            // zero count keeps the space with INVISIBLE. With no rating at all, both views are
            // removed.
            if (count > ZERO) {
                ratingBar.isVisible = true
                ratingBar.rating = ratingModel.rating
                ratingCountTextView.isVisible = true
                ratingCountTextView.text =
                    ratingCountTextView.context.getString(R.string.price_percentage, count.toString())
            } else if (withRating) {
                ratingCountTextView.visibility = View.INVISIBLE
                ratingBar.visibility = View.INVISIBLE
            } else {
                ratingCountTextView.visibility = View.GONE
                ratingBar.visibility = View.GONE
            }

            val productSku = model.getDefaultSku()
            setOnClickListener {
                onProductClick(productSku)
            }

            favorite.apply {
                val sku = model.getDefaultSku()
                val isProductFavorite = model.isFavorite()
                // The icon shows the action the tap will take, so a favorited product gets the
                // unfavorite drawable.
                setImageResource(
                    if (isProductFavorite) R.drawable.ic_product_unfavorite
                    else R.drawable.ic_product_favorite
                )
                setOnClickListener {
                    // Passes the favorite state captured at bind time; the card does not flip its
                    // own icon, so the host must rebind.
                    onFavoriteClick(sku, isProductFavorite)
                }
            }

            compare.apply {
                visibility = View.GONE
                setSelected(model.compareData().isSelected)
                setOnClickListener {
                    onCompareClick(
                        model.getDefaultSku(),
                        model.getCompareGroupUuid(),
                        model.compareData().isSelected
                    )
                }

                val compareItem = model.compareData()
                val sku = model.getDefaultSku()
                val compareGroupUuid = model.getCompareGroupUuid()
                val isProductSelected = compareItem.isSelected

                background = if (isProductSelected) {
                    context.getDrawableCompat(R.drawable.bg_rounded_alabaster)
                } else null

                visibility = View.GONE
                setSelected(isProductSelected)

                // This listener replaces the one set above and uses values read once at bind time,
                // while the button's visibility ends as GONE.
                setOnClickListener {
                    onCompareClick(
                        sku,
                        compareGroupUuid,
                        compareItem.isSelected
                    )
                }
            }

            colors.container.resetLayout()
        }
    }

    private companion object {

        const val ZERO: Int = 0
    }
}
