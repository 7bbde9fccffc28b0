package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import javax.inject.Inject

/**
 * Hands links, files and texts on to the apps that handle them (dialer, e-mail, browser,
 * viewers, share sheet); a missing app is logged.
 */
class IntentUtils @Inject constructor() {

    fun startIntent(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app for %s", intent)
        }
    }

    fun startActivity(context: Context, intent: Intent) = startIntent(context, intent)

    fun startActivitySafely(context: Context, intent: Intent) = startIntent(context, intent)

    fun launch(context: Context, intent: Intent) = startIntent(context, intent)

    fun sendEmail(context: Context, email: String) =
        startIntent(context, Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))

    fun composeEmail(context: Context, to: String) = sendEmail(context, to)

    fun openUrl(context: Context, url: String) = startIntent(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** Opens a downloaded file in an app that views its type. */
    fun openFile(context: Context, file: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(file, context.contentResolver.getType(file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startIntent(context, intent)
    }

    fun share(context: Context, file: Uri) = shareFile(context, file)

    fun shareFile(context: Context, file: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(file) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, file)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startIntent(context, Intent.createChooser(intent, null))
    }

    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        startIntent(context, Intent.createChooser(intent, null))
    }
}
