package utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher

/** The storage permission a saved file needs (only before Android 10); asked for when missing. */
object PermissionHelper {
    fun checkPermissionOrRequest(context: Context, launcher: ActivityResultLauncher<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) return true
        launcher.launch(permission)
        return false
    }
}
