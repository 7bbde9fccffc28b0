package clickhandlers

import android.view.View
import databinding.BottomSheetAddDiscountCodeBinding
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountBottomSheet

/** The add button: the typed code goes to the view model. [case] tells the merged listeners' uses apart. */
internal class DiscountClickListener(
    private val case: Int,
    private val sheet: AddDiscountBottomSheet,
    private val binding: BottomSheetAddDiscountCodeBinding,
) : View.OnClickListener {
    override fun onClick(view: View) = sheet.viewModel.onAddDiscountCode(binding.discountCodeEditText.text.toString())
}
