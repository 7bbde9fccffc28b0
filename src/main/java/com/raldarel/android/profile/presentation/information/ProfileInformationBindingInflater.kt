/*
 * Builds the information screen's view binding by hand. It inflates the layout and attaches it to
 * the container when asked. It then looks up the progress bar, the list and the toolbar in that
 * order and wraps them with the root. The first missing view stops the lookup and is reported by
 * its resource name.
 */
package com.raldarel.android.profile.presentation.information

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.raldarel.android.profile.databinding.FragmentProfileInformationBinding
import com.raldarel.android.senukai.R

internal object ProfileInformationBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentProfileInformationBinding> {

    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentProfileInformationBinding {
        // Inflating with false returns the layout root itself rather than the container. Attaching
        // is done explicitly on the next line.
        val root = inflater.inflate(R.layout.fragment_profile_information, container, false)
        // Passing attachToParent as true with a null container throws here because of the !!.
        if (attachToParent) container!!.addView(root)
        // Tracks the id of the view looked up last, for the error message below
        var missingId = R.id.informationPb
        val informationPb = root.findViewById<ProgressBar>(missingId)
        if (informationPb != null) {
            missingId = R.id.informationRv
            val informationRv = root.findViewById<RecyclerView>(missingId)
            if (informationRv != null) {
                missingId = R.id.informationTb
                val informationTb = root.findViewById<MaterialToolbar>(missingId)
                if (informationTb != null) {
                    return FragmentProfileInformationBinding(
                        informationPb,
                        root as ConstraintLayout,
                        informationRv,
                        informationTb,
                    )
                }
            }
        }
        // This is reached only when a lookup returned null. missingId then holds the id that
        // failed; for example, a missing toolbar is reported by informationTb's resource name.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }
}
