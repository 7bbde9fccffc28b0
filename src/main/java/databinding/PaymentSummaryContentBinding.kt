/*
 * Wraps a caller's ViewGroup after inflating layout payment_summary_content into it, and exposes
 * eight of its views as read-only properties. inflate adds the layout's views to parent first and
 * only then constructs the binding. The property initialisers then run findViewById on that same
 * parent, in declaration order. The constructor is private, so the companion's inflate is the one
 * entry point, and getRoot returns the parent itself.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.raldarel.android.senukai.R

/** View binding of layout/payment_summary_content, merged into PaymentSummaryContent (no view binding compiler in this build). */
class PaymentSummaryContentBinding private constructor(private val rootView: ViewGroup) : ViewBinding {
    val contentTitleTv: TextView = rootView.findViewById(R.id.contentTitleTv)
    val bankingSelectionRv: RecyclerView = rootView.findViewById(R.id.bankingSelectionRv)
    val leasingContentWebView: WebView = rootView.findViewById(R.id.leasingContentWebView)
    val dateAgreementGroup: View = rootView.findViewById(R.id.dateAgreementGroup)
    val birthdateEditText: EditText = rootView.findViewById(R.id.birthdateEditText)
    val agreementConfirmationCheckBox: CheckBox = rootView.findViewById(R.id.agreementConfirmationCheckBox)
    val generalTermsCheckboxLabelTextView: TextView = rootView.findViewById(R.id.generalTermsCheckboxLabelTextView)
    val insuranceCheckBoxLabelTextView: TextView = rootView.findViewById(R.id.insuranceCheckBoxLabelTextView)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup) =
            PaymentSummaryContentBinding(parent.also { inflater.inflate(R.layout.payment_summary_content, it, true) })
    }
}
