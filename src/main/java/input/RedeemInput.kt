package input

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import errors.ErrorReporter

/**
 * Keeps an amount field to money: digits with one decimal separator (a comma becomes a dot) and at
 * most two decimals.
 */
class RedeemTextWatcher(private val field: EditText, private val errorReporter: ErrorReporter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: return
        val cleaned = Regex("^(\\d*)(\\.\\d{0,2})?").find(text.replace(',', '.').filter { it.isDigit() || it == '.' })?.value.orEmpty()
        if (cleaned == text) return
        try {
            field.removeTextChangedListener(this)
            editable.replace(0, editable.length, cleaned)
        } catch (e: IndexOutOfBoundsException) {
            errorReporter.report(e)
        } finally {
            field.addTextChangedListener(this)
        }
    }
}

/** Runs [block] when the field loses its focus. */
fun EditText.handleClearFocus(block: () -> Unit) = setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) block() }
