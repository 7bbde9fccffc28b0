/*
 * Shows one promo category as a titled vertical list with a back button and a progress bar.
 * onViewCreated builds a DelegateAdapter with one PromoItemDelegate, whose clicks go to the view
 * model, and attaches it to the RecyclerView. observeLiveData collects the view model's promoItems
 * and progress flows while the view is at least STARTED, sending items to the adapter. The adapter
 * reference is held only between view creation and view destruction.
 */
package com.raldarel.android.categoriespage.presentation.promo.singlecategory

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.categoriespage.databinding.FragmentPromoSubCategoriesBinding
import com.raldarel.android.core.domain.models.promo.BasePromoItemModel
import decorations.SpacingItemDecoration
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import ui.PromoItemDelegate
import ui.PromoSingleCategoryFragmentArgs
import utils.DimensionUtils

class PromoSingleCategoryFragment :
    BaseBindingFragment<PromoSingleCategoryViewModel, FragmentPromoSubCategoriesBinding>(
        PromoSingleCategoryViewModel::class.java,
        FragmentPromoSubCategoriesBinding::inflate
    ) {

    /**
     * Nullable so onDestroyView can drop it; it is non-null only while the view exists.
     */
    private var adapter: DelegateAdapter? = null

    private val navArgsLazy: PromoSingleCategoryFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            titleText.text = navArgsLazy.category.name
            // The delegate is registered under key 0, the only entry in this array.
            val delegates = SparseArray<Any>()
            delegates.put(
                0,
                PromoItemDelegate(
                    viewModel::handlePromotionClick
                )
            )

            adapter = DelegateAdapter(delegates)
            with(recyclerView) {
                // The label is needed because a plain adapter inside with(recyclerView) would mean
                // the RecyclerView's own property.
                adapter = this@PromoSingleCategoryFragment.adapter
                layoutManager = LinearLayoutManager(context)
                // Converts 16 dp to pixels, which is used as the top spacing for each item.
                val spacing = DimensionUtils.dpToPx(16)
                addItemDecoration(SpacingItemDecoration(top = spacing))
            }

            backButton.setOnClickListener {
                viewModel.handleBackClick()
            }
        }
    }

    override fun observeLiveData() {
        viewModel.run {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops when the view drops below STARTED and restarts when it returns.
                // Each flow gets its own launch because collect suspends, so the two flows can run
                // side by side.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        promoItems.collect(::processPromoItems)
                    }

                    launch {
                        progress.collect { isProgressVisible ->
                            binding.productProgressBar.visibility =
                                if (isProgressVisible) View.VISIBLE else View.GONE
                        }
                    }
                }
            }
        }
    }

    private fun processPromoItems(items: List<BasePromoItemModel>) {
        // This relies on the adapter set in onViewCreated. Collection is tied to the view
        // lifecycle, which ends before onDestroyView clears the adapter.
        adapter!!.submitList(items)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no adapter reference once the view is gone.
        adapter = null
        super.onDestroyView()
    }
}
