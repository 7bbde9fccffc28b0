/*
 * Shows a bottom sheet that lists the wishlist edit menu in a recycler view and passes each menu
 * click to the view model as a Unit emission. While the view is at least STARTED, it collects the
 * view model's state flow. Each state replaces the list items and may carry an action, which the
 * sheet turns into a dismiss, a share intent, navigation or a message. The adapter lives only as
 * long as the view, so rendering depends on collection stopping before the view is destroyed.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlistedit

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.databinding.BottomSheetWishlistEditBinding
import com.raldarel.android.wishlist.presentation.models.WishlistEditMenuType
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.WishlistNavData
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import dialog.DialogUtils
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.WishlistEditMenuDelegate
import utils.IntentUtils

internal class WishlistEditBottomSheet :
    BaseBottomSheet<WishlistEditViewModel, BottomSheetWishlistEditBinding>(
        WishlistEditViewModel::class.java,
        BottomSheetWishlistEditBinding::inflate
    ) {

    @Inject
    lateinit var intentUtils: IntentUtils

    /**
     * Nullable so onDestroyView can drop the view-bound adapter; render reads it with !!, so
     * render must only run between onViewCreated and onDestroyView.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                // Registers the only delegate under key 0 and routes its clicks to
                // onMenuItemClick.
                put(0, WishlistEditMenuDelegate(::onMenuItemClick))
            }
        ).also { adapter = it }
        binding.title.text = getString(R.string.edit_wishlist)
        binding.recyclerView.adapter = adapter

        // dismissAllowingStateLoss does not throw if the fragment state was already saved, unlike
        // the plain dismiss used by the close button.
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.closeButton.setOnClickListener { dismiss() }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection starts each time the view lifecycle reaches STARTED and is cancelled
            // below it, so render never runs after onDestroyView has nulled the adapter.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateHolder.flow.collect(::render)
                }
            }
        }
    }

    private fun render(state: WishlistEditBottomSheetState) {
        adapter!!.setItems(state.items)
        // A null event, or one that yields no content, only refreshes the items; any action
        // present runs after the list update.
        state.event?.getContentIfNotHandled()?.let { action ->
            when (action) {
                WishlistEditAction.Close -> {
                    dismiss()
                }

                is WishlistEditAction.Share -> {
                    intentUtils.shareText(requireContext(), action.text)
                }

                is WishlistEditAction.OpenUpdate -> {
                    val arguments = WishlistNavData(action.wishlistId)
                    // The sheet is dismissed first, then the update screen is opened with the
                    // wishlist id wrapped in WishlistNavData.
                    dismiss()
                    findNavController().navigate(
                        WishlistEditToUpdateWishlist(arguments)
                    )
                }

                is WishlistEditAction.ShowMessage -> {
                    showMessage(action.message, null)
                }

                is WishlistEditAction.RemoveWishlist -> findNavController().navigate(
                    R.id.actionGlobalToDeleteWishlist,
                    bundleOf("wishlistId" to action.wishlistId),
                    NavOptions.Builder().setPopUpTo(R.id.wishlistEditBottomSheet, true).build(),
                )

                is WishlistEditAction.ShowError -> {
                    // The sheet closes before the error dialog is shown from this fragment.
                    dismiss()
                    DialogUtils.showError(this, action.message)
                }
            }
        }
    }

    /**
     * The result of tryEmit is ignored, so a click the view model's flow does not accept at once
     * is dropped rather than waited for.
     */
    private fun onMenuItemClick(type: WishlistEditMenuType) {
        when (type) {
            WishlistEditMenuType.RENAME -> {
                viewModel.renameClicks.tryEmit(Unit)
            }

            WishlistEditMenuType.SHARE -> {
                viewModel.shareClicks.tryEmit(Unit)
            }

            WishlistEditMenuType.REMOVE -> {
                viewModel.removeClicks.tryEmit(Unit)
            }
        }
    }
}
