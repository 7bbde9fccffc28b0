/*
 * Inflates the remove-item bottom sheet layout and builds its binding by hand, serving as the
 * inflater function handed to the base bottom sheet. It inflates without attaching, optionally
 * adds the root to the parent, then looks up seven views by ID, throwing NullPointerException with
 * the missing resource's name if any lookup returns null. Only four of those views plus the root
 * go into the binding; the other three are only required to exist.
 */
package com.raldarel.android.checkout.cart.ui.remove

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import binding.BottomSheetRemoveItemFromCartBinding
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.raldarel.android.core.views.GreyGrapple
import com.raldarel.android.senukai.R

internal object BottomSheetBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, BottomSheetRemoveItemFromCartBinding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetRemoveItemFromCartBinding {
        // attachToRoot is false so the returned view is the layout root itself rather than the
        // parent; attaching is handled separately below.
        val root = inflater.inflate(R.layout.bottom_sheet_remove_item_from_cart, parent, false)
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or this throws.
            parent!!.addView(root)
        }
        val id = R.id.addToWishlistBtn
        val addToWishlistBtn = root.findViewById<MaterialButton>(id)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id)
                )
            )
        // Each lookup follows the same pattern: a null result means the layout lacks that ID, and
        // the error message names the resource, e.g. the full resource name of dialogProgressBar.
        val id2 = R.id.dialogProgressBar
        val dialogProgressBar = root.findViewById<ProgressBar>(id2)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id2)
                )
            )
        val id3 = R.id.discountCodeLabel
        root.findViewById<MaterialTextView>(id3)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id3)
                )
            )
        val id4 = R.id.grappleView
        root.findViewById<GreyGrapple>(id4) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(root.resources.getResourceName(id4))
        )
        val id5 = R.id.removeBtn
        val removeBtn = root.findViewById<MaterialButton>(id5)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id5)
                )
            )
        val id6 = R.id.toolbar
        root.findViewById<MaterialToolbar>(id6)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id6)
                )
            )
        val id7 = R.id.tvWarning
        val tvWarning = root.findViewById<MaterialTextView>(id7)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    root.resources.getResourceName(id7)
                )
            )
        // The cast requires the layout's root element to be a ConstraintLayout, and the views are
        // passed positionally, so their order must match the binding constructor's parameter
        // order.
        return BottomSheetRemoveItemFromCartBinding(
            root as ConstraintLayout,
            addToWishlistBtn,
            dialogProgressBar,
            removeBtn,
            tvWarning
        )
    }
}
