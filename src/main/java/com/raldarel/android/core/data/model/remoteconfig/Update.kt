/*
 * Describes one release by version code, version name and integer update priority.
 */
package com.raldarel.android.core.data.model.remoteconfig

data class Update(
    val versionCode: Int,
    val versionName: String,
    val updatePriority: Int,
)
