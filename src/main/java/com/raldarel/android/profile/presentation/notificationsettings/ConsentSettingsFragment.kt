/*
 * Shows a settings screen of consent and notification switches, sends each switch the user flips
 * to the view model as an action, and redraws the switches from the view model's state. The
 * consent switch listeners are kept as fields, so render can detach one, set its checked value and
 * attach it again; updates that come from state therefore do not loop back as new actions. The app
 * notification switch follows the system setting, read on every resume, and asks for
 * POST_NOTIFICATIONS when the user turns it on while notifications are off. Errors come through
 * the state's event and go either to the activity's view model or to showError.
 */
package com.raldarel.android.profile.presentation.notificationsettings

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.switchmaterial.SwitchMaterial
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.ui.model.StringWrapper
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.profile.databinding.FragmentConsentSettingsBinding
import com.raldarel.android.senukai.R
import common.ViewModelFactory
import navigation.AccountSettingsEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment

class ConsentSettingsFragment :
    BaseFragment<ConsentSettingsViewModel, FragmentConsentSettingsBinding>(
        viewModelClass = ConsentSettingsViewModel::class.java,
        bindingInflater = FragmentConsentSettingsBinding::inflate
    ) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, which AndroidX requires. If the user denies the permission, no action is sent, and
     * the switch is only matched to the system setting again at the next onResume.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            viewModel.onEvent(ConsentSettingsFragmentAction.UpdatePushEnabled(true))
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener from onViewCreated is attached here, so a real change fires it. For
        // example, if the user enables notifications in system settings and comes back, the switch
        // goes from false to true and UpdatePushEnabled(true) is sent.
        binding.appNotificationsSwitcher.isChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            notificationSettingsTlb.setToolbar(
                SenukaiToolbar.ToolbarConfig().apply {
                    navController = this@ConsentSettingsFragment.navController
                    title = getString(R.string.notifications_settings_toolbar)
                }
            )

            // Turning the switch on only sends UpdatePushEnabled(true) if the system already
            // allows notifications. Otherwise the permission dialog decides, and the launcher
            // callback sends the action. Turning it off always sends UpdatePushEnabled(false).
            appNotificationsSwitcher.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        viewModel.onEvent(ConsentSettingsFragmentAction.UpdatePushEnabled(true))
                    } else {
                        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                } else {
                    viewModel.onEvent(ConsentSettingsFragmentAction.UpdatePushEnabled(false))
                }
            }
            // These are the same listener instances that setCheckedSilently attaches again after
            // each render, so a user's tap always goes to its matching Update action.
            brandOfferSwitcher.setOnCheckedChangeListener(brandOfferListener)
            personalOfferSwitcher.setOnCheckedChangeListener(personalOfferListener)
            productReviewSwitcher.setOnCheckedChangeListener(productReviewListener)
            purchaseReviewSwitcher.setOnCheckedChangeListener(purchaseReviewListener)
            analyticsSwitcher.setOnCheckedChangeListener(analyticsListener)
            adPersonalizationSwitcher.setOnCheckedChangeListener(adPersonalizationListener)

            // Both read-more links open the same destination. Only the reason text, the toolbar
            // title and the ContentKey differ, and these choose what that screen shows.
            analyticsReadMoreTv.setOnClickListener {
                findNavController().navigate(
                    ConsentSettingsFragmentDirections.consentSettingsFragmentToConsentSettingsExternalFragment(
                        permissionReason = getString(R.string.permission_reason_analytics),
                        toolbarTitle = getString(R.string.title_analytics_read_more),
                        contentKey = ContentKey.CONSENT_SETTING_ANALYTICS_READ_MORE
                    )
                )
            }

            advertisingReadMoreTv.setOnClickListener {
                findNavController().navigate(
                    ConsentSettingsFragmentDirections.consentSettingsFragmentToConsentSettingsExternalFragment(
                        permissionReason = getString(R.string.permission_reason_ad_personalization),
                        toolbarTitle = getString(R.string.title_ad_personalized_read_more),
                        contentKey = ContentKey.CONSENT_SETTING_AD_PERSONALIZATION_READ_MORE
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled when the
            // view stops and started again when it returns, so render never touches the binding of
            // a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.stateHolder.state.collect(::render)
                }
            }
        }
    }

    private fun render(state: ConsentSettingsFragmentState) {
        with(binding) {
            setCheckedSilently(brandOfferSwitcher, state.isBrandOfferEnabled, brandOfferListener)
            setCheckedSilently(personalOfferSwitcher, state.isPersonalOfferEnabled, personalOfferListener)
            setCheckedSilently(productReviewSwitcher, state.isProductReviewEnabled, productReviewListener)
            setCheckedSilently(purchaseReviewSwitcher, state.isPurchaseReviewEnabled, purchaseReviewListener)
            setCheckedSilently(analyticsSwitcher, state.isAnalyticsEnabled, analyticsListener)
            setCheckedSilently(adPersonalizationSwitcher, state.isAdPersonalizationEnabled, adPersonalizationListener)

            // These rows all share one flag. When isMarketingSectionVisible is false they are
            // GONE, not INVISIBLE, so the layout closes up the space they leave.
            listOf(
                subtitle2Tv,
                brandOfferSwitcher,
                consentSettingsDivider1,
                personalOfferSwitcher,
                consentSettingsDivider2,
                productReviewSwitcher,
                consentSettingsDivider3,
                purchaseReviewSwitcher
            ).forEach {
                it.visibility = if (state.isMarketingSectionVisible) View.VISIBLE else View.GONE
            }

            // The progress bar stays visible while any of the loading flags is set
            val hasTopicSubscription = state.isLoading || state.isBrandOfferLoading ||
                state.isPersonalOfferLoading || state.isProductReviewLoading ||
                state.isPurchaseReviewLoading || state.isAnalyticsLoading ||
                state.isAdPersonalizationLoading
            notificationSettingsPb.visibility = if (hasTopicSubscription) View.VISIBLE else View.GONE
        }

        // The event is handled here, after the views are updated, so an error is shown against the
        // switch values already drawn.
        state.event?.consume()?.let {
            when (it) {
                is ConsentSettingsError.ClientError -> {
                    // The client error's title becomes the item title and its message goes into
                    // fieldName; description is left null.
                    val description = DescriptionItem(
                        title = StringWrapper(it.title.resolve(requireContext())),
                        description = null,
                        fieldName = it.message.resolve(requireContext())
                    )
                    // Sent through the activity's view model rather than shown here, so the
                    // activity decides how the description bundle is presented.
                    activityViewModel().sendEvent(
                        AccountSettingsEvent.Description(bundleOf("description" to description))
                    )
                }
                is ConsentSettingsError.ServerError -> showError(it.message, null)
            }
        }
    }

    /**
     * Each consent listener only turns a checked value into its own Update action. Because it is a
     * stored field and not a new lambda, render can detach it and attach it again without losing
     * it.
     */
    private val brandOfferListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdateBrandOffer(isChecked))
    }

    private val personalOfferListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdatePersonalOffer(isChecked))
    }

    private val productReviewListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdateProductReview(isChecked))
    }

    private val purchaseReviewListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdatePurchaseReview(isChecked))
    }

    private val analyticsListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdateAnalytics(isChecked))
    }

    private val adPersonalizationListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        viewModel.onEvent(ConsentSettingsFragmentAction.UpdateAdPersonalization(isChecked))
    }

    /**
     * Sets the switch's value without firing its listener. This stops render from sending an
     * Update action back to the view model for a value that came from the view model.
     */
    private fun setCheckedSilently(
        material: SwitchMaterial,
        checked: Boolean,
        listener: CompoundButton.OnCheckedChangeListener?
    ) {
        // The order matters here. If isChecked were set while the listener was still attached, any
        // change of value would call onEvent, and each render could send a duplicate update.
        material.setOnCheckedChangeListener(null)
        material.isChecked = checked
        material.setOnCheckedChangeListener(listener)
    }
}
