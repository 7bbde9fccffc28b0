/*
 * Shows the products under review in a list, with a toolbar edit action and a confirm button,
 * backed by ReviewProductsViewModel. User actions such as back press, edit, confirm and product
 * taps go to the view model, and its store state comes back through render while the view is at
 * least started. render sets the title and the list items, then handles one-time events:
 * navigating back, opening the exit-checkout bottom sheet, opening a bookable product or showing
 * an error. The adapter exists only between onViewCreated and onDestroyView.
 */
package com.raldarel.android.checkout.review.ui.products

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.checkout.databinding.FragmentReviewProductsBinding
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import delegates.ReviewProductDelegate
import kotlinx.coroutines.launch
import navigation.Destination
import utils.NavigationHelper

class ReviewProductsFragment :
    BaseFragment<ReviewProductsViewModel, FragmentReviewProductsBinding>(
        ReviewProductsViewModel::class.java,
        ReviewProductsBindingInflater
    ) {

    /**
     * Cleared in onDestroyView so the fragment does not keep the list adapter of a destroyed view;
     * render dereferences it with !!, so render must only run while the view exists.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reviewViewModel = viewModel
        // Registered with the fragment as lifecycle owner, so the callback goes away when the
        // fragment is destroyed. Because it is created enabled, back presses reach backClicks
        // instead of the default back handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    reviewViewModel.backClicks.tryEmit(Unit)
                }
            }
        )
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbarConfig = SenukaiToolbar.ToolbarConfig()
        toolbarConfig.navController = navController
        toolbarConfig.setMenu(
            { viewModel.onEditClick() },
            ToolbarMenuType.EDIT
        )
        toolbarConfig.titleCentered = true
        binding.fragmentReviewProductsTlb.setToolbar(toolbarConfig)

        adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                // The product delegate is registered under view type key 0.
                put(
                    0,
                    ReviewProductDelegate(viewModel::onProductClick)
                )
            }
        )
        binding.fragmentReviewProductsBtnConfirm.setOnClickListener { viewModel.onConfirmClicks() }
        binding.fragmentReviewProductsRv.adapter = adapter
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view lifecycle drops below STARTED and is launched
            // again when it starts, so render runs only while the view is visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.store.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: ReviewProductsState) {
        // The title stays null when items is null; otherwise the item count fills the string, so
        // three items give the title formatted with 3.
        binding.fragmentReviewProductsTlb.title =
            state.items?.size?.let {
                getString(
                    R.string.review_products_title,
                    it
                )
            }
        adapter!!.setItems(state.items)
        // An event is handled only when getContentIfNotHandled returns non-null content.
        state.event?.getContentIfNotHandled()?.let { event ->
            when (event) {
                ReviewProductsEvent.AllProductsRemovedEvent -> baseViewModel.navigateBack()
                ReviewProductsEvent.ProductsAreNotAvailableEvent -> NavigationHelper.navigateSafely(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.checkoutNavigationToExitCheckoutBottomSheet),
                    null
                )
                is ReviewProductsEvent.NavigatesToBookableProductEvent -> baseViewModel.navigate(
                    Destination.BookableProduct(
                        productId = event.productId,
                        productType = event.productType,
                        productSource = ProductSource.REVIEW_OPTIONS
                    )
                )
                is ReviewProductsEvent.ErrorMessage -> showError(
                    event.message,
                    null
                )
            }.let {}
        }
    }
}
