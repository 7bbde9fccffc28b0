/*
 * Shows account settings as a RecyclerView list and routes taps on its rows. onViewCreated sets up
 * the toolbar and the delegate adapter. observeLiveData collects the view model's settings,
 * progress and error flows while the view is at least STARTED, and feeds them to the list, the
 * progress bar and the activity's error events. Every tap reaches onClickHandler, which sends an
 * event through the activity view model, navigates straight to the shop screen, or posts a logout
 * to this fragment's view model.
 */
package com.raldarel.android.profile.presentation.accountsettings

import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.profile.presentation.models.settings.MainAccountSettingType
import com.raldarel.android.senukai.R
import databinding.FragmentAccountSettingsBinding
import delegates.SettingsNavigationDelegate
import delegates.SettingsToggleDelegate
import navigation.AccountSettingsEvent
import events.ErrorEvent
import fragments.MyShopDestination
import com.raldarel.android.core.base.fragment.BaseFragment as ViewBindingFragment
import kotlinx.coroutines.launch
import utils.NavigationHelper

class AccountSettingsFragment : ViewBindingFragment<AccountSettingsViewModel, FragmentAccountSettingsBinding>(
    viewModelClass = AccountSettingsViewModel::class.java,
    bindingInflater = FragmentAccountSettingsBinding::inflate
) {

    /**
     * Nullable so that onDestroyView can release it; initRecyclerView assigns it each time a view
     * is created.
     */
    private var adapter: DelegateAdapter? = null

    override fun onDestroyView() {
        // Cleared before super so the fragment stops holding the adapter once its view is gone.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setToolbar(
            SenukaiToolbar.ToolbarConfig().apply {
                navController = this@AccountSettingsFragment.navController
                title = getString(R.string.account_settings)
            }
        )
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                // Both delegates forward the tapped setting type to the same handler, so one when
                // block serves navigation rows and toggle rows alike.
                put(0, SettingsNavigationDelegate { type -> onClickHandler(type) })
                put(1, SettingsToggleDelegate { type -> onClickHandler(type) })
            }
        )
        binding.settingsRv.adapter = adapter
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and restarted when it
            // returns. Each one runs in its own launch because a collect call suspends and would
            // block the next one.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.settingsState.flow.collect { dataState ->
                        dataState?.let {
                            // A null state is skipped. The non-null assertion throws if the
                            // adapter has not been created yet.
                            adapter!!.submitList(it.data)
                        }
                    }
                }
                launch {
                    viewModel.progressState.collect { isVisible ->
                        binding.progressBar.isVisible = isVisible
                    }
                }
                launch {
                    viewModel.error.flow.collect { errorEventRaw ->
                        errorEventRaw.peekContent()?.let {
                            activityViewModel.sendErrorEvent(ErrorEvent.Show)
                        }
                    }
                }
            }
        }
    }

    private fun onClickHandler(type: MainAccountSettingType) {
        when(type) {
            MainAccountSettingType.PROFILE_INFO -> {
                activityViewModel.sendEvent(AccountSettingsEvent.OpenPersonalInfoEvent)
            }
            MainAccountSettingType.PASSWORD_CHANGING -> {
                activityViewModel.sendEvent(AccountSettingsEvent.OpenPasswordChangeEvent)
            }
            MainAccountSettingType.DELIVERY_ADDRESSES -> {
                activityViewModel.sendEvent(AccountSettingsEvent.OpenDeliveryAddressesEvent)
            }
            MainAccountSettingType.MY_SHOP -> {
                // MY_SHOP is the only row that navigates directly with this fragment's
                // NavController instead of sending an activity-level event.
                NavigationHelper.navigate(this.findNavController(), MyShopDestination(), null)
            }
            MainAccountSettingType.DELETE_ACCOUNT -> {
                activityViewModel.sendEvent(AccountSettingsEvent.OpenDeleteAccountEvent)
            }
            MainAccountSettingType.LOGOUT -> {
                // Logout goes to this fragment's own view model rather than to the activity view
                // model.
                viewModel.logoutEvent.post(Unit)
            }
        }
    }
}
