/*
 * Shows a list of orders in a RecyclerView, driven by the view model's UI state. onViewCreated
 * builds a delegate adapter whose delegates pass pay, order and reload clicks back to the view
 * model. It then collects uiState while the view is at least STARTED, pushing the orders into the
 * adapter, toggling the progress bar and dispatching one-shot events to the event bus, navigation
 * or the retry prompt.
 */
package com.raldarel.android.profile.presentation.orderslist

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.profile.databinding.FragmentOrdersBinding
import com.raldarel.android.core.base.fragment.BaseFragment
import common.ShowServerError
import delegates.LoadingDelegate
import delegates.RetryDelegate
import navigation.AccountSettingsEvent
import toolbar.setUp as setupToolbarWithNavigation
import kotlinx.coroutines.launch
import orderitems.OrderDelegate

public class OrdersFragment(
) : BaseFragment<OrdersViewModel, FragmentOrdersBinding>(
    OrdersViewModel::class.java,
    FragmentOrdersBinding::inflate
) {
    /**
     * Set in onViewCreated and nulled in onDestroyView. The collector below uses it with !!, so it
     * depends on collection stopping before the view is destroyed.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(requireContext())

        with (binding.ordersRv) {
            this.layoutManager = layoutManager
            // Delegates are registered under keys 0, 1 and 2. OrderDelegate gets method references
            // for pay and order clicks, and RetryDelegate gets onReload.
            adapter = DelegateAdapter(SparseArray<Any>().apply {
                put(0, OrderDelegate(
                    viewModel::onPayClicked,
                    viewModel::onOrderClicked
                ))
                put(1, LoadingDelegate())
                put(2, RetryDelegate(viewModel::onReload))
            }).also { this@OrdersFragment.adapter = it }
        }

        binding.ordersTb.setupToolbarWithNavigation(findNavController())

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so no UI updates run while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.flow.collect { state ->
                        adapter!!.setItems(state.orders)
                        binding.ordersPb.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                        // Each event is handled only once
                        state.event?.consume()?.let { event ->
                            when (event) {
                                is OrdersEvent.OpenOrder -> {
                                    eventBus().trySend(AccountSettingsEvent.Open(event.data.id))
                                }
                                is OrdersEvent.OpenError -> {
                                    findNavController().navigate(ShowServerError(event.message))
                                }
                                is OrdersEvent.OpenNoConnection -> {
                                    // A lost connection shows a retry prompt tagged RELOAD rather
                                    // than navigating to the server-error screen.
                                    showRetry(event.message, RetryRequestType.RELOAD)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
