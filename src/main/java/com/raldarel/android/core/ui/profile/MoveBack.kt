package com.raldarel.android.core.ui.profile

import androidx.navigation.NavController

/**
 * Hands [data] to the destination [navDestId] under [key] and returns to it.
 */
fun NavController.moveBack(navDestId: Int, key: String, data: Any?) {
    getBackStackEntry(navDestId).savedStateHandle[key] = data
    popBackStack(navDestId, false)
}

/** The result key of the date picker sheets. */
object DatePickerBottomSheetOldSkool {
    const val KEY_DATE_PICKER_ACTION = "key_date_picker_action"
}
