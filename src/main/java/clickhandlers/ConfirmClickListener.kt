package clickhandlers

import android.view.View
import androidx.fragment.app.Fragment
import com.raldarel.android.checkout.common.ui.exit.ExitCheckoutBottomSheet
import com.raldarel.android.profile.presentation.deleteaccount.DeleteAccountFragment

/** A screen's confirm button: hands the confirmation to the screen's view model. [case] names the button. */
class ConfirmClickListener(private val case: Int, private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        when (fragment) {
            is ExitCheckoutBottomSheet -> fragment.viewModel.onExitCheckoutClick()
            is DeleteAccountFragment -> fragment.viewModel.onDeleteAccountClick()
        }
    }
}
