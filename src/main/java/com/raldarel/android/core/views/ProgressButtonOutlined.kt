/*
 * The outlined ProgressButton variant. It inflates its layout, binds it, and wraps itself in an
 * OutlinedButtonBinding that getBinding() returns. The inherited init(attrs, 0, 0) is called only
 * after binding is assigned.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldarel.android.senukai.R
import outlinedbinding.OutlinedProgressButtonViewBinding

class ProgressButtonOutlined(context: Context, attrs: AttributeSet?) : ProgressButton(context, attrs) {

    private val binding: Binding

    val viewBinding: OutlinedProgressButtonViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_button_outlined, this)
        viewBinding = OutlinedProgressButtonViewBinding.bind(this)
        binding = OutlinedButtonBinding(this)
        init(attrs, 0, 0)
    }

    override fun getBinding() = binding
}
