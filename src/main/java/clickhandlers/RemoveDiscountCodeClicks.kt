package clickhandlers

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raldarel.android.checkout.cart.ui.discount.RemoveDiscountCodeBottomSheet
import kotlinx.coroutines.launch

/** Confirms the removal: the view model takes the code off. */
fun RemoveDiscountCodeBottomSheet.doOnPositiveClick() = View.OnClickListener {
    viewLifecycleOwner.lifecycleScope.launch { viewModel.signalRemoveTrigger() }
}

/** Keeps the code: the sheet closes. */
fun RemoveDiscountCodeBottomSheet.doOnNegativeBtnClick() = View.OnClickListener { dismiss() }
