/*
 * Turns each WishlistStartFragmentState into view changes on the start wishlist fragment. Every
 * state sets the toolbar title and the progress bar. An effect returned by getContentIfNotHandled
 * is then handled in one of these ways: swapping the child fragment in the container, sending an
 * event through the shared view model, showing a toast, retry or error, or navigating. The
 * renderer uses requireContext and binding, so it must only receive states while the fragment's
 * view exists.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragment
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.WishlistNavData
import com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists.WishlistsNestedFragment
import kotlinx.coroutines.flow.FlowCollector
import navigation.AccountSettingsEvent
import base.WishlistNavDirection

// Applies the screen state to the fragment's views and handles one-off effects.
internal class WishlistStateRenderer(
    private val fragment: WishlistStartFragment
) : FlowCollector<WishlistStartFragmentState> {

    override suspend fun emit(value: WishlistStartFragmentState) {
        // A null title reaches setTitle as null.
        val title = value.title?.resolve(fragment.requireContext())
        fragment.binding.fragmentStartWishlistTb.setTitle(title)
        fragment.binding.fragmentStartWishlistPb.isVisible = value.isLoading

        // Title and progress are applied even when there is no effect, or when
        // getContentIfNotHandled returns null.
        value.effect?.getContentIfNotHandled()?.let {
            when (it) {
                is WishlistStartEffect.OpenNestedWishlist -> {
                    // replace clears whatever sits in the container and adds the nested fragment
                    // built from the effect's args, with no tag. commit schedules the transaction
                    // rather than running it at once.
                    fragment.childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragmentStartWishlistFcv,
                            WishlistNestedFragment.newInstance(it.args),
                            null
                        )
                        .commit()
                }
                WishlistStartEffect.OpenWishlists -> {
                    fragment.childFragmentManager.beginTransaction()
                        .replace(
                            R.id.fragmentStartWishlistFcv,
                            WishlistsNestedFragment(),
                            null
                        )
                        .commit()
                }
                is WishlistStartEffect.NoMessage -> fragment.sharedViewModel.sendEvent(
                    AccountSettingsEvent.Error(
                        null, it.message
                    )
                )
                is WishlistStartEffect.CodeMessage -> fragment.sharedViewModel.sendEvent(
                    AccountSettingsEvent.Error(
                        it.code.toString(), it.message
                    )
                )
                // The toast always shows wishlist_is_empty, whatever led to this effect.
                WishlistStartEffect.ErrorMessage -> Toast
                    .makeText(
                        fragment.requireContext(),
                        R.string.wishlist_is_empty,
                        Toast.LENGTH_SHORT
                    )
                    .show()
                is WishlistStartEffect.LoadingState -> {
                    // When the user retries, the request comes back through the fragment's onRetry
                    // as RELOAD and is emitted to retryEvents.
                    fragment.showRetry(
                        it.message,
                        RetryRequestType.RELOAD
                    )
                }
                WishlistStartEffect.ServerErrorMessage -> {
                    with(fragment.childFragmentManager) {
                        beginTransaction().apply {
                            // Every child fragment whose id matches the container is removed in a
                            // single transaction before the login event is sent.
                            fragments
                                .filter { fragment -> fragment.id == R.id.fragmentStartWishlistFcv }
                                .forEach(::remove)
                        }.commit()
                    }
                    fragment.sharedViewModel.sendEvent(AccountSettingsEvent.Login)
                }
                WishlistStartEffect.ComparisonAttributeGroupViewHolder -> {
                    // Navigates with a WishlistNavData holding null.
                    fragment.findNavController().navigate(
                        WishlistNavDirection(WishlistNavData(null))
                    )
                }
                is WishlistStartEffect.GoogleMessage -> {
                    // Both arguments to showError are null, so nothing from the effect is passed
                    // on.
                    fragment.showError(null, null)
                }
            }
        }
    }
}
