package clickhandlers

import android.view.View
import androidx.fragment.app.DialogFragment
import com.raldarel.android.checkout.common.ui.exit.ExitCheckoutBottomSheet

/** A sheet's close button: the sheet closes (the exit sheet through its view model). [case] tells the merged listeners' uses apart. */
class CloseClickListener(private val case: Int, private val sheet: DialogFragment) : View.OnClickListener {
    override fun onClick(view: View) = when (sheet) {
        is ExitCheckoutBottomSheet -> sheet.viewModel.onCloseClick()
        else -> sheet.dismiss()
    }
}
