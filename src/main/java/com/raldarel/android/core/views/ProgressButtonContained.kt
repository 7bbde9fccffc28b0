/*
 * The contained ProgressButton variant. It inflates its own layout into itself, exposes the
 * generated view binding, and provides a ContainedButtonBinding through getBinding(). init(attrs,
 * 0, 0) runs last, so it only runs after the layout and binding are both in place.
 */
package com.raldarel.android.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldarel.android.senukai.R
import containedbinding.ContainedProgressButtonViewBinding

class ProgressButtonContained(context: Context, attrs: AttributeSet?) : ProgressButton(context, attrs) {

    private val binding: Binding

    val viewBinding: ContainedProgressButtonViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_progress_button_contained, this)
        viewBinding = ContainedProgressButtonViewBinding.bind(this)
        binding = ContainedButtonBinding(this)
        init(attrs, 0, 0)
    }

    override fun getBinding() = binding
}
