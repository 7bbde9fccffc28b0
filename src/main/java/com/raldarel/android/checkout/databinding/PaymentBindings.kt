/*
 * Kotlin bindings for the payment method, payment method bottom sheet, payment summary and
 * checkout success layouts, plus a review products binding built from views handed in. Each of the
 * first four takes the inflated root in a private constructor and resolves its properties with
 * findViewById, in declaration order, while constructing. The object is therefore complete once
 * inflate returns. Their companion inflate inflates without attaching, adds the root to the parent
 * when asked, and wraps it; with no bind method, inflate is their only way in.
 */
package com.raldarel.android.checkout.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.raldarel.android.checkout.common.views.CheckoutToolbar
import com.raldarel.android.checkout.payment.ui.method.view.PaymentSelectionView
import com.raldarel.android.senukai.R

// View bindings of the payment step's layouts (no view binding compiler in this build).

/** layout/fragment_payment_method */
class FragmentPaymentMethodBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Properties resolve during construction; findViewById's platform-typed result is assigned to
     * a non-null type, so a missing id throws NullPointerException here rather than at first use.
     */
    val fragmentPaymentMethodTb: CheckoutToolbar = rootView.findViewById(R.id.fragmentPaymentMethodTb)
    val fragmentPaymentMethodPb: ProgressBar = rootView.findViewById(R.id.fragmentPaymentMethodPb)
    val fragmentPaymentMethodTvWarning: TextView = rootView.findViewById(R.id.fragmentPaymentMethodTvWarning)
    val fragmentPaymentMethodPaymentSelectionView: PaymentSelectionView = rootView.findViewById(R.id.fragmentPaymentMethodPaymentSelectionView)

    /**
     * Returns the inflated root as a plain View, whatever type the layout's root has.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * JvmStatic makes inflate callable from Java as a static method. With parent?.addView, a
         * null parent with attachToParent true skips attaching instead of throwing as the Java
         * bindings do.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPaymentMethodBinding(inflater.inflate(R.layout.fragment_payment_method, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** layout/bottom_sheet_payment_method */
class BottomSheetPaymentMethodBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Typed as plain View, so callers reach only View members such as click listeners and
     * visibility.
     */
    val bottomSheetPaymentMethodIvClose: View = rootView.findViewById(R.id.bottomSheetPaymentMethodIvClose)
    val bottomSheetPaymentMethodPb: ProgressBar = rootView.findViewById(R.id.bottomSheetPaymentMethodPb)
    val bottomSheetPaymentMethodPaymentSelectionView: PaymentSelectionView = rootView.findViewById(R.id.bottomSheetPaymentMethodPaymentSelectionView)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Same pattern as the payment method binding: inflated unattached, and added only when
         * attachToParent is true and parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BottomSheetPaymentMethodBinding(inflater.inflate(R.layout.bottom_sheet_payment_method, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** layout/fragment_payment_summary */
class FragmentPaymentSummaryBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * All sixteen lookups from here to continueBtn run when the binding is constructed, so later
     * reads are plain property reads.
     */
    val toolbar: CheckoutToolbar = rootView.findViewById(R.id.toolbar)
    val paymentPb: ProgressBar = rootView.findViewById(R.id.paymentPb)
    val paymentInfoContainer: View = rootView.findViewById(R.id.paymentInfoContainer)
    val paymentNameLabel: TextView = rootView.findViewById(R.id.paymentNameLabel)
    /**
     * Written with a fully qualified type instead of an import; the declared type still fixes
     * findViewById's generic type, here ImageView.
     */
    val bankingIv: android.widget.ImageView = rootView.findViewById(R.id.bankingIv)
    val paymentMethodEditIv: View = rootView.findViewById(R.id.paymentMethodEditIv)
    val paymentDescriptionLabel: TextView = rootView.findViewById(R.id.paymentDescriptionLabel)
    val paymentContent: com.raldarel.android.checkout.payment.ui.summary.view.PaymentSummaryContent = rootView.findViewById(R.id.paymentContent)
    val contactDetailsGroup: View = rootView.findViewById(R.id.contactDetailsGroup)
    val paymentAddressContainer: View = rootView.findViewById(R.id.paymentAddressContainer)
    val paymentAddressNameLabel: TextView = rootView.findViewById(R.id.paymentAddressNameLabel)
    val paymentAddressDescriptionLabel: TextView = rootView.findViewById(R.id.paymentAddressDescriptionLabel)
    val paymentLegalCbClickArea: View = rootView.findViewById(R.id.paymentLegalCbClickArea)
    val paymentLegalCb: android.widget.CheckBox = rootView.findViewById(R.id.paymentLegalCb)
    val alertsRv: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.alertsRv)
    val continueBtn: android.widget.Button = rootView.findViewById(R.id.continueBtn)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates fragment_payment_summary; every property above is resolved before this call
         * returns.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentPaymentSummaryBinding(inflater.inflate(R.layout.fragment_payment_summary, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** layout/fragment_checkout_success */
class FragmentCheckoutSuccessBinding private constructor(private val rootView: View) : ViewBinding {
    val fragmentCheckoutSuccessIvClose: View = rootView.findViewById(R.id.fragmentCheckoutSuccessIvClose)
    val fragmentCheckoutSuccessPb: ProgressBar = rootView.findViewById(R.id.fragmentCheckoutSuccessPb)
    val fragmentCheckoutSuccessRv: androidx.recyclerview.widget.RecyclerView = rootView.findViewById(R.id.fragmentCheckoutSuccessRv)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates fragment_checkout_success; a null parent only means the root is left
         * unattached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCheckoutSuccessBinding(inflater.inflate(R.layout.fragment_checkout_success, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** layout/fragment_review_products (inflated by ReviewProductsBindingInflater) */
class FragmentReviewProductsBinding(
    private val rootView: androidx.constraintlayout.widget.ConstraintLayout,
    val fragmentReviewProductsBtnConfirm: com.google.android.material.button.MaterialButton,
    val fragmentReviewProductsRv: androidx.recyclerview.widget.RecyclerView,
    val fragmentReviewProductsTlb: com.raldarel.android.core.views.toolbar.SenukaiToolbar,
) : ViewBinding {
    /**
     * Returns the ConstraintLayout given to the public constructor; the views arrive already
     * resolved, so nothing is looked up.
     */
    override fun getRoot(): View = rootView
}
