/*
 * A toolbar for the barcode screens that inflates its own layout and forwards check-box and
 * action-button events to one replaceable listener. The constructor sets zero insets, a themed
 * background and an elevation, then wires the inner views. Callers set the listener afterwards,
 * and events that arrive before that are dropped by the null-safe calls.
 */
package com.raldarel.android.search.presentation.screens.search.barcode

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.google.android.material.appbar.MaterialToolbar
import com.raldarel.android.senukai.R
import android.view.LayoutInflater
import barcodescan.BarcodeSearchToolbarListener
import com.raldarel.android.search.databinding.ScanBarcodeToolbarBinding
import extensions.resolveColor as getColorIntByAttr

class BarcodeScanToolbarView(
    context: Context,
    attrs: AttributeSet?
) : MaterialToolbar(context, attrs) {

    /**
     * Because init reads binding, the layout is inflated during construction and attached to this
     * toolbar.
     */
    private val binding by lazy {
        ScanBarcodeToolbarBinding.inflate(LayoutInflater.from(context), this)
    }

    private var barcodeSearchListener: BarcodeSearchToolbarListener? = null

    fun setBarcodeSearchToolbarListener(listener: BarcodeSearchToolbarListener) {
        barcodeSearchListener = listener
    }

    init {
        setContentInsetsAbsolute(0, 0)
        setBackgroundColor(
            context.getColorIntByAttr(R.attr.toolBarBackgroundColor, 0)
        )
        // Converts the elevation from dp to pixels with the system density, so 4 × 2.0 gives 8 px.
        elevation = DEFAULT_ELEVATION * Resources.getSystem().displayMetrics.density
        with(binding) {
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                barcodeSearchListener?.onCheckedChanged(isChecked)
            }
            actionButton.setOnClickListener { barcodeSearchListener?.onScanAgainClicked() }
            // Without attributes the check box keeps its layout visibility
            if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarcodeScanToolbarView, 0, 0)
                try {
                    // If the attribute is not set, it falls back to false, so the box becomes
                    // INVISIBLE and still takes up its space.
                    checkBox.visibility = if (!typedArray.getBoolean(
                            R.styleable.BarcodeScanToolbarView_check_box_visible,
                            DEFAULT_FLAG
                        )
                    ) INVISIBLE else VISIBLE
                } finally {
                    typedArray.recycle()
                }
            }
        }
    }

    fun uncheck() {
        // If the box was checked, this change fires the listener set in init, which then receives
        // false.
        binding.checkBox.isChecked = false
    }

    companion object {
        const val DEFAULT_FLAG = false
        const val DEFAULT_ELEVATION = 4f
    }
}
