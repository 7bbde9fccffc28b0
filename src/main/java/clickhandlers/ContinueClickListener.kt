package clickhandlers

import android.view.View
import com.raldarel.android.checkout.delivery.ui.summary.DeliverySummaryFragment
import databinding.FragmentDeliverySummaryBinding

/** The delivery summary's continue: what the contact form and the guest's e-mail hold, to the view model. */
class ContinueClickListener(
    private val case: Int,
    private val binding: FragmentDeliverySummaryBinding,
    private val fragment: DeliverySummaryFragment,
) : View.OnClickListener {
    override fun onClick(view: View) =
        fragment.viewModel.onContinueClick(binding.storeSummaryView.formData, binding.guestEmailEt.text.toString())
}
