/*
 * Renders a list of Tag values as rounded text labels that wrap across lines inside a single Flow
 * helper. setTagsData rebuilds every child on each call: it removes all views, puts the flow back
 * and creates one TextView per tag. Each view gets a background, text color and optional left icon
 * chosen by tag type, and the new view ids go to the flow in list order. Icons for image and
 * tinted tags are fetched through CompoundDrawableLoader; the others come from drawable resources.
 */
package com.raldarel.android.core.views.tag

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.raldarel.android.senukai.R
import tags.Tag
import com.google.android.material.color.MaterialColors
import ui.ColorTint
import ui.CompoundDrawableLoader
import extensions.dpToPx
import ui.isHexColor

class TagView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val flow: Flow = Flow(context)

    init {
        flow.id = generateViewId()
        flow.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Wrap chain mode with packed, start-aligned chains lets labels continue on a new line
        // when a row is full, with 8 dp gaps both ways.
        flow.setWrapMode(Flow.WRAP_CHAIN)
        flow.setHorizontalStyle(Flow.CHAIN_PACKED)
        flow.setHorizontalAlign(Flow.HORIZONTAL_ALIGN_START)
        flow.setHorizontalBias(0f)
        flow.setVerticalGap(dpToPx(8))
        flow.setHorizontalGap(dpToPx(8))
        flow.setOrientation(Flow.HORIZONTAL)

        // The constraint set is built from this layout's current state and anchors the flow's
        // start, end and bottom to the parent.
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)
        constraintSet.clear(flow.id, ConstraintSet.END)
        constraintSet.clear(flow.id, ConstraintSet.START)
        constraintSet.clear(flow.id, ConstraintSet.BOTTOM)
        constraintSet.connect(flow.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(flow.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(flow.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(this)

        addView(flow)
    }

    fun setTagsData(tagsData: List<Tag>) {
        // removeAllViews also detaches the flow, so it is added back before any tag view;
        // otherwise the tags would have no helper to place them.
        removeAllViews()
        addView(flow)
        // One slot per tag, filled with each view's generated id at the tag's index; for three
        // tags the flow gets three ids in list order and lays them out left to right.
        val refArray = IntArray(tagsData.size)

        tagsData.forEachIndexed { index, tag ->
            val tagView = TextView(context)
            tagView.id = generateViewId()
            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tagView.setPadding(
                dpToPx(8),
                dpToPx(2),
                dpToPx(8),
                dpToPx(2)
            )
            tagView.layoutParams = layoutParams
            tagView.gravity = Gravity.CENTER_VERTICAL
            // The text appearance is applied before size and caps so these explicit values
            // override whatever the style sets.
            tagView.setTextAppearance(R.style.SenukaiMediumTextAppearance)
            tagView.text = tag.text()
            tagView.isAllCaps = true
            tagView.textSize = 10f
            tagView.setLineSpacing(6f, 1f)

            // Image tags use their own hex color as background with white text, coupons keep the
            // default background with the coupon text color, and all others get the default
            // background and text.
            when (tag) {
                is Tag.Image -> styleTagView(tagView, tag.color, R.color.white)
                is Tag.Coupon -> {
                    tagView.gravity = Gravity.CENTER_VERTICAL
                    styleTagView(tagView, textColorResId = R.color.coupon)
                }
                else -> styleTagView(tagView)
            }

            // Each branch sets only a left icon; the zeros leave top, right and bottom empty, and
            // a tag type not listed here gets no icon.
            when (tag) {
                is Tag.New -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_new,
                    0, 0, 0
                )
                is Tag.Online -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_online,
                    0, 0, 0
                )
                is Tag.Image -> CompoundDrawableLoader.load(
                    tagView,
                    tag.url,
                    dpToPx(16),
                    dpToPx(16),
                    null
                )
                is Tag.TintedIcon -> {
                    // Tinted icons take the theme's tagsBackgroundColor, or transparent if it is
                    // unresolved, and are loaded at 16 by 16 dp like image tags.
                    val tintColor = MaterialColors.getColor(context, R.attr.tagsBackgroundColor, Color.TRANSPARENT)
                    CompoundDrawableLoader.load(
                        tagView,
                        tag.url,
                        dpToPx(16),
                        dpToPx(16),
                        ColorTint(tintColor)
                    )
                }
                is Tag.Top -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_top,
                    0, 0, 0
                )
                is Tag.Coupon -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_percent,
                    0, 0, 0
                )
                is Tag.EPrice -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_e_price,
                    0, 0, 0
                )
                is Tag.Discount -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_discount,
                    0, 0, 0
                )
                is Tag.SmartLeasingA, is Tag.SmartLeasingB -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_smart_leasing,
                    0, 0, 0
                )
                is Tag.LeasingA12, is Tag.LeasingB12 -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_leasing_12,
                    0, 0, 0
                )
                is Tag.LeasingA24, is Tag.LeasingB24 -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_leasing_24,
                    0, 0, 0
                )
                is Tag.FreeCommissionLeasing -> tagView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_tag_free_commission_leasing,
                    0, 0, 0
                )
            }
            // Leaves 4 dp between the icon and the label text.
            tagView.compoundDrawablePadding = dpToPx(4)

            refArray[index] = tagView.id
            addView(tagView)
        }

        // The flow positions exactly the views whose ids are in refArray; the previous list's
        // views were removed above.
        flow.setReferencedIds(refArray)
        flow.requestLayout()
        // Lay out again once the newly added tag views are attached
        post {
            requestLayout()
        }
    }

    companion object {
        private fun styleTagView(
            tagView: TextView,
            backgroundHex: String? = null,
            @ColorRes textColorResId: Int? = null
        ) {
            // A background string that passes isHexColor tints the white rounded drawable with
            // that color, for example "#3366FF" gives a blue pill; otherwise the alabaster
            // drawable is used untinted.
            tagView.background = if (backgroundHex.isHexColor()) {
                ContextCompat.getDrawable(tagView.context, R.drawable.rounded_corners_24dp_white)
                    ?.apply {
                        setTint(Color.parseColor(backgroundHex))
                    }
            } else {
                ContextCompat.getDrawable(tagView.context, R.drawable.rounded_corners_24dp_alabaster)
            }

            // textColorResId is a color resource id; without one the text is bunker.
            tagView.setTextColor(textColorResId?.let {
                tagView.context.getColor(it)
            } ?: tagView.context.getColor(R.color.bunker))
        }
    }
}
