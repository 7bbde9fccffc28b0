package com.raldarel.android.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** Shows a sheet over a plain activity in the app's theme, as the main screen shows it. */
fun <T : DialogFragment> showSheet(sheet: T, args: Bundle?): T {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    sheet.arguments = args
    sheet.show(activity.supportFragmentManager, "sheet")
    activity.supportFragmentManager.executePendingTransactions()
    ShadowLooper.idleMainLooper()
    return sheet
}
