/*
 * Shows an order's details as a RecyclerView list built from a DelegateAdapter, whose delegates
 * route clicks to the view model, to navigation events posted on the base view model, or to local
 * handlers. The view model exposes flows for loading state, list items, one-shot navigation events
 * and copy events, which observeLiveData collects only while the view is at least STARTED. The
 * adapter is created in onViewCreated and released in onDestroyView, and processOrderItems needs
 * it set when items arrive. Opening or sharing an invoice from an order item first goes through a
 * permission check using the launcher registered at construction.
 */
package com.raldarel.android.profile.presentation.order

import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldarel.android.core.ui.model.navigation.ProductSource
import com.raldarel.android.core.ui.navigation.core.model.OrderTrackingNavData
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import orderdetails.OrderEvent
import orderdetails.OrderProductItem
import orderdetails.OrderShipmentItem
import orderdetails.OrderTrackingItem
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment
import navigationevents.NavigationEvent
import orderitems.DeliveryGoodsLabelDelegate
import orderitems.InvoiceDelegate
import orderitems.OrderItemsDelegate
import orderitems.ProductClickDelegate
import orderitems.ProductDelegate
import orderitems.ProductItemDelegate
import orderitems.ProductListDelegate
import orderitems.ShipmentLinkDelegate
import orderitems.ShipmentTrackingDelegate
import orderitems.ProductNameDelegate
import com.raldarel.android.profile.databinding.FragmentOrderBinding
import orderitems.CopyDelegate
import delegates.SpacerDelegate
import orderdetails.OrderInvoiceItemModel
import events.ConsumableEvent
import utils.IntentUtils
import utils.bind
import utils.checkPermission
import utils.copyText

internal class OrderFragment : BaseFragment<OrderViewModel, FragmentOrderBinding>(
    OrderViewModel::class.java,
    FragmentOrderBinding::inflate
) {
    @Inject
    lateinit var intentUtils: IntentUtils

    /**
     * Kept so processOrderItems can submit lists. It is nulled in onDestroyView so the fragment
     * holds no adapter while it has no view.
     */
    private var adapter: DelegateAdapter? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment starts. The result callback is empty, so nothing runs when the user
     * answers the prompt.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {}

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            orderDetailsRv.layoutManager = LinearLayoutManager(requireContext())
            // Each delegate gets its callbacks as method references. Some go straight to the view
            // model, others pass through this fragment to add a permission check, navigation or an
            // external intent.
            orderDetailsRv.adapter = DelegateAdapter.Builder().apply {
                add(
                    OrderItemsDelegate(
                        viewModel::onPayClick,
                        ::onTrackingClicked,
                        ::onOpenInvoiceClick,
                        ::onShareInvoiceClick
                    )
                )
                // ShipmentLinkDelegate below shares this handler, so both open the URL through
                // ACTION_VIEW.
                add(ShipmentTrackingDelegate(::onShipmentTrackingClicked))
                add(SpacerDelegate())
                add(CopyDelegate(viewModel::onCopyClick))
                add(ProductDelegate(::onProductClicked))

                add(ProductItemDelegate(OrderShipmentItem::class.java))
                add(ProductClickDelegate(::onProductClicked))
                add(ProductListDelegate(OrderProductItem::class.java))

                add(ShipmentLinkDelegate(::onShipmentTrackingClicked))
                add(DeliveryGoodsLabelDelegate(::onDeliveryGoodsLabelClicked))
                add(ProductNameDelegate(::onProductClicked))

                // This invoice callback goes straight to the view model, without the permission
                // check that onOpenInvoiceClick adds for OrderItemsDelegate.
                add(InvoiceDelegate(viewModel::onOpenInvoiceClick))
            }.build().also { this@OrderFragment.adapter = it }

            // Lets the toolbar drive navigation through this fragment's NavController.
            orderDetailTb.bind(this@OrderFragment.findNavController())
        }
    }

    /**
     * Each tracking state is mapped into a StateNavData in an ArrayList in the same order, so an
     * item with three states sends a three-entry list to the tracking details screen.
     */
    private fun onTrackingClicked(item: OrderTrackingItem) {
        baseViewModel.postEvent(
            NavigationEvent.OrderTrackingDetails(
                OrderTrackingNavData(
                    item.productName,
                    item.states.mapTo(ArrayList()) { state ->
                        OrderTrackingNavData.StateNavData(
                            state.label,
                            state.timestamp
                        )
                    }
                )
            )
        )
    }

    private fun onOpenInvoiceClick(invoice: OrderInvoiceItemModel) {
        // The invoice action runs only when checkPermission returns true. Otherwise the click does
        // nothing further here.
        if (requireContext().checkPermission(permissionLauncher)) {
            viewModel.onOpenInvoiceClick(invoice)
        }
    }

    private fun onShareInvoiceClick(invoice: OrderInvoiceItemModel) {
        if (requireContext().checkPermission(permissionLauncher)) {
            viewModel.requestShare(invoice)
        }
    }

    private fun onShipmentTrackingClicked(url: String) {
        // Passes the URL to whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onProductClicked(productId: Long) {
        // ProductSource.ORDER marks the product screen as opened from an order.
        baseViewModel.postEvent(NavigationEvent.ProductDetails(productId, 0L, ProductSource.ORDER))
    }

    // Stores the checked state of the delivery goods label under its key
    private fun onDeliveryGoodsLabelClicked(label: String, checked: Boolean) {
        // update applies the change atomically. Adding the pair replaces any earlier value for the
        // same label, so only the latest toggle is kept.
        viewModel.deliveryGoodsLabelStates.update { it + (label to checked) }
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // returns. Each flow has its own launch so one collect that never finishes cannot
            // block the others.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull means a null loading value leaves the progress bar as it is.
                    viewModel.loading.filterNotNull().collect {
                        binding.orderDetailsPb.isVisible = it
                    }
                }

                launch {
                    viewModel.orderList.items.collect(::processOrderItems)
                }

                launch {
                    viewModel.navigation.collect(::processNavigation)
                }

                launch {
                    viewModel.copyEvents.collect(::processCopy)
                }
            }
        }
    }

    private fun processOrderItems(items: List<Any>?) {
        // A null list is ignored and the current contents stay. adapter!! needs onViewCreated to
        // have built the adapter first.
        items?.let(adapter!!::submitList)
    }

    private fun processNavigation(consumableEvent: ConsumableEvent<OrderEvent>) {
        // The null branch covers consume() giving nothing and makes the when exhaustive without
        // acting.
        when (val event = consumableEvent.consume()) {
            is OrderEvent.OpenUrl -> intentUtils.openUrl(requireContext(), event.url)
            is OrderEvent.ShareFile -> intentUtils.share(
                requireContext(),
                event.file
            )
            is OrderEvent.OpenCheckout -> {
                baseViewModel.postEvent(NavigationEvent.OpenOrderPayment(event.params.orderPayment))
            }
            is OrderEvent.ShowError -> showError(event.message, null)
            null -> Unit
        }
    }

    private fun processCopy(event: ConsumableEvent<String>) {
        event.consume()?.let {
            requireContext().copyText(true, "payment", it)
        }
    }
}
