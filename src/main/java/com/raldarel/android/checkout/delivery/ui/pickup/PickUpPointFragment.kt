/*
 * Lets the user pick a pickup point. It shows a filter list and a list of points, and sends
 * search, location, filter, point, close and back actions to the view model. It draws the view
 * model's state stream with render. The adapters exist only between onViewCreated and
 * onDestroyView, and the state is collected only while the view is at least STARTED, so render
 * always finds them set. One-shot events carried in the state are consumed once and lead to
 * dismissal, navigation to the point info screen, or a retry dialog.
 */
package com.raldarel.android.checkout.delivery.ui.pickup

import adapters.AdapterDelegate
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import base.PickUpPointInfoDirection
import com.raldarel.android.checkout.databinding.FragmentPickupPointBinding
import com.raldarel.android.checkout.delivery.ui.pickup.model.PickupPointNavData
import com.raldarel.android.checkout.delivery.ui.pickup.model.PointPlaceholderModel
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.senukai.R
import decorations.SpacingItemDecoration
import delegates.FilterChipDelegate
import delegates.FilterItemDelegate
import delegates.PlaceholderDelegate
import delegates.PointDelegate
import retry.RetryDialogFragment
import kotlinx.coroutines.launch
import providers.ViewModelOwnerProvider
import events.ConsumableEvent
import utils.NavigationHelper
import extensions.dpToPx
import viewmodels.ViewModelDelegate

internal class PickUpPointFragment :
    BaseViewModelFragment<PickUpPointViewModel, FragmentPickupPointBinding>(
        PickUpPointViewModel::class.java,
        FragmentPickupPointBinding::inflate,
    ) {

    /**
     * Both adapters are set in onViewCreated and nulled in onDestroyView. The `!!` uses below
     * depend on being called only within that window.
     */
    private var filterAdapter: DelegateAdapter? = null
    private var pointsAdapter: DelegateAdapter? = null
    private val delegate = ViewModelDelegate(this, ViewModelOwnerProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the activity's fragment manager under this request key,
        // with this fragment as lifecycle owner. Any matching result bundle is handed unchanged to
        // the view model.
        requireActivity()
            .supportFragmentManager
            .setFragmentResultListener(
                "requestKeyPickUpPointInfoResult",
                this,
                FragmentResultListener { _, result ->
                    viewModel.dismissPickupPointInfoResult(result)
                }
            )
        // The callback is enabled from the start, so back presses go to the view model's
        // onBackPressed instead of default handling while this fragment is active.
        activity?.onBackPressedDispatcher?.addCallback(
            this@PickUpPointFragment,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
    }

    override fun onDestroyView() {
        // Dropping the adapters here keeps them from outliving the view they were attached to; a
        // later onViewCreated builds new ones.
        filterAdapter = null
        pointsAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filterAdapter = DelegateAdapter(
            SparseArray<AdapterDelegate>().apply {
                // Keys 0 and 1 map view types to delegates, and both filter delegates report to
                // the same click handler.
                put(0, FilterItemDelegate(viewModel::onFilterItemClick))
                put(1, FilterChipDelegate(viewModel::onFilterItemClick))
            }
        )
        pointsAdapter = DelegateAdapter(
            SparseArray<AdapterDelegate>().apply {
                put(0, PointDelegate(viewModel::onPointClick))
                // Placeholder items of type PointPlaceholderModel are drawn by their own delegate
                // next to real points.
                put(1, PlaceholderDelegate(PointPlaceholderModel::class.java))
            }
        )
        binding.apply {
            closeBtn.setOnClickListener(::onCloseButtonClick)
            fragmentPickUpPointSsw.apply {
                setHint(R.string.pick_up_point_search_hint)
                setOnTextChangeListener(viewModel::onSearchTextChange)
                setOnLocationClickListener(viewModel::onMyLocationClick)
            }
            pickUpPointFilterRv.apply {
                adapter = filterAdapter!!
                addItemDecoration(
                    SpacingItemDecoration(
                        16.dpToPx(),
                        10.dpToPx(),
                        8.dpToPx(),
                        8.dpToPx(),
                    )
                )
            }
            pickUpPointRv.adapter = pointsAdapter!!
        }
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so render
            // never runs against a destroyed binding.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateHolder.state
                        .collect(::render)
                }
            }
        }
        delegate.bindRetryEvent(RetryRequestType.FETCH_CHECKOUT)
    }

    override fun onRetryEvent(retryEvent: ConsumableEvent<RetryRequestType>) {
        // Other retry types are left unconsumed so other handlers can still take them.
        if (retryEvent.content != RetryRequestType.FETCH_CHECKOUT) return
        // If consume yields null, no retry is triggered, so each event causes at most one
        // onRetryClick.
        retryEvent.consume() ?: return
        viewModel.onRetryClick()
    }

    private fun render(state: PickUpPointFragmentState) {
        filterAdapter!!.setItems(state.filters)
        pointsAdapter!!.setItems(state.points)
        // The bar stays visible while any of the three flags is true; for example, filters loaded
        // while a search runs still shows it.
        binding.pickUpPointPb.isVisible = state.isLoadingFilters || state.isLoadingPoints || state.isSearching
        // Consuming the event keeps a re-delivered state, such as after a restart of collection,
        // from repeating navigation or dialogs.
        state.event?.consume()?.let { event ->
            when (event) {
                PickUpPointEvent.Dismiss -> sharedViewModel.dismiss()
                is PickUpPointEvent.Navigate -> {
                    // Only the point id and delivery price are passed to the info destination.
                    NavigationHelper.navigate(
                        findNavController(),
                        PickUpPointInfoDirection(
                            PickupPointNavData(
                                event.pickUpPointId,
                                event.deliveryPrice,
                            )
                        ),
                        null,
                    )
                }
                is PickUpPointEvent.ServerError -> {
                    // A server error closes the shared flow and shows the retry dialog, while a
                    // plain Error only shows the dialog.
                    sharedViewModel.dismiss()
                    RetryDialogFragment.show(this@PickUpPointFragment, event.message)
                }
                is PickUpPointEvent.Error -> {
                    RetryDialogFragment.show(this@PickUpPointFragment, event.message)
                }
            }
        }
    }

    /**
     * Matches the click listener signature; the clicked view is ignored.
     */
    private fun onCloseButtonClick(v: View) {
        viewModel.onCloseButtonClick()
    }
}
