/*
 * Wraps a list of Update entries in one value-equality data class.
 */
package com.raldarel.android.core.data.model.remoteconfig

data class AppVersions(
    val updates: List<Update>
)
