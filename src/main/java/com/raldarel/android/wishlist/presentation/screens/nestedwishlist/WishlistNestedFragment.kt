/*
 * Shows a wishlist's products in a RecyclerView, sends user actions to the view model and redraws
 * from the view model's state flow. onViewCreated builds the adapter from three delegates and a
 * scroll listener that fires when the last item shows. It then collects eventStateFlow into render
 * while the view is at least STARTED. render submits the list, toggles the progress bar and
 * handles a one-shot event by navigating or showing a retry. That retry comes back through
 * onRetry, which emits retryClickEvent.
 */
package com.raldarel.android.wishlist.presentation.screens.nestedwishlist

import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.wishlist.databinding.FragmentNestedWishlistBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import delegates.LoadingDelegate
import delegates.RetryDelegate
import events.ConsumableEvent
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import product.ProductDelegate
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import scroll.ScrollListener
import java.io.Serializable

class WishlistNestedFragment :
    BaseFragment<WishlistNestedViewModel, FragmentNestedWishlistBinding>(
        WishlistNestedViewModel::class.java,
        FragmentNestedWishlistBinding::inflate,
    ) {

    /**
     * Exists only between onViewCreated and onDestroyView; render dereferences it with !!, so
     * render must only run while the view exists.
     */
    private var adapter: DelegateAdapter? = null

    /**
     * Only RELOAD leads to a reload, and only when getContentIfNotHandled returns non-null, so an
     * event already handled does not emit again.
     */
    override fun onRetry(retryEvent: ConsumableEvent<out RetryRequestType>) {
        when (retryEvent.value) {
            RetryRequestType.RELOAD -> if (retryEvent.getContentIfNotHandled() != null) {
                viewModel.retryClickEvent.tryEmit(Unit)
            }

            else -> Unit
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no adapter tied to the destroyed view; a new
        // one is built in the next onViewCreated.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // recycler view init
        val layoutManager = LinearLayoutManager(requireContext())
        // The third argument is passed as null; only the last-item callback is wired.
        val scrollListener = ScrollListener(
            layoutManager = layoutManager,
            onScrolledToLast = viewModel.lastItemVisibleEvent::tryEmit,
            null,
        )
        // Delegates are stored under keys 0, 1 and 2 in the SparseArray handed to DelegateAdapter.
        val delegates = SparseArray<Any>().apply {
            put(
                0,
                ProductDelegate(
                    onShowOptionsClicked = viewModel.showOptionsClickEvent::tryEmit,
                    itemAddToCartClickEvent = viewModel::onAddToCartClick,
                    onRemoveClickEvent = viewModel.onRemoveClickEvent::tryEmit,
                    onClickEvent = viewModel.onClickEvent::tryEmit,
                )
            )
            put(1, LoadingDelegate())
            put(2, RetryDelegate {
                viewModel.retryClickEvent.tryEmit(Unit)
            })
        }
        adapter = DelegateAdapter(delegates)
        binding.fragmentNestedWishlistRv.apply {
            this.layoutManager = layoutManager
            addOnScrollListener(scrollListener)
            // The label is needed because inside apply a bare adapter means the RecyclerView's own
            // property; the field was assigned just above, so !! cannot fail here.
            adapter = this@WishlistNestedFragment.adapter!!
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarted when it
            // returns, so render never runs after onDestroyView.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.eventStateFlow.collect(::render)
                }
            }
        }
    }

    private fun render(eventState: WishlistNestedFragmentState) {
        val (
            products,
            isRetryVisible,
            isLoadingVisible,
            isErrorVisible,
            consumableEvent,
        ) = eventState

        adapter!!.submitList(products)
        // Shown if any of the three flags is set; for example retry true and loading false still
        // gives VISIBLE, and only all three false gives GONE.
        binding.fragmentNestedWishlistPb.visibility = (isRetryVisible || isLoadingVisible || isErrorVisible).let {
            if (it) View.VISIBLE else View.GONE
        }

        // A null result, from no event or one already handled, falls through to the null branch
        // and does nothing.
        when (val wishlistEvent = consumableEvent?.getContentIfNotHandled()) {
            is WishlistNestedEvent.EditProduct ->
                navigate(
                    AccountSettingsEvent.EditWishlistProduct(wishlistEvent.args)
                )

            is WishlistNestedEvent.ProductClick ->
                navigate(
                    AccountSettingsEvent.ProductDetail(
                        wishlistEvent.productId,
                        0L,
                        ProductSource.WISHLIST,
                    )
                )

            is WishlistNestedEvent.Error -> {
                // The user's retry returns through onRetry with RELOAD, which emits
                // retryClickEvent.
                showRetry(wishlistEvent.message, RetryRequestType.RELOAD)
            }

            null -> Unit
        }
    }

    companion object {
        fun newInstance(args: WishlistNestedFragmentArguments) = WishlistNestedFragment().apply {
            arguments = Bundle().apply {
                // Parcelable is checked first, so a type implementing both is stored as Parcelable
                // under the key "args".
                if (Parcelable::class.java.isAssignableFrom(WishlistNestedFragmentArguments::class.java)) {
                    putParcelable("args", args as Parcelable)
                } else {
                    // A type implementing neither throws here, when newInstance is called, rather
                    // than when the fragment is later restored.
                    if (!Serializable::class.java.isAssignableFrom(WishlistNestedFragmentArguments::class.java)) {
                        throw UnsupportedOperationException(
                            WishlistNestedFragmentArguments::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    putSerializable("args", args as Serializable)
                }
            }
        }
    }
}
