/*
 * Shows gallery items in a ViewPager2 with a row of dot indicators, one dot per item, circles for
 * images and triangles for videos. setItems fills both adapters and marks the first dot selected.
 * Each page change rebuilds the dots with only the current one selected and scrolls the dot row
 * when that dot nears an edge. Click listeners are kept in fields and read by the pager delegates
 * when a click happens.
 */
package com.raldarel.android.core.views.carousell

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.raldarel.android.core.views.carousell.model.DotIndicator
import com.raldarel.android.senukai.R
import databinding.PictureCarouselBinding
import decoration.SpacingDecoration
import delegates.DotDelegate
import delegates.GalleryDelegate
import delegates.VideoDelegate
import extensions.toPx
import gallery.DotItem
import gallery.GallerySource
import gallery.ImageSource
import gallery.VideoSource

class PictureCarousel(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    companion object {
        private const val ZERO_VALUE = 0
    }

    private val binding by lazy { PictureCarouselBinding.inflate(LayoutInflater.from(context), this, true) }
    /**
     * Mirrors the pager items; onPageChanged rebuilds it to move the selection.
     */
    private var dotItems: List<DotItem> = emptyList()
    private var dotAdapter: DelegateAdapter? = null
    private var pictureClickListener: ((ImageSource) -> Unit)? = null
    private var fullscreenClickListener: ((VideoSource) -> Unit)? = null
    /**
     * View type 0 renders images and 1 renders videos; the lambdas read the listener fields on
     * each click, so listeners set later still apply.
     */
    private val pagerAdapter = DelegateAdapter(
        SparseArray<Any>().apply {
            put(0, GalleryDelegate { pictureClickListener?.invoke(it) })
            put(1, VideoDelegate { fullscreenClickListener?.invoke(it) })
        }
    )

    /**
     * setupDots, and with it dotAdapter, runs only when attrs is given; the alignment attribute
     * defaults to false.
     */
    init {
        attrs?.let {
            with(context.obtainStyledAttributes(it, R.styleable.PictureCarousel, 0, 0)) {
                try {
                    val dotsRightAligned = getBoolean(R.styleable.PictureCarousel_dotsRightAligned, false)

                    setupDots(dotsRightAligned)
                } finally {
                    recycle()
                }
            }
        }

        with(binding.pager) {
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onPageChanged(position)
                }
            })
        }
    }

    /**
     * @param shouldHaveOverlayDots if `true` the dots get margins and a smaller spacing
     */
    private fun setupDots(shouldHaveOverlayDots: Boolean) {
        with(binding.dotsRv) {
            dotAdapter = DelegateAdapter(SparseArray<Any>().apply { put(0, DotDelegate(DotItem::class.java)) })
            adapter = dotAdapter

            // Overlay dots drop their end constraint and get a capped maximum width, so the row is
            // no longer held to the end edge.
            if (shouldHaveOverlayDots) {
                val layoutParams = layoutParams as ConstraintLayout.LayoutParams

                with(layoutParams) {
                    marginStart = 4.toPx
                    bottomMargin = 4.toPx
                    endToEnd = ConstraintLayout.LayoutParams.UNSET
                    matchConstraintMaxWidth = 30.toPx
                }
                setLayoutParams(layoutParams)
            }

            val spacing = if (shouldHaveOverlayDots) 2.toPx else 3.toPx
            addItemDecoration(
                SpacingDecoration(
                    spacing,
                    spacing,
                    1.toPx,
                    1.toPx,
                )
            )
        }
    }

    fun setDotsVisibility(isVisible: Boolean) {
        binding.dotsRv.isVisible = isVisible
    }

    /**
     * An empty list clears the pager but leaves the dots and dotItems from the previous list.
     */
    fun setItems(items: List<GallerySource>) {
        pagerAdapter.submitList(items)

        if (items.isNotEmpty()) {
            if (items.mapNotNull { it as? VideoSource }.isNotEmpty()) {
                // With any video present, every other page is kept alive off screen, at least one:
                // 4 items give a limit of 3.
                binding.pager.offscreenPageLimit = (items.size - 1).coerceAtLeast(1)
            }

            dotItems = items.mapIndexed { index, itemModel ->
                val isFirst = index == 0

                // Only the first item starts selected; a source that is neither image nor video
                // throws.
                when {
                    itemModel is ImageSource && isFirst -> DotIndicator.SELECTED_CIRCLE_DOT
                    itemModel is ImageSource && !isFirst -> DotIndicator.UNSELECTED_CIRCLE_DOT
                    itemModel is VideoSource && isFirst -> DotIndicator.SELECTED_TRIANGLE_DOT
                    itemModel is VideoSource && !isFirst -> DotIndicator.UNSELECTED_TRIANGLE_DOT
                    else -> throw UnsupportedOperationException("No item view for this itemModel")
                }.let { indicator ->
                    DotItem(index, indicator)
                }
            }

            dotAdapter!!.submitList(dotItems)
        }
    }

    /**
     * Each dot keeps its shape and only flips between selected and unselected; dots already in the
     * right state stay as they are.
     */
    private fun onPageChanged(position: Int) {
        if (dotItems.isEmpty()) return

        dotItems = dotItems.mapIndexed { index, dotItem ->
            val isSelected = position == index
            val dotIndicator = when {
                isSelected && dotItem.dot == DotIndicator.UNSELECTED_CIRCLE_DOT -> DotIndicator.SELECTED_CIRCLE_DOT
                !isSelected && dotItem.dot == DotIndicator.SELECTED_CIRCLE_DOT -> DotIndicator.UNSELECTED_CIRCLE_DOT
                isSelected && dotItem.dot == DotIndicator.UNSELECTED_TRIANGLE_DOT -> DotIndicator.SELECTED_TRIANGLE_DOT
                !isSelected && dotItem.dot == DotIndicator.SELECTED_TRIANGLE_DOT -> DotIndicator.UNSELECTED_TRIANGLE_DOT
                else -> dotItem.dot
            }

            DotItem(dotItem.position, dotIndicator)
        }

        dotAdapter!!.submitList(dotItems)

        // Scrolls the dots so that the selected one stays in view
        with(binding.dotsRv.layoutManager as? LinearLayoutManager ?: return) {
            val firstVisible = findFirstVisibleItemPosition()
            val lastVisible = findLastVisibleItemPosition()
            // No scroll happens when the selected dot is at least two past the first visible dot
            // and more than two before the last; for first 0 and last 8, position 3 stays put
            // while 7 scrolls.
            val canScrollRight = position < lastVisible - 2 && firstVisible + 2 <= position

            if (canScrollRight) return

            // Brings the selected dot into view with its start offset by half the row's measured
            // width.
            scrollToPositionWithOffset(position, binding.dotsRv.measuredWidth / 2)
        }
    }

    /**
     * Replaces any earlier listener; the pager reads it when a click happens.
     */
    fun setOnPictureClickListener(onItemClick: (ImageSource) -> Unit) {
        pictureClickListener = onItemClick
    }

    /**
     * Replaces any earlier listener for the video fullscreen action.
     */
    fun setOnFullscreenClickListener(onItemClick: (VideoSource) -> Unit) {
        fullscreenClickListener = onItemClick
    }
}
