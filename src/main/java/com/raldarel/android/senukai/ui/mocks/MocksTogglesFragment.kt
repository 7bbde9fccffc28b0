/*
 * Provides a QA screen for mock settings that shows the view model's base URL and reports resets
 * with a toast. The text fields are set up once the view exists. The observers then keep the edit
 * field and label in sync with the base URL. The injected build config is used as a fallback when
 * no URL is set.
 */
package com.raldarel.android.senukai.ui.mocks

import databinding.FragmentMocksTogglesBinding
import android.os.Bundle
import android.view.View
import com.raldarel.android.core.utils.setupTextField
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelBindingFragment
import mvvm.MocksTogglesViewModel
import com.raldarel.android.core.utils.BuildConfigUtils
import extensions.observe
import javax.inject.Inject

class MocksTogglesFragment :
    BaseViewModelBindingFragment<MocksTogglesViewModel, FragmentMocksTogglesBinding>(
        MocksTogglesViewModel::class.java,
        FragmentMocksTogglesBinding::inflate
    ) {

    @Inject
    lateinit var buildConfigUtils: BuildConfigUtils

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast when the dependency has not been injected
        buildConfigUtils
        binding.apply {

            setupTextField(infoLabel, qaLabel, baseUrlEt, mockOnboardingReset, resetUrlBtn, saveUrlBtn)
        }
    }

    override fun observeViewModel() {
        // The edit field gets the raw value, so a null or empty URL leaves it empty while the
        // label shows the fallback.
        observe(viewModel.baseUrl) { baseUrl ->
            binding.baseUrlEt.setText(baseUrl)

            binding.qaLabel.text = when {
                // The label falls back to the build config's QA URL for both null and "", and
                // shows the observed URL otherwise.
                baseUrl.isNullOrEmpty() -> buildConfigUtils.qaBaseUrl
                else -> baseUrl
            }
        }

        observe(viewModel.resetEvent) { showToast(getString(R.string.mocks_reset)) }
    }
}
