package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber
import javax.inject.Inject

/**
 * Hands links on to the apps that handle them (dialer, e-mail); a missing app is logged.
 */
class IntentUtils @Inject constructor() {

    fun startIntent(context: Context, intent: Intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "no app for %s", intent)
        }
    }

    fun sendEmail(context: Context, email: String) =
        startIntent(context, Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
}
