/*
 * Text that can be resolved against a Context and passed through Parcels.
 */
package com.raldarel.android.core.ui.model

import android.content.Context
import android.os.Parcelable

interface StringResource : Parcelable {
    fun resolve(context: Context): String
}
