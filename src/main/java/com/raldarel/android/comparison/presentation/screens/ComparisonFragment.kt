/*
 * Builds a product comparison screen: a RecyclerView with a sticky-header layout manager shows
 * rows from three delegate adapters that draw product, header and specification groups. Taps in
 * these rows are passed to the view model's flows with tryEmit. The three delegates share the view
 * model's scrollPositions and report horizontal scrolls through onHorizontalScroll. While the view
 * is at least STARTED, render states from the view model feed the list, the progress bar and
 * navigation events. The adapter exists only between onViewCreated and onDestroyView.
 */
package com.raldarel.android.comparison.presentation.screens

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment
import comparisonscroll.ScrollListener
import com.raldarel.android.comparison.databinding.FragmentComparisonBinding
import com.raldarel.android.comparison.presentation.adapters.ComparisonHeaderGroupDelegateAdapter
import com.raldarel.android.comparison.presentation.adapters.ComparisonProductGroupDelegateAdapter
import com.raldarel.android.comparison.presentation.adapters.ComparisonSpecsGroupDelegateAdapter
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.core.views.stickyheader.StickyHeadersLinearLayoutManager
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import kotlinx.coroutines.launch
import navigation.AccountSettingsEvent
import utils.ComparisonItemDecoration
import events.ConsumableEvent
import comparisonevents.ComparisonEvent

class ComparisonFragment :
    BaseFragment<ComparisonViewModel, FragmentComparisonBinding>(ComparisonViewModel::class.java, FragmentComparisonBinding::inflate) {

    /**
     * Kept in a field so the renderState collector can submit lists. The collector's !! uses rely
     * on repeatOnLifecycle cancelling collection before onDestroyView sets this back to null.
     */
    var adapter: DelegateAdapter? = null
    var retryPending = false

    /**
     * Only RELOAD is acted on. The retry is emitted only when getContentIfNotHandled returns
     * content, and other request types are not consumed here.
     */
    override fun onRetryRequested(retryEvent: ConsumableEvent<RetryRequestType>) {
        when (retryEvent.value) {
            RetryRequestType.RELOAD -> {
                retryEvent.getContentIfNotHandled()?.let { viewModel.retryRequests.tryEmit(Unit) }
            }
            else -> {
                // no-op
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is given this fragment's navController.
        binding.comparisonTb.setToolbar(
            SenukaiToolbar.ToolbarConfig().apply {
                this.navController = this@ComparisonFragment.navController
            },
        )
        binding.comparisonRv.run {
            layoutManager = StickyHeadersLinearLayoutManager(context)
            // Keys 0, 1 and 2 map to the product, header and specs group delegates that
            // DelegateAdapter chooses from. Each delegate receives the same view lifecycleScope
            // and the same scrollPositions object, and reports its own horizontal scrolls back
            // through onHorizontalScroll with an adapter id.
            val delegatesMap = SparseArray<Any>().apply {
                put(
                    0,
                    ComparisonProductGroupDelegateAdapter(
                        { productId ->
                            viewModel.productClicks.tryEmit(productId)
                        },
                        { productId, isFavorite ->
                            viewModel.favoriteClicks.tryEmit(productId to isFavorite)
                        },
                        { productId ->
                            viewModel.deleteClicks.tryEmit(productId)
                        },
                        { productId ->
                            viewModel.addToCartClicks.tryEmit(productId)
                        },
                        viewLifecycleOwner.lifecycleScope,
                        onScrollStateChanged = { position, adapterId ->
                            viewModel.onHorizontalScroll(position, adapterId)
                        },
                        sharedPositions = viewModel.scrollPositions,
                    ),
                )
                put(
                    1,
                    ComparisonHeaderGroupDelegateAdapter(
                        { productId ->
                            viewModel.productClicks.tryEmit(productId)
                        },
                        { productId ->
                            viewModel.deleteClicks.tryEmit(productId)
                        },
                        viewLifecycleOwner.lifecycleScope,
                        onScrollStateChanged = { position, adapterId -> viewModel.onHorizontalScroll(position, adapterId) },
                        sharedPositions = viewModel.scrollPositions,
                    ),
                )
                put(
                    2,
                    ComparisonSpecsGroupDelegateAdapter(
                        viewLifecycleOwner.lifecycleScope,
                        onScrollStateChanged = { position, adapterId -> viewModel.onHorizontalScroll(position, adapterId) },
                        sharedPositions = viewModel.scrollPositions,
                    ),
                )
            }
            this@ComparisonFragment.adapter = DelegateAdapter(delegatesMap)
            // Listens both to touches and to scrolling of the list
            val itemDecoration = ComparisonItemDecoration()
            addOnItemTouchListener(itemDecoration)
            addOnScrollListener(itemDecoration)
            // Setting every animator duration to zero makes added, changed, moved and removed rows
            // appear immediately instead of animating.
            itemAnimator?.apply {
                addDuration = 0L
                changeDuration = 0L
                moveDuration = 0L
                removeDuration = 0L
            }
            // The !! cannot fail here because the field was assigned a few lines above in this
            // same block.
            this.adapter = this@ComparisonFragment.adapter!!
            // ScrollListener is handed the fragment itself rather than the RecyclerView.
            addOnScrollListener(ScrollListener(this@ComparisonFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.renderState.collect { state ->
                        state.header?.let { header ->
                            val firstLoad = adapter!!.itemCount == 0
                            adapter!!.submitList(header.items)
                            if (firstLoad) binding.comparisonRv.scrollToPosition(0)
                        }
                        // The progress bar also shows while an add to the cart runs (isError), not only
                        // while loading.
                        binding.comparisonPb.visibility = if (state.isLoading || state.isError) View.VISIBLE else View.GONE
                        // Navigation runs only when getContentIfNotHandled returns an event. Back
                        // pops the back stack, and OpenProduct opens product detail with the
                        // event's id, 0 and its source.
                        state.event?.getContentIfNotHandled()?.let { event ->
                            when (event) {
                                is ComparisonEvent.Back -> findNavController().popBackStack()
                                is ComparisonEvent.OpenProduct -> navigate(AccountSettingsEvent.ProductDetail(event.id, 0, event.source))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The reference is dropped before super so the old adapter is not held after its view is gone.
     * The next onViewCreated builds a new one.
     */
    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }
}
