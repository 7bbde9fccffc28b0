package editoractions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import databinding.BottomSheetAddDiscountCodeBinding

/** The keyboard's done key adds the code, as the add button does. [case] tells the merged listeners' uses apart. */
class ImeActionListener(private val case: Int, private val binding: BottomSheetAddDiscountCodeBinding) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        binding.addDiscountCodeBtn.performClick()
        return true
    }
}
