/*
 * A bar of six filter buttons, "all" plus one to five, that reports each tap to a listener as a
 * FilteredItem. "All" starts selected. Tapping a numbered button clears "all" and flips only that
 * button, so several numbered buttons can be selected together. Tapping "all" flips it and clears
 * every numbered button. setItems sets the shown selection without calling the listener. The
 * listener must be set before the first tap.
 */
package com.raldarel.android.product.ui.reviews.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ReviewFilterViewBinding

internal class ReviewFilterView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated into this view on first use, which happens in init.
     */
    private val binding: ReviewFilterViewBinding by lazy {
        ReviewFilterViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Read on every tap, so a tap before setOnItemCLickListener throws.
     */
    private lateinit var clickListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClick(filteredItem: FilteredItem)
    }

    init {
        binding.root.setBackgroundColor(
            context.getColor(android.R.color.white)
        )

        with(binding) {
            filterAll.isSelected = true
            filterAll.setOnClickListener {
                selectAll(this@ReviewFilterView)
            }

            filterOne.setOnClickListener {
                defaultState()
                it.toggle()
            }

            filterTwo.setOnClickListener {
                defaultState()
                it.toggle()
            }

            filterThree.setOnClickListener {
                defaultState()
                it.toggle()
            }

            filterFour.setOnClickListener {
                defaultState()
                it.toggle()
            }

            filterFive.setOnClickListener {
                defaultState()
                it.toggle()
            }
        }
    }

    /**
     * The tag must be the exact name of a FilteredItem; a null or unknown tag throws here. The
     * listener gets the item whether the button turned on or off.
     */
    private fun View.toggle() {
        defaultState()
        isSelected = !isSelected
        clickListener.onItemClick(FilteredItem.valueOf(tag as String))
    }

    private fun defaultState() {
        binding.filterAll.isSelected = false
    }

    /** Shows [filters] as the chosen ones. */
    fun setItems(filters: Set<FilteredItem>) {
        with(binding) {
            listOf(filterAll, filterOne, filterTwo, filterThree, filterFour, filterFive)
                .forEach { it.isSelected = FilteredItem.valueOf(it.tag as String) in filters }
        }
    }

    fun setOnItemCLickListener(clickListener: OnItemClickListener) {
        this.clickListener = clickListener
    }

    companion object {
        private const val DEFAULT_STATE = 0

        /**
         * "All" is flipped, not set, so a second tap turns it off, yet ALL is still reported.
         */
        private fun selectAll(ratingFilterView: ReviewFilterView) {
            with(ratingFilterView) {
                with(binding) {
                    filterAll.isSelected = !filterAll.isSelected
                    // Always false, so each numbered button is cleared.
                    filterOne.isSelected = DEFAULT_STATE != DEFAULT_STATE
                    filterTwo.isSelected = DEFAULT_STATE != DEFAULT_STATE
                    filterThree.isSelected = DEFAULT_STATE != DEFAULT_STATE
                    filterFour.isSelected = DEFAULT_STATE != DEFAULT_STATE
                    filterFive.isSelected = DEFAULT_STATE != DEFAULT_STATE
                }

                clickListener.onItemClick(FilteredItem.ALL)
            }
        }
    }
}
