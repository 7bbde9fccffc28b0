/*
 * Builds a FragmentReviewProductsBinding by inflating the review products layout and finding its
 * confirm button, list and toolbar by ID. It is the three-argument inflater function that
 * ReviewProductsFragment hands to its base class, called with the inflater, an optional parent and
 * an attach flag. Lookups run only after inflation and any attaching, and the binding is built
 * only once all three views are found.
 */
package com.raldarel.android.checkout.review.ui.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.raldarel.android.checkout.databinding.FragmentReviewProductsBinding
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R

object ReviewProductsBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentReviewProductsBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentReviewProductsBinding {
        // Inflating with attachToRoot false keeps layout params from parent. The view is attached by
        // hand when attachToParent is true, and then parent must be non-null or !! throws.
        val rootView = inflater.inflate(R.layout.fragment_review_products, parent, false)
        if (attachToParent) parent!!.addView(rootView)
        // Each required child lookup throws a NullPointerException that names the missing resource
        // ID, so a layout without one of these views fails right here instead of when the view is
        // later used.
        val btnConfirm = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.fragmentReviewProductsBtnConfirm)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentReviewProductsBtnConfirm)}")
        val rv = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.fragmentReviewProductsRv)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentReviewProductsRv)}")
        val tlb = ViewBindings.findChildViewById<SenukaiToolbar>(rootView, R.id.fragmentReviewProductsTlb)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.fragmentReviewProductsTlb)}")
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return FragmentReviewProductsBinding(rootView as ConstraintLayout, btnConfirm, rv, tlb)
    }
}
