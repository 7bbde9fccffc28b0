package com.raldarel.android.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout

/** Shows and hides a form's fields, and frees the room of error messages that were cleared. */
object FormFieldUtils {

    fun show(view: View) {
        view.isVisible = true
    }

    fun hide(view: View) {
        view.isVisible = false
    }

    fun showFields(vararg views: View) = views.forEach(::show)

    fun hideFields(vararg views: View) = views.forEach(::hide)

    /** Each field under [root] without an error gives back the line its message took. */
    fun reset(root: View) {
        if (root is TextInputLayout) {
            if (root.error == null) root.isErrorEnabled = false
        } else if (root is ViewGroup) {
            root.children.forEach(::reset)
        }
    }
}
