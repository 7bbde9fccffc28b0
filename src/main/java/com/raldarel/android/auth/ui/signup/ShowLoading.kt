package com.raldarel.android.auth.ui.signup

import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import progress.ProgressState

/** Shows the page busy: its views are disabled and, with [requestFocus], the page takes the focus from its fields. */
internal fun Fragment.showLoading(state: ProgressState, requestFocus: Boolean) {
    val page = requireView() as ViewGroup
    page.allViews.forEach { it.isEnabled = state != ProgressState.Progress }
    if (requestFocus) {
        page.isFocusableInTouchMode = true
        page.requestFocus()
    }
}
