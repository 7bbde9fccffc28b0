/*
 * Shows a bottom sheet that passes its two button clicks to UpdateOSViewModel and renders the
 * states it emits. While the view is at least started, render takes each state's one-shot action
 * and does one of three things: dismisses the sheet, dismisses it and opens the system update
 * settings, or shows an error.
 */
package com.raldarel.android.senukai.ui.update

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.senukai.ui.update.UpdateOSBottomSheetState
import databinding.BottomSheetUpdateOsBinding
import dialog.showError
import javax.inject.Inject
import kotlinx.coroutines.launch
import utils.IntentUtils

class UpdateOSBottomSheet :
    BaseBottomSheet<UpdateOSViewModel, BottomSheetUpdateOsBinding>(
        viewModelType = UpdateOSViewModel::class.java,
        bindingInflater = BottomSheetUpdateOsBinding::inflate,
    ) {
    /**
     * Used only in render, to start the system update settings screen.
     */
    @Inject
    lateinit var intentUtils: IntentUtils

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding()) {
            // Clicks are only passed on; the view model decides what happens.
            doNotShowBtn.setOnClickListener { requireViewModel().doNotShowBtnClick() }

            updateBtn.setOnClickListener { requireViewModel().updateBtnClick() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it starts
            // again, so render never runs on a stopped view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    requireViewModel().state.flow.collect(::render)
                }
            }
        }
    }

    private fun render(state: UpdateOSBottomSheetState) {
        // Each action is consumed once, so a re-emitted state does not repeat it
        when (val bottomSheetState: UpdateOSAction? =
            state.action?.consume()) {
            UpdateOSAction.Dismiss -> {
                requireSheetDialog().dismiss()
            }
            is UpdateOSAction.OpenSystemSettings -> {
                requireSheetDialog().dismiss()
                intentUtils.startActivity(
                    requireContext(),
                    android.content.Intent(android.provider.Settings.ACTION_SYSTEM_UPDATE_SETTINGS)
                )
            }
            is UpdateOSAction.ShowError -> {
                // The sheet stays open after an error.
                showError(bottomSheetState.message)
            }
            // Null means the state has no action or it was already consumed, so nothing is done.
            null -> Unit
        }
    }
}
