package widgets

import android.text.Editable
import android.text.TextWatcher
import com.raldarel.android.checkout.cart.ui.discount.AddDiscountBottomSheet

/** A new code clears the shop's last message; the add button waits for a code. [case] tells the merged watchers' uses apart. */
internal class DiscountTextWatcher(private val sheet: AddDiscountBottomSheet, private val case: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val binding = sheet.binding
        binding.discountCodeTextInput.error = null
        binding.addDiscountCodeBtn.isEnabled = !editable.isNullOrBlank()
    }
}
