/*
 * Shows a bottom sheet with a menu of actions for a wishlist product and renders the view model's
 * state. Menu clicks go to the view model by emitting Unit into one of three event flows, chosen
 * by the item type. The confirm button calls onSaveClick. While the view is at least STARTED, the
 * sheet collects uiState to fill the list, toggle the progress indicator and act on one-shot
 * effects. The adapter exists only between onViewCreated and onDestroyView.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistproductedit

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.databinding.BottomSheetWishlistEditBinding
import com.raldarel.android.wishlist.presentation.models.WishlistProductEditMenuType
import menu.WishlistProductEditMenuDelegate as MenuItemDelegate
import dialog.DialogUtils
import utils.IntentUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class WishlistProductEditBottomSheet :
    BaseBottomSheet<WishlistProductEditViewModel, BottomSheetWishlistEditBinding>(
        WishlistProductEditViewModel::class.java,
        BottomSheetWishlistEditBinding::inflate
    ) {
    @Inject
    lateinit var intentUtils: IntentUtils
    /**
     * Nullable so the sheet drops its adapter reference once the view is destroyed; it is rebuilt
     * in onViewCreated.
     */
    private var delegateAdapter: DelegateAdapter? = null

    override fun onDestroyView() {
        delegateAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegateAdapter = DelegateAdapter(
            SparseArray<Any>().apply {
                // The single menu delegate is registered under key 0 and receives onMenuItemClick
                // as its click callback.
                put(0, MenuItemDelegate(::onMenuItemClick))
            }
        )
        with(binding) {
            title.text = getString(R.string.edit_product)
            recyclerView.adapter = delegateAdapter!!
            confirmButton.setOnClickListener {
                viewModel.onSaveClick()
            }
            closeButton.setOnClickListener {
                dismiss()
            }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted on return,
            // so the adapter and binding are only used while the view is alive.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        delegateAdapter!!.submitList(state.items)
                        with(binding) {
                            // Progress is visible when either flag is set; for example, isEditing
                            // false with isProcessing true still shows it.
                            progress.visibility = if (state.isEditing || state.isProcessing) {
                                View.VISIBLE
                            } else View.GONE
                        }
                        // The effect runs only when getContentIfNotHandled returns non-null
                        // content.
                        state.event?.getContentIfNotHandled()?.let {
                            when (it) {
                                is WishlistProductEditEffect.OpenLink -> {
                                    intentUtils.openUrl(requireContext(), it.url)
                                }
                                is WishlistProductEditEffect.Share -> intentUtils.shareText(requireContext(), it.text)

                                WishlistProductEditEffect.Dismiss -> dismiss()
                                is WishlistProductEditEffect.ShowError -> {
                                    // The sheet is dismissed first, then the error dialog is shown
                                    // with this sheet passed as its host.
                                    dismiss()
                                    DialogUtils.showError(
                                        this@WishlistProductEditBottomSheet,
                                        it.message,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onMenuItemClick(type: WishlistProductEditMenuType) {
        when (type) {
            // tryEmit does not suspend, and its Boolean result is ignored for all three event
            // flows.
            WishlistProductEditMenuType.ADD_TO_CART -> viewModel.addToCartEvent.tryEmit(Unit)
            WishlistProductEditMenuType.SHARE -> viewModel.shareEvent.tryEmit(Unit)
            WishlistProductEditMenuType.REMOVE -> viewModel.removeEvent.tryEmit(Unit)
        }
    }
}
