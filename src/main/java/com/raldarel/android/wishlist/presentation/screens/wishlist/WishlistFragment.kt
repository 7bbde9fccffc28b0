/*
 * Hosts a wishlist screen. It sets up a toolbar whose three-dot menu forwards clicks to the view
 * model, and embeds a WishlistNestedFragment built from the navigation arguments. While the view
 * is at least STARTED, it collects the view model's state, setting the toolbar title from each
 * state and handling any pending event. An event leads to one of three outcomes: navigating to the
 * edit sheet, showing an error, or navigating up.
 */
package com.raldarel.android.wishlist.presentation.screens.wishlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragment
import kotlinx.coroutines.launch
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import com.raldarel.android.wishlist.databinding.FragmentWishlistBinding
import navigation.AccountSettingsEvent
import com.raldarel.android.core.base.fragment.BaseFragment

internal class WishlistFragment: BaseFragment<WishlistViewModel, FragmentWishlistBinding>(
    viewModelClass = WishlistViewModel::class.java,
    bindingInflater = FragmentWishlistBinding::inflate,
) {
    /**
     * The arguments are resolved lazily and are first read when the nested fragment is created.
     */
    private val argsLazy = navArgs<WishlistFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SenukaiToolbar.ToolbarConfig().apply {
            navController = this@WishlistFragment.findNavController()
            setMenu(
                viewModel::onEditWishlistClick,
                ToolbarMenuType.THREE_DOTS
            )
        }.also {
            binding.wishlistNestedFragmentTb.setToolbar(it)
        }

        // The child is only added on first creation. After recreation, the child fragment manager
        // restores the existing child, so replacing it again would discard that child and its
        // state.
        if (savedInstanceState == null) {
            val fragment = WishlistNestedFragment.newInstance(argsLazy.value.args)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.wishlistNestedFragmentFcv, fragment, null)
                .commit()
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops below STARTED and restarts when the view returns, so the title is
            // set again from the current state each time.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateFlow.collect { state ->
                        binding.wishlistNestedFragmentTb.setTitle(state.title)

                        // The event is optional on each state; when consume() yields null, only
                        // the title is updated.
                        state.event?.consume()?.let { event ->
                            when (event) {
                                is WishlistEvent.OpenEditSheet -> {
                                    navigate(
                                        AccountSettingsEvent.EditWishlist(
                                            WishlistEditBottomSheetArguments(event.wishlistId),
                                        )
                                    )
                                }
                                is WishlistEvent.ShowError -> {
                                    showError(event.message, null)
                                }
                                // Idle closes this screen by navigating up from the current
                                // destination.
                                WishlistEvent.Idle -> findNavController().navigateUp()
                            }
                        }
                    }
                }
            }
        }
    }
}
