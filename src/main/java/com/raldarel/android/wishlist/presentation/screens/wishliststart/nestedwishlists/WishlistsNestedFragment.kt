/*
 * Shows the user's wishlists in a RecyclerView inside a pull-to-refresh layout, driven by
 * WishlistsNestedFragmentViewModel. Taps on list items and the refresh gesture go to the view
 * model. Its state flow is collected while the view is started, and each state redraws the list,
 * the empty logo and the progress indicators. One-off effects carried in that state lead to
 * navigation, a message or a toast.
 */
package com.raldarel.android.wishlist.presentation.screens.wishliststart.nestedwishlists

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.databinding.FragmentNestedWishlistsBinding
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import com.google.android.material.color.MaterialColors
import wishlistitem.WishlistItemCallbacks

/**
 * The base class receives the view model class and the binding inflater, and supplies the
 * viewModel and binding used below.
 */
class WishlistsNestedFragment :
    BaseBindingFragment<WishlistsNestedFragmentViewModel, FragmentNestedWishlistsBinding>(
        WishlistsNestedFragmentViewModel::class.java,
        FragmentNestedWishlistsBinding::inflate,
    ) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment does not keep a list
     * adapter for a view that no longer exists while the fragment itself stays alive.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentNestedWishlistsSrl.run {
            // Reads colorAccent from the current theme, with 0 as the fallback if the attribute
            // cannot be resolved.
            setColorSchemeColors(
                MaterialColors.getColor(requireContext(), R.attr.colorAccent, 0),
            )
            // The spinner is not stopped here; it follows state.isRefreshing in the collector
            // below.
            setOnRefreshListener { viewModel.onRefresh() }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.fragmentNestedWishlistsRv.layoutManager = layoutManager
        // The adapter is built from a SparseArray keyed by int, and key 0 holds the callbacks for
        // wishlist items: the edit action and the item click, both passed as view model method
        // references.
        adapter = DelegateAdapter(
            SparseArray<Any>()
                .apply {
                    put(
                        0,
                        WishlistItemCallbacks(
                            viewModel::onEditWishlistClick,
                            viewModel::onWishlistClick,
                        ),
                    )
                },
        )

        binding.fragmentNestedWishlistsRv.adapter = adapter

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it stops,
            // so each restart redraws the full current state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateStore.flow.collect { state ->
                        binding.fragmentNestedWishlistsIvEmptyLogo.visibility =
                            if (state.wishlists?.isEmpty() == true) View.VISIBLE else View.GONE
                        // The non-null assertion relies on collection stopping before
                        // onDestroyView clears the adapter; a null list is shown as an empty list.
                        adapter!!.setItems(state.wishlists.orEmpty())

                        binding.fragmentNestedWishlistsSrl.isRefreshing = state.isRefreshing
                        // A single progress bar covers both the first load and loading further
                        // pages.
                        binding.fragmentNestedWishlistsPb.isVisible = state.isLoading || state.isPaginating

                        // Effects come as part of the state and are handled inside the state
                        // collector; the when maps each effect type to navigation, a message or a
                        // toast.
                        state.effect?.consume { effectContent ->
                            when (effectContent) {
                                WishlistsNestedFragmentEffect.ComparisonAttributeGroupViewHolder -> {
                                    // The catalog tab, from its root.
                                    navigate(AccountSettingsEvent.OpenPage(3, false))
                                }
                                is WishlistsNestedFragmentEffect.ErrorMessage -> {
                                    showMessage(effectContent.message, null)
                                }
                                WishlistsNestedFragmentEffect.NoMessage -> {
                                    Toast.makeText(
                                        requireContext(),
                                        R.string.wishlist_is_empty,
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                }

                                is WishlistsNestedFragmentEffect.ServerErrorMessage -> {
                                    navigate(
                                        AccountSettingsEvent.EditWishlist(effectContent.arguments),
                                    )
                                }

                                is WishlistsNestedFragmentEffect.LoadingState -> {
                                    // Passes null for both arguments of the base class
                                    // showMessage.
                                    showMessage(null, null)
                                }
                                is WishlistsNestedFragmentEffect.GoogleMessage -> {
                                    // Opens one wishlist, using the name and id carried by the
                                    // effect.
                                    navigate(
                                        AccountSettingsEvent.OpenWishlist(
                                            effectContent.wishlistName,
                                            effectContent.wishlistId,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
