package com.raldarel.android.core.utils

import android.content.Context
import android.preference.PreferenceManager

/** Keeps small values in the app's default preferences. */
object SharedPreferencesHelper {

    /** Stores [value] under [key]; [commit] writes at once, else in the background. */
    fun save(context: Context, commit: Boolean, key: String, value: String) {
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
