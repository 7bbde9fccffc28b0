package datepicker

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import databinding.PaymentSummaryContentBinding
import java.time.LocalDate

/** A tap on the birth date field hands the field's date (null while none is set) to [onSelected], which opens the birth date sheet. */
class DatePickerTouchListener(
    private val onSelected: (LocalDate?) -> Unit,
    private val binding: PaymentSummaryContentBinding,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        onSelected(binding.birthdateEditText.tag as? LocalDate)
        return true
    }
}
