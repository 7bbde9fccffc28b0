package editoractions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.raldarel.android.profile.databinding.FragmentDeleteAccountBinding

/** The keyboard's done key on the e-mail field deletes, as the delete button does. [case] tells the merged listeners' uses apart. */
class EmailTextWatcher(private val case: Int, private val binding: FragmentDeleteAccountBinding) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_DONE) return false
        binding.deleteAccountBtn.performClick()
        return true
    }
}
