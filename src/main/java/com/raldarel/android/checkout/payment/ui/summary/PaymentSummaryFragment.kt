/*
 * Renders the payment summary step of checkout: the chosen method's card, the alerts list, the
 * billing address, the birthdate and agreement, and the continue button. onCreate routes the back
 * press, fragment results, billing address changes and navigation results into the view model.
 * onViewCreated wires clicks to view model calls and starts collecting the store's state. Each
 * emitted state goes to render, which redraws from scratch, rearranges the card per payment method
 * through updateCardLayout and updateButtonAnchor, and acts on the one-shot effect. The alerts
 * adapter exists only between onViewCreated and onDestroyView, and render dereferences it.
 */
package com.raldarel.android.checkout.payment.ui.summary

import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import checkout.ArgsDirections
import com.raldarel.android.core.base.fragment.BaseFragment
import checkout.PaymentAddressDirections
import checkout.WebViewDirections
import com.bumptech.glide.Glide
import com.raldarel.android.checkout.databinding.FragmentPaymentSummaryBinding
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.domain.models.checkout.payment.LeasingPaymentMethodIdentifier
import com.raldarel.android.core.domain.models.checkout.payment.OtherPaymentMethodIdentifier
import com.raldarel.android.core.ui.profile.DatePickerBottomSheetOldSkool
import com.raldarel.android.core.ui.shared.WebViewBottomSheetData
import java.time.LocalDate
import com.raldarel.android.senukai.R
import decoration.PaymentSummarySpacingDecoration
import delegates.PaymentSummaryItemDelegate
import retry.RetryDialogFragment
import directions.CheckoutDirections
import navigation.AccountSettingsEvent
import extensions.observeBillingAddress
import kotlinx.coroutines.launch
import navigation.NavigationObserver
import payment.OrderSummaryDirections
import payment.PaymentMethodsDirections
import utils.NavigationHelper
import utils.TextDrawableLoader
import extensions.dpToPx
import utils.StringUtils.isNotBlank

