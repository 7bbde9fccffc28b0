/*
 * Shows promotion filters in a grid of five per row and lets the user toggle them, clear them, or
 * close the screen. Each filter tap and the clean button call the view model's
 * onClickFilterHandler, which republishes filtersLiveData. bindObservers then pushes each new list
 * into the adapter. The apply and back buttons both only call dismiss here.
 */
package com.raldarel.android.categoriespage.presentation.promo.promofiltering

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import com.raldarel.android.categoriespage.presentation.promo.enums.PromotionFilteringType
import com.raldarel.android.core.ui.navigation.models.promo.PromotionFiltersItem
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import databinding.FragmentPromoFilteringBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import filteradapters.FilterDelegate
import decorations.SpacingItemDecoration
import utils.DimensionUtils as Tools
import extensions.observe

internal class PromoFilteringFragment :
    BaseFragment<PromoFilteringViewModel, FragmentPromoFilteringBinding>(
        PromoFilteringViewModel::class.java, FragmentPromoFilteringBinding::inflate
    ) {

    /**
     * Nullable so it can be released in onDestroyView while the fragment outlives its view.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                put(
                    0,
                    FilterDelegate(viewModel::onClickFilterHandler)
                )
            }
        )
        with(binding) {
            rvPromoFiltering.adapter = adapter
            // Both spacings are given in dp and converted to pixels before reaching the
            // decoration.
            rvPromoFiltering.addItemDecoration(
                SpacingItemDecoration(
                    gap = Tools.dpToPx(16),
                    heightGap = Tools.dpToPx(24),
                    itemsInRow = 5
                )
            )
            ibBack.setOnClickListener { dismiss() }
            btnClean.setOnClickListener {
                // The RESET_FILTERS type is passed in place of a filter id, and
                // onClickFilterHandler treats it as a request to deselect every filter.
                viewModel.onClickFilterHandler(PromotionFilteringType.RESET_FILTERS.type)
            }
            btnApply.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun bindObservers() {
        observe(viewModel.filtersLiveData) { filters: List<PromotionFiltersItem> ->
            adapter?.replaceItems(filters)
        }
    }
}
