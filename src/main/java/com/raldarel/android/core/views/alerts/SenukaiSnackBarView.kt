/*
 * Inflates a snack bar layout into this constraint layout and exposes its message text view and
 * three buttons, so callers set text, styling and click handling on them directly.
 */
package com.raldarel.android.core.views.alerts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.raldarel.android.senukai.R
import snackbarbinding.SenukaiSnackBarBinding

class SenukaiSnackBarView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Inflates without attaching, adds the view by hand, then binds it, so the binding is ready as
     * soon as construction finishes.
     */
    private val binding: SenukaiSnackBarBinding = LayoutInflater.from(context)
        .inflate(R.layout.view_senukai_snack_bar, this, false)
        .also { addView(it) }
        .run(SenukaiSnackBarBinding::bind)

    val blackButton: MaterialButton
        get() = binding.blackBtn

    val messageTextView: TextView
        get() = binding.messageTv

    val noElevationButton: MaterialButton
        get() = binding.noElevationBtn

    val outlinedButton: MaterialButton
        get() = binding.outlinedBtn
}
