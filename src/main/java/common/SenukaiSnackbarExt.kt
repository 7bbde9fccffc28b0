package common

import android.view.ViewGroup
import alert.SenukaiSnackbar

/** Shows an alert bar in this layout and returns it, so the caller can dismiss it later. */
fun ViewGroup.showSnackbar(params: SenukaiSnackbar.Params): SenukaiSnackbar = SenukaiSnackbar.make(this, params)
