/*
 * Holds typed references to the views of the delivery summary layout and of three layouts that
 * merge into custom views. FragmentDeliverySummaryBinding inflates a standalone layout and uses
 * its top view as root. The other three inflate their layout into a ViewGroup the caller already
 * has and use that ViewGroup as root. Every class looks its views up once, in property
 * initializers that run inside the private constructor, so later reads are plain field reads. The
 * companion inflate functions are the only way to build a binding, and JvmStatic lets Java call
 * them as static methods.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.checkout.common.views.CheckoutToolbar
import com.raldarel.android.checkout.delivery.ui.summary.views.CheckoutDeliveryMethodView
import com.raldarel.android.checkout.delivery.ui.summary.views.content.BottomContentView
import com.raldarel.android.core.views.PrefixTextInputLayout
import com.raldarel.android.core.views.form.ShippingAddressForm
import com.raldarel.android.senukai.R

// View bindings of the delivery summary's layouts (no view binding compiler in this build).

/** layout/fragment_delivery_summary */
class FragmentDeliverySummaryBinding private constructor(private val rootView: View) : ViewBinding {
    /**
     * Initializers run in declaration order inside the constructor, so each lookup happens once. A
     * view that is missing from the layout, or of another type, fails while the binding is built
     * rather than when it is first used.
     */
    val toolbar: CheckoutToolbar = rootView.findViewById(R.id.toolbar)
    val deliveryPb: ProgressBar = rootView.findViewById(R.id.deliveryPb)
    val deliveryMethodView: CheckoutDeliveryMethodView = rootView.findViewById(R.id.deliveryMethodView)
    val storeSummaryView: BottomContentView = rootView.findViewById(R.id.storeSummaryView)
    val guestEmailTil: TextInputLayout = rootView.findViewById(R.id.guestEmailTil)
    val guestEmailEt: EditText = rootView.findViewById(R.id.guestEmailEt)
    val continueBtn: Button = rootView.findViewById(R.id.continueBtn)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflates with attachToRoot false, so parent only supplies layout params, then adds the
         * view by hand when attachToParent is set. With a null parent the ?. call skips addView,
         * so attachToParent true still returns an unattached binding instead of throwing.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDeliverySummaryBinding(inflater.inflate(R.layout.fragment_delivery_summary, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}

/** layout/checkout_delivery_method_view, merged into its view */
class CheckoutDeliveryMethodViewBinding private constructor(private val rootView: ViewGroup) : ViewBinding {
    /**
     * rootView here is the custom view passed to inflate, not a view created from the layout, so
     * these lookups search the children that the merge just added to it.
     */
    val deliveryInfoCard: View = rootView.findViewById(R.id.deliveryInfoCard)
    val deliveryInfoIconIv: ImageView = rootView.findViewById(R.id.deliveryInfoIconIv)
    val deliveryInfoTitle: TextView = rootView.findViewById(R.id.deliveryInfoTitle)
    val deliveryInfoLabel: TextView = rootView.findViewById(R.id.deliveryInfoLabel)
    val deliveryInfoDescriptionLabel: TextView = rootView.findViewById(R.id.deliveryInfoDescriptionLabel)
    val changeMethodCard: View = rootView.findViewById(R.id.changeMethodCard)
    val csDeliveryInfo: ConstraintLayout = rootView.findViewById(R.id.csDeliveryInfo)
    val deliveryVariantIconIv: ImageView = rootView.findViewById(R.id.deliveryVariantIconIv)
    val deliveryVariantLabel: TextView = rootView.findViewById(R.id.deliveryVariantLabel)
    val deliveryVariantDescriptionLabel: TextView = rootView.findViewById(R.id.deliveryVariantDescriptionLabel)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Inflating with attachToRoot true adds the layout's children straight into parent. also
         * passes parent itself, not the inflater's result, to the constructor, so getRoot returns
         * the caller's view. Each call appends another set of children to the same parent.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            CheckoutDeliveryMethodViewBinding(parent.also { inflater.inflate(R.layout.checkout_delivery_method_view, it, true) })
    }
}

/** layout/bottom_content_view, merged into its view */
class BottomContentViewBinding private constructor(private val rootView: ViewGroup) : ViewBinding {
    /**
     * Found in the caller's view after the merge; the binding only finds courierRv and
     * optionServiceRv and sets nothing on them.
     */
    val contentTitleTv: TextView = rootView.findViewById(R.id.contentTitleTv)
    val shippingAddressForm: ShippingAddressForm = rootView.findViewById(R.id.shippingAddressForm)
    val deliveryInfoContainer: View = rootView.findViewById(R.id.deliveryInfoContainer)
    val userInfoLabel: TextView = rootView.findViewById(R.id.userInfoLabel)
    val userPhoneLabel: TextView = rootView.findViewById(R.id.userPhoneLabel)
    val courierRv: RecyclerView = rootView.findViewById(R.id.courierRv)
    val optionServiceLabel: TextView = rootView.findViewById(R.id.optionServiceLabel)
    val optionServiceRv: RecyclerView = rootView.findViewById(R.id.optionServiceRv)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Same merge pattern as CheckoutDeliveryMethodViewBinding.inflate: parent must be
         * non-null, and it becomes the root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            BottomContentViewBinding(parent.also { inflater.inflate(R.layout.bottom_content_view, it, true) })
    }
}

