// Written by hand in the form ProfileInformationBindingInflater builds for layout/fragment_profile_information.xml.
package com.raldarel.android.profile.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar

/**
 * Takes the views ready-made, with no lookup or null check; the root comes second, after
 * informationPb, so positional callers must keep this order.
 */
class FragmentProfileInformationBinding(
    val informationPb: ProgressBar,
    private val rootView: ConstraintLayout,
    val informationRv: RecyclerView,
    val informationTb: MaterialToolbar,
) : ViewBinding {
    /**
     * Narrows ViewBinding's View return to the ConstraintLayout given at construction.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
