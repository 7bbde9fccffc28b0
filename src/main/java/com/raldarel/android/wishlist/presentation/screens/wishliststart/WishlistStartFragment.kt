/*
 * Runs the start wishlist screen. It sets up a centered-title toolbar whose plus menu calls the
 * view model's add handler, then collects the view model's screen state and passes each state to a
 * WishlistStateRenderer. Retry requests of type RELOAD are forwarded to the view model's
 * retryEvents.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.wishlist.databinding.FragmentStartWishlistBinding
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment
import events.ConsumableEvent

internal class WishlistStartFragment : BaseFragment<WishlistStartViewModel, FragmentStartWishlistBinding>(
    WishlistStartViewModel::class.java,
    FragmentStartWishlistBinding::inflate
) {

    override fun onRetry(retryEvent: ConsumableEvent<RetryRequestType>) {
        // The type is checked through value first, so a retry event of any other type is not taken
        // through getContentIfNotHandled here.
        if (retryEvent.value == RetryRequestType.RELOAD) {
            retryEvent.getContentIfNotHandled()?.let {
                // tryEmit does not suspend, and its result is not checked.
                viewModel.retryEvents.tryEmit(Unit)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val menuConfig = SenukaiToolbar.ToolbarConfig().apply {
            setMenu(viewModel::onAddWishlistClick, ToolbarMenuType.PLUS)
            titleCentered = true
        }

        binding.fragmentStartWishlistTb.setToolbar(menuConfig)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and restarts when it comes back.
            // Each restart builds a new renderer, and no view is touched while the screen is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.screenState.flow.collect(WishlistStateRenderer(this@WishlistStartFragment))
                }
            }
        }
    }
}