/** layout/shipping_address_form, merged into its view */
class ShippingAddressFormBinding private constructor(private val rootView: ViewGroup) : ViewBinding {
    /**
     * Fields pair by name, a TextInputLayout with its text field (nameLayout with nameEditText,
     * cityLayout with cityInput); phoneInput has no separate text field here.
     */
    val nameLayout: TextInputLayout = rootView.findViewById(R.id.nameLayout)
    val nameEditText: EditText = rootView.findViewById(R.id.nameEditText)
    val surnameLayout: TextInputLayout = rootView.findViewById(R.id.surnameLayout)
    val surnameEditText: EditText = rootView.findViewById(R.id.surnameEditText)
    val phoneInput: PrefixTextInputLayout = rootView.findViewById(R.id.phoneInput)
    val streetLayout: TextInputLayout = rootView.findViewById(R.id.streetLayout)
    val streetEditText: EditText = rootView.findViewById(R.id.streetEditText)
    val postCodeLayout: TextInputLayout = rootView.findViewById(R.id.postCodeLayout)
    val postCodeEditText: EditText = rootView.findViewById(R.id.postCodeEditText)
    val cityLayout: TextInputLayout = rootView.findViewById(R.id.cityLayout)
    val cityInput: MaterialAutoCompleteTextView = rootView.findViewById(R.id.cityInput)
    val additionalLayout: TextInputLayout = rootView.findViewById(R.id.additionalLayout)
    val additionalEditText: EditText = rootView.findViewById(R.id.additionalEditText)
    /**
     * The company fields are looked up unconditionally with the rest, so the layout has to contain
     * them for the binding to build.
     */
    val companyCodeLayout: TextInputLayout = rootView.findViewById(R.id.companyCodeLayout)
    val companyCodeEditText: EditText = rootView.findViewById(R.id.companyCodeEditText)
    val companyNameLayout: TextInputLayout = rootView.findViewById(R.id.companyNameLayout)
    val companyNameEditText: EditText = rootView.findViewById(R.id.companyNameEditText)
    val companyVatCodeLayout: TextInputLayout = rootView.findViewById(R.id.companyVatCodeLayout)
    val companyVatCodeEditText: EditText = rootView.findViewById(R.id.companyVatCodeEditText)
    val companyAddressLayout: TextInputLayout = rootView.findViewById(R.id.companyAddressLayout)
    val companyAddressEditText: EditText = rootView.findViewById(R.id.companyAddressEditText)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * parent is non-null and becomes the root, as in the other merge bindings.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            ShippingAddressFormBinding(parent.also { inflater.inflate(R.layout.shipping_address_form, it, true) })
    }
}
