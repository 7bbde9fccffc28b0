package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.raldarel.android.senukai.R

/** Puts [text] on the clipboard under [label]; [showToast] tells the user so. */
fun Context.copyText(showToast: Boolean, label: String, text: String) {
    getSystemService(ClipboardManager::class.java).setPrimaryClip(ClipData.newPlainText(label, text))
    if (showToast) Toast.makeText(this, R.string.copied, Toast.LENGTH_SHORT).show()
}
