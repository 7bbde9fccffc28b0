/*
 * Adapters that expose each progress button variant's button and progress bar to ProgressButton
 * through its Binding interface.
 */
package com.raldarel.android.core.views

/** The views of each progress button's layout. */
class ContainedButtonBinding(view: ProgressButtonContained) : ProgressButton.Binding {
    /**
     * Read from viewBinding at construction, so build the binding only after the variant's
     * viewBinding is set.
     */
    override val button = view.viewBinding.button
    override val progress = view.viewBinding.progress
}

class OutlinedButtonBinding(view: ProgressButtonOutlined) : ProgressButton.Binding {
    override val button = view.viewBinding.button
    override val progress = view.viewBinding.progress
}

class OutlinedIconButtonBinding(view: ProgressButtonOutlinedIcon) : ProgressButton.Binding {
    override val button = view.viewBinding.button
    override val progress = view.viewBinding.progress
}
