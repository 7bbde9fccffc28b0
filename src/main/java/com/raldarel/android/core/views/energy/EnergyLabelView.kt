/*
 * Shows an energy label on a rounded light background by inflating its layout into itself.
 * setEnergyData fills the top and bottom texts and the label text, and applies one colour to both
 * the label background and the image tint. clearBackground removes the background that was set at
 * construction.
 */
package com.raldarel.android.core.views.energy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.raldarel.android.senukai.R
import com.raldarel.android.core.databinding.EnergyLabelBinding
import energy.EnergyDisplayData

class EnergyLabelView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding by lazy {
        EnergyLabelBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        binding.root.background =
            ContextCompat.getDrawable(context, R.drawable.rounded_corners_alabaster_8dp)
    }

    fun clearBackground() {
        binding.root.background = null
    }

    fun setEnergyData(energyData: EnergyDisplayData) {
        with(binding) {
            // Made visible on every call, so a label hidden earlier appears once data arrives.
            root.visibility = View.VISIBLE
            topValue.text = energyData.topText
            bottomValue.text = energyData.bottomText
            label.text = energyData.label
            label.setBackgroundColor(energyData.color)
            image.setColorFilter(energyData.color)
        }
    }
}
