/*
 * Drives the checkout success screen: user input goes into the view model's click streams, and the
 * view model's state comes back through StateCollector. onCreate registers the back handler, and
 * onViewCreated builds the delegate adapter, wires the close icon and starts collecting state.
 * StateCollector reads adapter, binding and the injected helpers from this fragment, so the
 * adapter must be assigned before collection starts. The adapter is cleared when the view goes
 * away. Opening or sharing an invoice first checks a permission and may request it instead.
 */
package com.raldarel.android.checkout.success

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewManager
import com.raldarel.android.checkout.databinding.FragmentCheckoutSuccessBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter.Builder as DelegateAdapterBuilder
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewBindingFragment
import copytext.CopyTextDelegate
import delegates.FooterDelegate
import delegates.HeaderDelegate
import delegates.InvoiceDelegate
import delegates.LoadingDelegate
import actions.ReturnToStartDelegate
import actions.SmartNetDelegate
import items.FooterItem
import items.HeaderItem
import utils.IntentUtils
import utils.PermissionHelper

class CheckoutSuccessFragment : BaseViewBindingFragment<CheckoutSuccessViewModel, FragmentCheckoutSuccessBinding>(
    CheckoutSuccessViewModel::class.java,
    FragmentCheckoutSuccessBinding::inflate
) {

    /**
     * Used by StateCollector to share or open invoice files.
     */
    @Inject
    lateinit var intentUtils: IntentUtils

    /**
     * Used by StateCollector to show the in-app review flow.
     */
    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Public and nullable because StateCollector reads it. It is null from onDestroyView until the
     * next onViewCreated.
     */
    var adapter: DelegateAdapter? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is created. The result is ignored, so after granting the permission the user must
     * tap the invoice action again.
     */
    private val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With this fragment as lifecycle owner, the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            BackPressHandler(viewModel)
        )
    }

    override fun onDestroyView() {
        // Drops the adapter with the view so the fragment does not keep it across view recreation.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Invoice actions go on only when the permission check passes
        adapter = DelegateAdapterBuilder()
            .add(InvoiceDelegate({ item ->
                if (PermissionHelper.checkPermissionOrRequest(requireContext(), storagePermissionLauncher)) {
                    // The emit happens only when the check returns true. Otherwise the helper may
                    // have launched the permission request.
                    viewModel.openInvoiceClicks.tryEmit(item)
                }
            }, { item ->
                if (PermissionHelper.checkPermissionOrRequest(requireContext(), storagePermissionLauncher)) {
                    viewModel.shareInvoiceClicks.tryEmit(item)
                }
            }))
            .add(SmartNetDelegate { viewModel.smartNetClicks.tryEmit(Unit) })
            .add(CopyTextDelegate { viewModel.copyTextClicks.tryEmit(it) })
            .add(HeaderDelegate(HeaderItem::class.java))
            .add(FooterDelegate(FooterItem::class.java))
            .add(ProductDelegate { viewModel.productClicks.tryEmit(it) })
            .add(LoadingDelegate())
            .add(ReturnToStartDelegate { viewModel.returnToStartClicks.tryEmit(Unit) })
            .add(SectionHeaderDelegate())
            .add(DeliveryInfoDelegate())
            .add(PriceSummaryDelegate())
            .add(SpacerItemDelegate())
            .build()

        binding.apply {
            // The close icon feeds the same stream as the system back press, so both follow one
            // handling path.
            fragmentCheckoutSuccessIvClose.setOnClickListener { viewModel.backPressClicks.tryEmit(Unit) }
            // Cannot be null here because the adapter was assigned just above.
            fragmentCheckoutSuccessRv.adapter = adapter!!
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return.
            // The current state is then rendered again by a new StateCollector.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.flow.collect(StateCollector(this@CheckoutSuccessFragment)) }
            }
        }
    }
}
