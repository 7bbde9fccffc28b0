/*
 * The outlined-with-icon ProgressButton variant. It inflates its layout and keeps the generated
 * view binding. It also stores an OutlinedIconButtonBinding for getBinding() before calling the
 * inherited init(attrs, 0, 0), so that call sees a set binding.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldarel.android.senukai.R
import databinding.OutlinedIconProgressButtonViewBinding

class ProgressButtonOutlinedIcon(
    context: Context,
    attrs: AttributeSet?
) :
    ProgressButton(context, attrs) {

    private val binding: Binding

    val viewBinding: OutlinedIconProgressButtonViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_button_outlined_icon, this)
        viewBinding = OutlinedIconProgressButtonViewBinding.bind(this)
        binding = OutlinedIconButtonBinding(this)
        init(attrs, 0, 0)
    }

    override fun getBinding() = binding
}
