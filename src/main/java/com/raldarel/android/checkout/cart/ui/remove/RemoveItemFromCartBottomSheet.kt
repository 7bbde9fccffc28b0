/*
 * Bottom sheet for removing an item from the cart, with an add-to-wishlist button as an
 * alternative. onViewCreated fills the warning text and wishlist button from the navigation
 * arguments and wires both buttons to the view model. While the view is at least STARTED it
 * collects two flows side by side: navigation events, which dismiss the sheet (sending a toast
 * event first on removal), and a loading flag that shows or hides the progress bar.
 */
package com.raldarel.android.checkout.cart.ui.remove

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import binding.BottomSheetRemoveItemFromCartBinding
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import bottomsheet.RemoveItemFromCartArgs
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.CartRemovalNavigation
import uievents.AccountSettingsEvent
import utils.StringUtils

class RemoveItemFromCartBottomSheet :
    BaseBottomSheet<RemoveItemFromCartViewModel, BottomSheetRemoveItemFromCartBinding>(
        RemoveItemFromCartViewModel::class.java,
        BottomSheetBindingInflater
    ) {

    private val args: RemoveItemFromCartArgs by navArgs()

    @Inject
    lateinit var events: uievents.UiEvents

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binder {
            val item = args.item

            tvWarning.apply {
                // A blank warning hides the view; the text is still assigned either way.
                visibility =
                    if (StringUtils.isNotBlank(item.warning)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                text = item.warning
            }

            addToWishlistBtn.apply {
                // The wishlist button is hidden when the item is already in the wishlist.
                visibility = if (args.item.inWishList) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                setOnClickListener {
                    viewModel.addToWishlist()
                }
            }

            removeBtn.setOnClickListener { viewModel.removeFromCart() }
        }

        // repeatOnLifecycle cancels both collectors when the view stops and restarts them when it
        // starts again, so UI updates only reach a started view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The two child launches run the collectors concurrently; a single coroutine would
                // never reach the second collect, because collecting a flow suspends until it
                // completes.
                launch {
                    viewModel.navigation.collect { event ->
                        event.getContentProcessedIfNotHandled()?.let {
                            when (it) {
                                CartRemovalNavigation.Removed -> {
                                    events.send(
                                        AccountSettingsEvent.Toast(
                                            3,
                                            false
                                        )
                                    )

                                    dialog?.dismiss()
                                }
                                CartRemovalNavigation.Dismiss -> {
                                    dialog?.dismiss()
                                }
                            }
                        }
                    }
                }

                launch {
                    viewModel.state.loading.collect { isLoading ->
                        binder { dialogProgressBar.isVisible = isLoading }
                    }
                }
            }
        }
    }
}
