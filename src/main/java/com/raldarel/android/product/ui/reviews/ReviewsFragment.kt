/*
 * Shows a product's review screen: a header with the assessment and rating taken from navigation
 * arguments, a filter strip, and a list of rating items. The view model exposes filters and rating
 * items as LiveData. observeViewModel pushes the filters into the filter view and the rating items
 * into the adapter. A tapped filter goes back to the view model through selectFilter.
 */
package com.raldarel.android.product.ui.reviews

import adapters.ReviewsAdapter

import android.os.Bundle
import android.view.View

import androidx.navigation.NavArgsLazy

import com.raldarel.android.product.ui.reviews.view.FilteredItem
import com.raldarel.android.product.ui.reviews.view.ReviewFilterView

import databinding.ReviewsFragmentBinding

import extensions.observe

import com.raldarel.android.core.base.fragment.BaseFragment
import fragments.ReviewsFragmentArgs

internal class ReviewsFragment :
    BaseFragment<ReviewsViewModel, ReviewsFragmentBinding>(
        ReviewsViewModel::class.java,
        ReviewsFragmentBinding::inflate
    ),
    ReviewFilterView.OnItemClickListener {

    /**
     * The arguments are parsed lazily on first access; this throws if the fragment was created
     * without arguments.
     */
    private val navArgs by NavArgsLazy(ReviewsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private var adapter: ReviewsAdapter? = null

    /**
     * Dropped together with the view. The items observer calls adapter?., so it does nothing until
     * onViewCreated builds a new adapter.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ReviewsAdapter(ReviewsAdapter.DiffCallback())

        requireBinding().apply {
            recyclerView.adapter = adapter

            val assessment = navArgs.ratingSummary.assessment
            header.apply {
                setAssessment(assessment)
                setRating(navArgs.ratingSummary.rating)
                // Routes the header's back button through the activity's back dispatcher, the same
                // path system back takes.
                setBackClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            }

            filterView.setOnItemCLickListener(this@ReviewsFragment)
        }
    }

    override fun onItemClick(item: FilteredItem) {
        requireViewModel().selectFilter(item)
    }

    override fun observeViewModel() {
        with(requireViewModel()) {
            this@ReviewsFragment.observe(filtersLiveData) { filters ->
                requireBinding().filterView.setItems(filters)
            }
            this@ReviewsFragment.observe(ratingItemsLiveData) { items ->
                adapter?.submitList(items)
            }
        }
    }
}
