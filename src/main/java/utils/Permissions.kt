package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

/**
 * Whether a file may be written for the user: always from Android 10 on; before it, only with the
 * storage permission, which is asked through [launcher] when missing (false then).
 */
fun Context.checkPermission(launcher: ActivityResultLauncher<String>): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
    val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
    launcher.launch(permission)
    return false
}
