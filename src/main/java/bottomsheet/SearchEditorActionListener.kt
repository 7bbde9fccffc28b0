/*
 * Handles the keyboard's action key on a search field and hides the keyboard.
 */
package bottomsheet

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

/** The keyboard's search key hides the keyboard; the list already follows the text. */
class SearchEditorActionListener(private val field: EditText) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Any other action, such as Next, returns false so the default handling runs.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false
        (field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(field.windowToken, 0)
        // Returning true consumes the action, so nothing else handles it.
        return true
    }
}
