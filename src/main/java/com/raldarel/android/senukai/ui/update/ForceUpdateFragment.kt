/*
 * Shows a blocking notice that the installed version is unsupported, built from the currentVersion
 * and requiredVersion navigation arguments. The toolbar close action calls clearOutdated on the
 * injected checker and then leaves the screen. A button opens the store listing. On creation it
 * also asks Play Core for update info, and it starts an immediate in-app update only when that
 * type is allowed and the checker does not report the app as outdated.
 */
package com.raldarel.android.senukai.ui.update

import databinding.FragmentForceUpdateBinding
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import fragments.BaseBindingFragment
import fragments.ForceUpdateFragmentArgs
import com.raldarel.android.core.utils.AppUpdateChecker
import javax.inject.Inject

class ForceUpdateFragment :
    BaseBindingFragment<FragmentForceUpdateBinding>(FragmentForceUpdateBinding::inflate) {

    @Inject
    lateinit var updateState: AppUpdateChecker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fragmentForceUpdateTlb.setToolbar(SenukaiToolbar.ToolbarConfig().apply {
            titleCentered = true
            // Close calls clearOutdated on the same checker that checkForUpdate queries through
            // isOutdated, and then pops this screen.
            setMenu(
                menuType = ToolbarMenuType.CLOSE,
                menuClickListener = {
                    updateState.clearOutdated()
                    findNavController().navigateUp()
                })
        })

        // Inside run the manager is the receiver, so this in the listener is the AppUpdateManager;
        // only success is handled, so a failed lookup starts no flow.
        AppUpdateManagerFactory.create(requireContext()).run {
            appUpdateInfo.addOnSuccessListener {
                checkForUpdate(it, this)
            }
        }

        // requireArguments throws if the fragment was opened without arguments.
        val args = ForceUpdateFragmentArgs.fromBundle(requireArguments())
        binding.forceUpdateSubtitleTv.text = getString(
            R.string.unsupported_version_label,
            args.currentVersion,
            args.requiredVersion
        )

        binding.forceUpdateBtn.setOnClickListener {
            openPlayStoreAppLink(context)
        }
    }

    private fun checkForUpdate(appUpdateInfo: AppUpdateInfo, updateManager: AppUpdateManager) {
        // Both conditions must hold: if IMMEDIATE is allowed but isOutdated returns true, no flow
        // starts.
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && !updateState.isOutdated()) {
            updateManager.startUpdateFlow(
                appUpdateInfo,
                requireActivity(),
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        }
    }
}
