/*
 * Shows the barcode-not-found screen and lets the user go back to the scanner. Once the view
 * exists, the toolbar gets a listener and the scan-again button gets a click handler. Both send
 * the same OpenBarcodeScanner action with true to the view model.
 */
package com.raldarel.android.search.presentation.screens.search.barcode

import android.os.Bundle
import android.view.View
import barcodescan.BarcodeSearchToolbarListener
import com.raldarel.android.search.databinding.FragmentScanBarcodeNotFoundBinding
import fragments.BaseBindingFragment as BaseFragment
import navigationevents.ReviewProductsViewModel

class BarcodeScanNotFoundFragment : BaseFragment<FragmentScanBarcodeNotFoundBinding>(FragmentScanBarcodeNotFoundBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(barcodeToolbar) {
                setBarcodeSearchToolbarListener(barcodeSearchListener)
            }

            scanAgainBtn.setOnClickListener {
                viewModel.onAction(ReviewProductsViewModel.OpenBarcodeScanner, true)
            }
        }
    }

    /**
     * Check-box changes from the toolbar are ignored here, and only the scan-again tap is
     * forwarded.
     */
    private val barcodeSearchListener = object : BarcodeSearchToolbarListener {
        override fun onScanAgainClicked() {
            viewModel.onAction(ReviewProductsViewModel.OpenBarcodeScanner, true)
        }

        override fun onCheckedChanged(checked: Boolean) = Unit
    }
}
