package `in`

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.view.MotionEvent
import android.view.View
import bm.PaymentSummaryContentBinding
import java.time.LocalDate

/** A tap on the birth date field opens a date picker at the field's date; the picked date goes to [onSelected]. */
class DatePickerTouchListener(
    private val onSelected: (LocalDate?) -> Unit,
    private val binding: PaymentSummaryContentBinding,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        val date = binding.birthdateEditText.tag as? LocalDate ?: LocalDate.now().minusYears(18)
        DatePickerDialog(view.context, { _, year, month, day -> onSelected(LocalDate.of(year, month + 1, day)) },
            date.year, date.monthValue - 1, date.dayOfMonth).show()
        return true
    }
}
