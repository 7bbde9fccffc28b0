package sheets

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import utils.IntentUtils

/**
 * The "more" button of a terms tab: opens the full terms of that service in the browser.
 */
class TabItemDelegateClick(private val sheet: Fragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val service = TermsArgs.fromBundle(sheet.requireArguments()).data.termsAndConditionServiceData[index]
        IntentUtils().startIntent(sheet.requireContext(), Intent(Intent.ACTION_VIEW, Uri.parse(service.termsConditionsUrl)))
    }
}
