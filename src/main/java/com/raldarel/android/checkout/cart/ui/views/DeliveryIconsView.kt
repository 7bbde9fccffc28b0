/*
 * Shows a horizontal row of delivery-option icons, one 20dp ImageView per DeliveryItem. setOptions
 * rebuilds the whole row on every call and tints each icon by whether its item is selected. It
 * loads the icon from the item's URL through Glide and attaches a click listener built with the
 * item and this view.
 */
package com.raldarel.android.checkout.cart.ui.views

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import an.DeliveryItemClickListener
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import cart.DeliveryItem
import ug.getAttributeColor
import extensions.dpToPx

class DeliveryIconsView
constructor(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet, 0) {

    init {
        orientation = HORIZONTAL
    }

    fun setOptions(deliveryItems: List<DeliveryItem>) {
        // Clearing first means a repeated call replaces the row instead of appending to it; an
        // empty list leaves the row empty.
        removeAllViews()
        deliveryItems.forEachIndexed { index, deliveryItem ->
            addView(
                ImageView(context).also { imageView ->
                    imageView.setOnClickListener(DeliveryItemClickListener(12, this, deliveryItem))
                    // Selected items take the theme's colorControlActivated color, and all others
                    // take the fixed bombay color resource.
                    imageView.setColorFilter(
                        if (deliveryItem.selected) imageView.context.getAttributeColor(android.R.attr.colorControlActivated, 0)
                        else imageView.context.getColor(R.color.bombay)
                    )
                    // DATA caches the unmodified downloaded source on disk, and the override
                    // decodes at 20dp to match the layout params below.
                    Glide
                        .with(imageView.context)
                        .load(deliveryItem.iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .run {
                            val size = 20.dpToPx()
                            override(size, size)
                        }
                        .c()
                        .o()
                        .j()
                        .into(imageView)
                },
                LayoutParams(
                    20.dpToPx(), 20.dpToPx()
                ).apply {
                    // Only the first icon has no left margin. With three icons the left margins
                    // are 0, 24dp and 24dp, giving 24dp gaps between them.
                    val margin = if (index == 0) 0 else 24.dpToPx()
                    setMargins(margin, 0, 0, 0)
                }
            )
        }
    }
}
