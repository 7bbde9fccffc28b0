package base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A tap on the screen's free space: the focused field lets go and the keyboard hides. */
class ScreenClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        view.rootView.findFocus()?.clearFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
