/*
 * A rounded card that inflates its own layout into itself and forwards taps on its join button to
 * a callback the host can set after construction.
 */
package com.raldarel.android.frontpage.ui.views

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.android.material.card.MaterialCardView
import com.raldarel.android.senukai.R

import databinding.ViewLoyaltyUnregisteredCardBinding

class LoyaltyUnregisteredCardView(
    context: Context,
    attrs: AttributeSet?
) :
    MaterialCardView(context, attrs) {

    private var onJoinClickListener: (() -> Unit)? = null

    private val binding: ViewLoyaltyUnregisteredCardBinding
    val joinButton: View
        get() = binding.joinBt

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loyalty_unregistered_card, this)
        // Binding looks up the children that the inflate above attached to this view, so the
        // inflate must run first.
        binding = ViewLoyaltyUnregisteredCardBinding.bind(this)
        // This is 8 dp in pixels, taken from the system display density; for example, a density of
        // 2.0 gives 16f.
        radius = Resources.getSystem().displayMetrics.density * 8f
        // The field is read at tap time, so a listener set later still fires, and taps before any
        // listener is set do nothing.
        binding.joinBt.setOnClickListener { onJoinClickListener?.invoke() }
    }

    fun setOnJoinClickListener(listener: () -> Unit) {
        onJoinClickListener = listener
    }
}