class PaymentSummaryFragment :
    BaseFragment<PaymentSummaryViewModel, FragmentPaymentSummaryBinding>(
        viewModelClass = PaymentSummaryViewModel::class.java,
        bindingInflater = FragmentPaymentSummaryBinding::inflate
    ) {

    /**
     * Created in onViewCreated and cleared in onDestroyView; render and the RecyclerView setup use
     * it with !!, so they must only run while a view exists.
     */
    private var adapter: DelegateAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least STARTED and is removed when it is destroyed; if the fragment
        // has no activity, nothing is registered.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressCallback(viewModel))
        // Any result set on the activity's fragment manager under this key reaches the view model
        // as a raw Bundle; the listener is bound to this fragment's lifecycle.
        requireActivity().supportFragmentManager.setFragmentResultListener("requestKeyPaymentMethodBottomSheetResult", this) { _, bundle ->
            this.viewModel.onPaymentMethodResult(bundle)
        }
        // Billing address changes and navigation results only feed the view model; the screen
        // changes only through the state collected in onViewCreated.
        observeBillingAddress(this.viewModel::onBillingAddressChange)
        NavigationObserver.observe(this) { this.viewModel.onNavigationResult(it) }
    }

    override fun onDestroyView() {
        // Dropped before super so the adapter is not kept past the views it is attached to.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A single delegate under key 0 draws every alert item, and its action click goes to the
        // view model.
        val delegates = SparseArray<Any>()
        delegates.put(
            0,
            PaymentSummaryItemDelegate { this@PaymentSummaryFragment.viewModel.onAlertActionClick() }
        )
        val newAdapter = DelegateAdapter(delegates)
        this.adapter = newAdapter

        // Local copies are captured by the listeners below, so each listener calls the binding and
        // view model that were current when the view was created.
        val binding = binding
        val viewModel = viewModel

        with(binding.toolbar) {
            setOnBackClickListener { viewModel.onBackPress() }
            setOnProgressStepClickListener { viewModel.onCheckoutToolbarProgressStepClick(it) }
        }
        binding.paymentInfoContainer.setOnClickListener { viewModel.showPaymentMethodBottomSheet() }
        binding.paymentAddressContainer.setOnClickListener { viewModel.editBillingAddress() }
        binding.paymentLegalCbClickArea.setOnClickListener { viewModel.onLegalEntityClick() }

        // The content view receives function references and calls them for option changes, the
        // agreement check, birthdate clicks and terms clicks.
        with(binding.paymentContent) {
            setUpContent(
                viewModel::onOtherPaymentMethodOptionChange,
                viewModel::onLeasingPaymentMethodOptionChange,
                viewModel::onAgreementCheck,
                viewModel::onBirthdateChangeClick,
                viewModel::onTermsAndConditionsClick
            )
        }

        with(binding.alertsRv) {
            layoutManager = LinearLayoutManager(context)
            // Adds 16dp spacing between alert items.
            addItemDecoration(PaymentSummarySpacingDecoration(dpToPx(16)))
            // The this@ qualifier is needed because inside with(alertsRv) a bare adapter means the
            // RecyclerView's own property; the field was just set above, so !! holds.
            adapter = this@PaymentSummaryFragment.adapter!!
        }

        binding.continueBtn.setOnClickListener {
            viewModel.submitPayment()
        }
        // The birth date sheet hands its pick back through this screen's back stack entry.
        findNavController().getBackStackEntry(R.id.paymentSummaryFragment).savedStateHandle
            .getLiveData<LocalDate>(DatePickerBottomSheetOldSkool.KEY_DATE_PICKER_ACTION)
            .observe(viewLifecycleOwner) { date -> if (date != null) viewModel.onBirthdatePicked(date) }

        // repeatOnLifecycle stops collecting when the view drops below STARTED and restarts when
        // it comes back, so render only runs on a started view and ends with the view's lifecycle.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    this@PaymentSummaryFragment.viewModel.store.state.collect(::render)
                }
            }
        }
    }

    /**
     * Full redraw from one state; every view is set again, so nothing depends on the previous
     * state except the card layout parameters noted below.
     */
    private fun render(state: PaymentSummaryFragmentState) {
        val summary = state.summary
        // Without a pendingId, the toolbar progress and the contact details group are shown; with
        // one, both are hidden.
        val isProgressVisible = state.pendingId == null

        binding.toolbar.setProgressVisible(isProgressVisible)

        // With a null summary, the card, logo, layout and alerts keep their last drawn values,
        // while the address, birthdate, button and loader below still update.
        if (summary != null) {
            val content = summary.content

            with(binding.paymentNameLabel) {
                val title = content.title
                setText(title)
                val icon = content.icon
                // A blank icon clears the start drawable so an icon from an earlier state is not
                // left behind; a non-blank one is drawn at 20×20dp.
                if (isNotBlank(icon)) {
                    TextDrawableLoader.loadStartDrawable(this, icon, dpToPx(20), dpToPx(20), null)
                } else {
                    binding.paymentNameLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            with(binding.paymentDescriptionLabel) {
                isVisible = summary.showDescription
                setText(content.description)
            }
            with(binding.bankingIv) {
                val logo = content.logo
                // A null logo hides the image view, and Glide is skipped, so the view keeps
                // whatever image it last loaded.
                isVisible = logo != null
                if (logo != null) {
                    Glide.with(this)
                        .load(logo)
                        .into(this)
                }
            }
            with(binding.paymentContent) {
                setLeasingContent(summary.leasingOptions)
                setBankingOptions(summary.bankingOptions)
                setAgreementContentVisibility(summary.agreementVisible)
            }
            // Each payment method places its logo differently inside the payment card
            when (summary.identifier) {
                // For COD and KLIX, the name label stretches up to the logo, the logo sits just
                // before the edit icon, and the description ends at the logo.
                OtherPaymentMethodIdentifier.COD, OtherPaymentMethodIdentifier.KLIX -> {
                    val context = context
                    // Without an attached context, the button keeps its previous text, but the
                    // layout is still updated.
                    if (context != null) {
                        binding.continueBtn.text = context.getString(R.string.payment_continue_btn_label)
                    }
                    updateCardLayout(topMargin = dpToPx(14), startAnchor = ConstraintLayout.LayoutParams.UNSET, isFullWidth = false)
                    updateButtonAnchor(false)
                    with(binding.bankingIv) {
                        // Assumes bankingIv's parent is a ConstraintLayout; any other parent makes
                        // this cast throw.
                        val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.apply {
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                            endToStart = binding.paymentMethodEditIv.id
                            setMargins(0, dpToPx(14), dpToPx(8), 0)
                        }
                        // Setting the params back applies the edited constraints and triggers a
                        // new layout.
                        setLayoutParams(layoutParams2)
                    }
                }

                // For KLIX_CARD, the name label wraps its text, and the logo follows it on the
                // right. With height 0 and top and bottom tied to the name label, the logo takes
                // the label's height, and the description ends at the edit icon.
                OtherPaymentMethodIdentifier.KLIX_CARD -> {
                    val context = context
                    if (context != null) {
                        binding.continueBtn.text = context.getString(R.string.generic_continue)
                    }
                    updateCardLayout(topMargin = dpToPx(14), startAnchor = ConstraintLayout.LayoutParams.UNSET, isFullWidth = true)
                    with(binding.bankingIv) {
                        val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.apply {
                            width = dpToPx(64)
                            height = dpToPx(0)
                            topToTop = binding.paymentNameLabel.id
                            bottomToBottom = binding.paymentNameLabel.id
                            startToEnd = binding.paymentNameLabel.id
                            endToStart = ConstraintLayout.LayoutParams.UNSET
                            setMargins(dpToPx(8), dpToPx(14), 0, 0)
                        }
                        setLayoutParams(layoutParams2)
                    }
                    updateButtonAnchor(true)
                }

                // For these leasing methods, the logo is a fixed 64×28dp box, centred vertically
                // in the parent and placed before the edit icon.
                LeasingPaymentMethodIdentifier.IMK3, LeasingPaymentMethodIdentifier.LATEKO,
                LeasingPaymentMethodIdentifier.INBANK_LV, LeasingPaymentMethodIdentifier.KLIX_PAY_LATER -> {
                    val context = context
                    if (context != null) {
                        binding.continueBtn.text = context.getString(R.string.generic_continue)
                    }
                    updateCardLayout(topMargin = dpToPx(14), startAnchor = ConstraintLayout.LayoutParams.UNSET, isFullWidth = false)
                    with(binding.bankingIv) {
                        val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.apply {
                            width = dpToPx(64)
                            height = dpToPx(28)
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                            endToStart = binding.paymentMethodEditIv.id
                            setMargins(0, dpToPx(8), dpToPx(8), dpToPx(8))
                        }
                        setLayoutParams(layoutParams2)
                    }
                    updateButtonAnchor(false)
                }

                LeasingPaymentMethodIdentifier.MOKILIZINGAS -> {
                    val context = context
                    if (context != null) {
                        binding.continueBtn.text = context.getString(R.string.generic_continue)
                    }
                    // The startAnchor argument becomes the name label's topToTop. Here PARENT_ID
                    // with a 0 margin pins the label to the parent's top, while the other branches
                    // pass UNSET and a 14dp margin.
                    updateCardLayout(topMargin = 0, startAnchor = ConstraintLayout.LayoutParams.PARENT_ID, isFullWidth = false)
                    with(binding.bankingIv) {
                        val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
                        layoutParams2.apply {
                            // The logo wraps its content, so it keeps its intrinsic size, unlike
                            // the 64dp logos in the leasing branch above.
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                            endToStart = binding.paymentMethodEditIv.id
                            setMargins(0, dpToPx(8), dpToPx(8), dpToPx(8))
                        }
                        setLayoutParams(layoutParams2)
                    }
                    updateButtonAnchor(false)
                }

                // No layout change here: the logo and labels keep the params from whichever method
                // was rendered before, and the button text stays as it was.
                OtherPaymentMethodIdentifier.WIRE_TRANSFER, null -> {
                }
            }
            // Safe only because render is called from the view-scoped collector started after the
            // adapter was set.
            adapter!!.submitItems(summary.items)
        }
        binding.contactDetailsGroup.isVisible = isProgressVisible
        val billingAddress = state.billingAddress
        // Checked only for a COMPANY address; a null address leaves it unchecked.
        binding.paymentLegalCb.isChecked = billingAddress?.type == AddressType.COMPANY
        binding.paymentAddressNameLabel.setText(billingAddress?.name)
        // The fallback of 0 means no start drawable when there is no address or icon.
        binding.paymentAddressNameLabel.setCompoundDrawablesWithIntrinsicBounds(billingAddress?.icon ?: 0, 0, 0, 0)
        binding.paymentAddressDescriptionLabel.setText(billingAddress?.description)
        binding.paymentContent.setBirthdate(state.birthdate)
        // Enabled needs a summary. If banking options exist, at least one must be valid, and if
        // the agreement is shown, it must be checked with a birthdate set. For example, options
        // [invalid, valid] with the agreement shown, checked, but no birthdate gives disabled.
        val enabled = summary != null &&
            (if (summary.bankingOptions.isEmpty()) {
                true
            } else {
                summary.bankingOptions.any { it.isValid }
            }) &&
            (!summary.agreementVisible || (state.isAgreementChecked && state.birthdate != null))
        binding.continueBtn.isEnabled = enabled
        // The loader shows while any one of the eleven loading flags is true.
        binding.paymentPb.isVisible = state.isSummaryLoading || state.isBillingAddressLoading ||
            state.isPaymentMethodLoading || state.isBankingOptionsLoading || state.isLeasingLoading ||
            state.isBirthdateLoading || state.isAgreementLoading || state.isTermsLoading ||
            state.isOrderLoading || state.isPaymentLoading || state.isRedirectLoading
        // consume() is called on each render, and only what it returns is acted on; null does
        // nothing.
        val effect = state.effect?.consume()
        when (effect) {
            is PaymentSummaryEffect.NavigateToCheckout -> NavigationHelper.navigate(findNavController(), CheckoutDirections.create(effect.args), null)
            is PaymentSummaryEffect.NavigateToAddressSelection -> NavigationHelper.navigate(findNavController(), PaymentAddressDirections(effect.args), null)
            is PaymentSummaryEffect.NavigateToPaymentMethods -> NavigationHelper.navigate(findNavController(), PaymentMethodsDirections(effect.args), null)
            is PaymentSummaryEffect.AccountUpdate -> sharedViewModel.send(AccountSettingsEvent.Update(effect.name, effect.value))
            is PaymentSummaryEffect.NavigateToOrderSummary -> NavigationHelper.navigate(findNavController(), OrderSummaryDirections(effect.args), null)
            is PaymentSummaryEffect.AccountMessage -> sharedViewModel.send(AccountSettingsEvent.Message(effect.message))
            // A fixed action id is used because this effect carries no arguments.
            PaymentSummaryEffect.NavigateToReview -> NavigationHelper.navigate(
                findNavController(),
                ActionOnlyNavDirections(R.id.checkoutNavigationToCheckoutReviewFragment),
                null
            )
            is PaymentSummaryEffect.NavigateWithArgs -> NavigationHelper.navigate(findNavController(), ArgsDirections(effect.args, effect.extras), null)
            is PaymentSummaryEffect.ShowWebView -> {
                // The sheet title is always the extended warranty label, whatever url the effect
                // carries.
                val arguments = WebViewBottomSheetData(
                    title = getString(R.string.purchase_extended_warranty_insurance_label),
                    url = effect.url,
                )
                NavigationHelper.navigate(findNavController(), WebViewDirections(arguments), null)
            }

            PaymentSummaryEffect.DismissLoading -> {
                // DismissLoading only resets the shared view model, while DismissLoadingAndFinish
                // below also sends Dismiss.
                sharedViewModel.resetState()
            }

            PaymentSummaryEffect.DismissLoadingAndFinish -> {
                sharedViewModel.resetState()
                sharedViewModel.send(AccountSettingsEvent.Dismiss)
            }

            is PaymentSummaryEffect.ShowMessage -> {
                // The message resource is resolved here and shown in a retry dialog.
                val message = getString(effect.message.resId)
                RetryDialogFragment.show(this, message)
            }

            is PaymentSummaryEffect.ShowError -> {
                showError(effect.errorText)
            }

            is PaymentSummaryEffect.ShowThrowable -> {
                // Throwable.message can be null and is passed to showError unchanged.
                showError(effect.error.message)
            }

            null -> {
            }
        }
    }

    /**
     * Moves only the description label's end constraint: true ends it at the edit icon, and false
     * ends it at the logo.
     */
    private fun updateButtonAnchor(isImagePlacedLeft: Boolean) {
        val binding = binding
        with(binding.paymentDescriptionLabel) {
            val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.apply { endToStart = if (isImagePlacedLeft) binding.paymentMethodEditIv.id else binding.bankingIv.id }
            setLayoutParams(layoutParams2)
        }
    }

    /**
     * Adjusts the name label. When not full width, it gets width 0 (match constraints) between its
     * start and the logo, with margins 16dp, topMargin, 8dp and 0. When full width, it wraps its
     * text, has no end constraint and has a 0 end margin; startAnchor is applied as topToTop.
     */
    private fun updateCardLayout(topMargin: Int, startAnchor: Int, isFullWidth: Boolean) {
        val binding = binding
        with(binding.paymentNameLabel) {
            val layoutParams2 = layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.apply {
                width = if (isFullWidth) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                setMargins(dpToPx(16), topMargin, if (isFullWidth) 0 else dpToPx(8), 0)
                topToTop = startAnchor
                endToStart = if (isFullWidth) ConstraintLayout.LayoutParams.UNSET else binding.bankingIv.id
            }
            setLayoutParams(layoutParams2)
        }
    }
}
