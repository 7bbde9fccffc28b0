/*
 * Shows a bottom sheet that lists wishlists and is backed by WishlistsBottomSheetViewModel. Row
 * clicks and the save button are forwarded to the view model, and the close icon dismisses the
 * sheet. Each emitted WishlistBottomSheetState is rendered into the list, the progress bar and
 * one-shot events. The adapter is created in onViewCreated and cleared in onDestroyView, so render
 * may only run while the view exists.
 */
package com.raldarel.android.core.views.wishlist

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import bottomsheet.WishlistBottomSheetState
import bottomsheet.WishlistSelectionDelegateAdapter
import databinding.BottomSheetWishlistsBinding
import dialog.DialogUtils
import kotlinx.coroutines.launch

class WishlistsBottomSheet : BaseBottomSheet<WishlistsBottomSheetViewModel, BottomSheetWishlistsBinding>(
    viewModelType = WishlistsBottomSheetViewModel::class.java,
    bindingInflater = BottomSheetWishlistsBinding::inflate,
) {
    /**
     * Nullable so it can be released together with the view; setRecyclerView and render read it
     * with !!.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before the superclass tears down the view, so the sheet does not keep the
        // adapter after its view is gone.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener { dismissSheet() }
        binding.saveBtn.setOnClickListener { viewModel.onSaveClick() }
        setRecyclerView()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs only while the view is at least STARTED and starts again when it
            // returns, so render does not touch the binding once the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.stateFlow.collect(::render)
                }
            }
        }
    }

    private fun setRecyclerView() {
        // Only key 0 is registered, pointing to the wishlist selection rows whose clicks go to
        // viewModel::onItemClick.
        val delegateAdapters = SparseArray<Any>()

        delegateAdapters.put(
            0,
            WishlistSelectionDelegateAdapter(
                clickListener = viewModel::onItemClick,
            ),
        )

        adapter = DelegateAdapter(delegateAdapters)
        binding.wishlistsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@WishlistsBottomSheet.adapter!!
        }
    }

    private fun render(state: WishlistBottomSheetState) {
        adapter!!.setItems(state.items)
        // The progress bar shows during either an initial load or a refresh.
        binding.wishlistsPb.isVisible = state.isLoading or state.isRefreshing

        // Dismiss closes the sheet and ShowError opens an error dialog with its message; a null
        // result leaves the sheet as it is.
        when (val event = state.event?.consume()) {
            WishlistEvent.Dismiss -> dismissSheet()
            is WishlistEvent.ShowError -> DialogUtils.showError(this, event.message)
            null -> null
        }
    }
}
