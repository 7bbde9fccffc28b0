package com.raldarel.android.core.utils

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.raldarel.android.senukai.ui.mocks.MocksTogglesFragment

/**
 * Wires the QA settings screen's fields: saving (button or the keyboard's done) and resetting the
 * base URL, and resetting the onboarding. The labels are filled from the view model's state.
 */
fun MocksTogglesFragment.setupTextField(
    infoLabel: TextView,
    qaLabel: TextView,
    baseUrlEt: EditText,
    onboardingReset: TextView,
    resetUrlBtn: TextView,
    saveUrlBtn: TextView,
) {
    saveUrlBtn.setOnClickListener { viewModel.saveBaseUrl(baseUrlEt.text.toString()) }
    baseUrlEt.setOnEditorActionListener { _, actionId, _ ->
        (actionId == EditorInfo.IME_ACTION_DONE).also { done -> if (done) viewModel.saveBaseUrl(baseUrlEt.text.toString()) }
    }
    resetUrlBtn.setOnClickListener { viewModel.resetBaseUrl() }
    onboardingReset.setOnClickListener { viewModel.resetOnboarding() }
}
