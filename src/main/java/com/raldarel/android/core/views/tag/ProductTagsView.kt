/*
 * Shows a row with an optional seasonal image and up to two tag chips, filled from a TagsItem by
 * setProductTags. Each chip is bound by bindTag, which sets its text, colors and icon. URL icons
 * are fetched with Glide preloads whose listener puts the drawable on the chip directly. The
 * pending preload for each chip is kept in iconTargets so the next bind of that chip can cancel it
 * first.
 */
package com.raldarel.android.core.views.tag

import com.bumptech.glide.load.engine.DiskCacheStrategy
import androidx.core.content.ContextCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.chip.Chip
import com.raldarel.android.core.utils.makeGone
import com.raldarel.android.senukai.R
import databinding.ItemProductTagsBinding
import drawables.tinted
import tags.ResourceTagIcon
import tags.TagItem
import tags.TagsItem
import tags.TintedTagIcon
import tags.UrlTagIcon
import com.google.android.material.color.MaterialColors
import extensions.dpToPx
import ui.isHexColor

class ProductTagsView : ConstraintLayout {

    private val binding: ItemProductTagsBinding

    /**
     * Holds the in-flight icon request per chip; an entry is replaced on each URL load and
     * removed, with its request cleared, when the chip is bound again.
     */
    private val iconTargets = HashMap<Chip, Target<Drawable>>()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.item_product_tags, this, false)
        addView(view)

        binding = ItemProductTagsBinding.bind(view)
    }

    private fun loadTagIcon(chip: Chip, url: String, tintColor: Int? = null) {
        // The request uses preload rather than loading into a view, so Glide itself displays
        // nothing; TagIconListener sets the chip icon, tinted when tintColor is given.
        var request = Glide.with(context)
            .load(url)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .dontAnimate()
            .listener(TagIconListener(tintColor, chip))

        // Kick off the image..
        iconTargets[chip] = request.preload()
    }

    private fun bindTag(chip: Chip, tag: TagItem?) {
        // Cancelling the chip's previous request first keeps a slow icon for an earlier tag from
        // landing on this chip after it shows a new one.
        iconTargets.remove(chip)?.let { Glide.with(context).clear(it) }
        chip.isVisible = tag != null

        if (tag != null) {
            chip.text = tag.text

            when (val icon = tag.icon) {
                is UrlTagIcon -> loadTagIcon(chip, icon.url)
                is TintedTagIcon -> {
                    // The tint comes from the theme attribute tagsBackgroundColor, falling back to
                    // transparent when the theme does not define it.
                    val tintColor = MaterialColors.getColor(
                        context,
                        R.attr.tagsBackgroundColor,
                        Color.TRANSPARENT
                    )
                    loadTagIcon(chip, icon.url, tintColor)
                }
                is ResourceTagIcon -> {
                    chip.chipIcon = ContextCompat.getDrawable(context, icon.resId)
                }
            }

            // For example a color of "#FFCC00" becomes a single-color state list used in every
            // state; anything isHexColor rejects falls back to alabaster.
            tag.color.let { color ->
                chip.setChipBackgroundColor(
                    if (color.isHexColor()) {
                        ColorStateList.valueOf(Color.parseColor(color))
                    } else {
                        ColorStateList.valueOf(context.getColor(R.color.alabaster))
                    }
                )
            }

            val textColor = tag.textColor?.let { context.getColor(it) }
                ?: context.getColor(R.color.bunker)
            chip.setTextColor(textColor)
        }
    }

    private class TagIconListener(private val tintColor: Int?, private val chip: Chip) :
        RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean) = false

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            val drawable = if (tintColor != null) resource.tinted(tintColor) else resource
            chip.chipIcon = drawable
            // Returning true tells Glide the resource was handled here, so it is not passed on to
            // the preload target.
            return true
        }
    }

    fun setProductTags(tagsItem: TagsItem?) {
        if (tagsItem == null) {
            binding.root.makeGone()
            return
        }
        binding.root.isVisible = true
        val seasonalTagIv: ImageView = binding.seasonalTagIv
        // The seasonal image is drawn at 12 by 12 dp; with no URL the view's pending request is
        // cleared and its drawable removed so no earlier image stays shown.
        seasonalTagIv.isVisible = tagsItem.seasonalTagUrl != null

        val url = tagsItem.seasonalTagUrl

        if (url != null) {
            Glide.with(seasonalTagIv)
                .load(url)
                .override(dpToPx(12), dpToPx(12))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(seasonalTagIv)
        } else {
            Glide.with(seasonalTagIv).clear(seasonalTagIv)
            seasonalTagIv.setImageDrawable(null)
        }

        // Only the first two tags are shown; getOrNull yields null for a missing index, so with
        // one tag the second chip is hidden and with none both are.
        bindTag(binding.firstTagChip, tagsItem.tags.getOrNull(0))
        bindTag(binding.secondTagChip, tagsItem.tags.getOrNull(1))
    }
}
