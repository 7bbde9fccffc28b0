/*
 * Shows a list of promo items with back and filter buttons, passing user actions to
 * PromoCategoriesViewModel and drawing its state. onViewCreated builds a DelegateAdapter from two
 * delegates keyed by id, attaches it to the RecyclerView with a vertical linear layout and item
 * spacing, and sets the click listeners. observeLiveData collects four streams while the view is
 * at least STARTED: filters returned through the back stack entry's saved state, the loading flag,
 * the item list and filter-navigation events. The adapter field is set in onViewCreated and
 * cleared in onDestroyView.
 */
package com.raldarel.android.categoriespage.presentation.promo.promocategories

import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import com.raldarel.android.core.ui.navigation.models.promo.PromoNavData
import common.AuthConsentViewModel
import com.raldarel.android.core.base.fragment.BaseFragment
import common.PromoNavDirections
import databinding.FragmentPromoCategoriesBinding
import decorations.SpacingItemDecoration
import javax.inject.Inject
import kotlinx.coroutines.launch
import promoitems.PromoItemDelegate as PromoDelegate
import errors.ErrorReporter
import utils.DimensionUtils
import utils.NavigationHelper

class PromoCategoriesFragment :
    BaseFragment<PromoCategoriesViewModel, FragmentPromoCategoriesBinding>(
        PromoCategoriesViewModel::class.java,
        FragmentPromoCategoriesBinding::inflate
    ) {

    @Inject
    lateinit var errorReporter: ErrorReporter

    /**
     * Held only while the view exists, so the fragment keeps no adapter after its view is
     * destroyed.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Delegates are stored under integer ids 0 and 1, and both route item clicks to
        // viewModel.handlePromotionClick; the first also receives the view lifecycle plus
        // clear-filter and retry callbacks.
        val delegates = SparseArray<Any>()
        val lifecycle = viewLifecycleOwner.lifecycle
        val onPromoItemClick: (BasePromoItemModel) -> Unit = viewModel::handlePromotionClick
        delegates.put(HEADER_DELEGATE_ID, AuthConsentViewModel(onPromoItemClick, { viewModel.onClearFilterClick() }, lifecycle) { viewModel.onRetryClick() })
        delegates.put(FILTER_DELEGATE_ID, PromoDelegate(viewModel::handlePromotionClick))
        adapter = DelegateAdapter(delegates)
        binding.rvPromo.adapter = adapter
        binding.rvPromo.layoutManager = LinearLayoutManager(requireContext())
        // The spacing value is dpToPx(2 * SPACING), which is 16 dp converted to pixels.
        binding.rvPromo.addItemDecoration(SpacingItemDecoration(DimensionUtils.dpToPx(2 * SPACING), 0, 13))

        binding.ibFragPromoBack.setOnClickListener { viewModel.onBackClicked() }
        binding.btnFilter.setOnClickListener { viewModel.onFiltersClick() }
    }

    override fun observeLiveData() {
        // repeatOnLifecycle cancels every child collector when the view drops below STARTED and
        // launches them again when it returns, so the view is not updated while stopped.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            with(viewLifecycleOwner) {
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // Filters picked on the filter screen come back through the saved state handle
                        navController.currentBackStackEntry?.savedStateHandle
                            ?.getStateFlow<List<SelectedProductCategoryFilter>>("result", emptyList())
                            ?.collect { selectedFilters ->
                                if (selectedFilters.isNotEmpty()) {
                                    // An empty list is also the flow's default before any result
                                    // is set, so it is skipped rather than passed on as a filter
                                    // change.
                                    viewModel.updateSelectedFilters(selectedFilters)
                                }
                            }
                    }

                    launch {
                        viewModel.loadingState.collect {
                            // A true value disables the filter button and shows the progress bar,
                            // and false reverses both.
                            binding.btnFilter.isEnabled = !it
                            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                        }
                    }

                    launch {
                        viewModel.promoItemsState.collect {
                            // A null list is ignored, so the adapter keeps the items it already
                            // shows.
                            it?.let(adapter!!::updateItems)
                        }
                    }

                    launch {
                        viewModel.promoFiltersState.collect {
                            // Navigation runs only when getContentIfNotHandled returns non-null
                            // content. The filters are then wrapped in PromoNavData and passed to
                            // PromoNavDirections.
                            it.getContentIfNotHandled()?.let { filters ->
                                NavigationHelper.navigate(
                                    this@PromoCategoriesFragment.findNavController(),
                                    PromoNavDirections(PromoNavData(filters)),
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val HEADER_DELEGATE_ID = 0
        private const val FILTER_DELEGATE_ID = 1
        private const val SPACING = 8
    }
}
