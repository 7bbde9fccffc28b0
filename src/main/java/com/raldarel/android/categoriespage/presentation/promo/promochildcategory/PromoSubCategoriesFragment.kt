/*
 * Shows a promo's child categories in a list, and its back button returns to the previous screen.
 * onViewCreated builds the adapter, then pushes the children from the navigation arguments into
 * the view model's categoriesLiveData. bindObservers maps each emitted PromotionSubCategory into a
 * PromoSubCategory row and replaces the adapter's items. Row clicks go to the view model's
 * handlePromotionClick.
 */
package com.raldarel.android.categoriespage.presentation.promo.promochildcategory

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.base.fragment.BaseFragment
import promoitems.PromoItemDelegate
import promosubcategories.PromoSubCategoriesFragmentArgs
import promosubcategories.PromoSubCategoriesViewModel
import databinding.FragmentPromoSubCategoriesBinding
import decorations.SpacingItemDecoration
import utils.DimensionUtils as Tools
import extensions.observe

internal class PromoSubCategoriesFragment :
    BaseFragment<PromoSubCategoriesViewModel, FragmentPromoSubCategoriesBinding>(
        PromoSubCategoriesViewModel::class.java, FragmentPromoSubCategoriesBinding::inflate
    ) {

    private val navArgs by navArgs<PromoSubCategoriesFragmentArgs>()
    /**
     * Nullable so the fragment can drop it in onDestroyView while the fragment itself outlives its
     * view.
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
                // Only one delegate is registered, under key 0, and it forwards row clicks to
                // viewModel.handlePromotionClick.
                put(
                    0,
                    PromoItemDelegate(viewModel::handlePromotionClick)
                )
            }
        )
        with(binding) {
            rvSubCategories.adapter = adapter
            rvSubCategories.addItemDecoration(
                SpacingItemDecoration(
                    Tools.dpToPx(16),
                    0,
                    13
                )
            )
            ibBack.setOnClickListener { findNavController().popBackStack() }
        }
        // navArgs reads PromoSubCategoriesFragmentArgs from the arguments bundle, so the title and
        // children are used only when that bundle exists.
        arguments?.let {
            binding.tvTitle.text = navArgs.promoModel.name
            // The children go through categoriesLiveData rather than straight to the adapter, so
            // bindObservers is the single place that fills the list.
            viewModel.publish(viewModel.categoriesLiveData, navArgs.promoModel.children)
        }
    }

    override fun bindObservers() {
        observe(viewModel.categoriesLiveData) { categories: List<PromotionSubCategory> ->
            val list = categories.map { category: PromotionSubCategory ->
                PromoSubCategory(
                    id = category.id,
                    image = category.image,
                    name = category.name,
                    label = category.label,
                    discount = category.discount
                )
            }
            // adapter is null once onDestroyView has run, and in that case the mapped list is
            // dropped.
            adapter?.replaceItems(list)
        }
    }
}
