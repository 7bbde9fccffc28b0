/*
 * A dismissible bottom sheet lists recommended items and lets the user add one to the cart or
 * wishlist, open one, or leave for the product screen or the cart. onViewCreated builds a
 * one-delegate adapter wired to view-model callbacks and sets the button actions. It then collects
 * the view model's UI state while the view is started and passes each state to render. render sets
 * the title, list and spinner from the state and runs its effect as navigation or an error.
 */
package com.raldarel.android.product.ui.upsell

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import state.UpsellBottomSheetState
import delegates.RecommendedItemsDelegate
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import directions.OpenProductAction
import databinding.BottomsheetUpsellBinding

class UpsellBottomSheet :
    BaseBottomSheet<UpsellBottomSheetViewModel, BottomsheetUpsellBinding>(
        UpsellBottomSheetViewModel::class.java,
        BottomsheetUpsellBinding::inflate
    ) {

    /**
     * Lives only between onViewCreated and onDestroyView; render and the setup assert it non-null,
     * so both must run while the view exists.
     */
    private var adapter: DelegateAdapter? = null

    override val isDismissible: Boolean = true

    override fun onDestroyView() {
        // Drops the adapter together with the view; the next onViewCreated builds a fresh one.
        adapter = null
        super.onDestroyView()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DelegateAdapter(
            SparseArray<RecommendedItemsDelegate>()
                .apply {
                    // The only delegate, under key 0, sends cart, wishlist and item clicks to the
                    // view model and dismisses the sheet on a title click.
                    put(
                        0,
                        RecommendedItemsDelegate(
                            actionCartListener = viewModel::onAddRecommendedItemToCartClick,
                            actionWishlistListener = viewModel::onAddRecommendedItemToWishlistClick,
                            recommendationsTitleClickListener = { dismiss() },
                            recommendedItemClickListener = viewModel::onRecommendedItemClick
                        )
                    )
                }
        )

        with(binding) {
            productRecommendationTitle.text =
                "${getString(R.string.product_recommendation_title)}:"
            closeBtn.setOnClickListener {
                // With inclusive false, productFragment stays on the back stack and everything
                // above it, this sheet included, is popped.
                findNavController().popBackStack(R.id.productFragment, false)
            }
            continueShoppingAction.setOnClickListener {
                dismiss()
            }
            moveToCheckoutAction.setOnClickListener {
                findNavController()
                    .popBackStack(R.id.productFragment, false)
                // Popping runs first, then the parent view model is asked to open the cart;
                // BuyEffect repeats this order.
                parentViewModel.sendEvent(AccountSettingsEvent.OpenCart)
            }
            recommendedRv.adapter = adapter!!
            recommendedRv.itemAnimator = null
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // render never touches a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect(::render)
                }
            }
        }
    }

    private fun render(state: UpsellBottomSheetState) {
        with(state) {
            // A null or empty list hides the title, and submitList then gets an empty list, which
            // clears the rows.
            binding.productRecommendationTitle.isVisible = !recommendedItems.isNullOrEmpty()
            adapter!!.submitList(recommendedItems.orEmpty())
            // The spinner shows while any one flag is true, for example isAddingToCart true with
            // isLoading false.
            binding.productProgressBar.isVisible =
                state.isLoading || state.isAddingToCart || state.isAddingToWishlist
            effect?.consumeEffect {
                when (it) {
                    UpsellEffect.CloseEffect -> {
                        findNavController().popBackStack(R.id.productFragment, false)
                    }
                    is UpsellEffect.OpenProductEffect -> {
                        findNavController().navigate(
                            OpenProductAction(
                                it.productNavigationData
                            )
                        )
                    }
                    UpsellEffect.BuyEffect -> {
                        findNavController()
                            .popBackStack(R.id.productFragment, false)
                        parentViewModel.sendEvent(AccountSettingsEvent.OpenCart)
                    }
                    is UpsellEffect.ErrorEffect -> {
                        showError(it.message, null)
                    }
                }
            }
        }
    }
}
