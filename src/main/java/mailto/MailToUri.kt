package mailto

import android.net.Uri
import androidx.core.net.MailTo

/**
 * A parsed mailto: link; its headers hold "to", "subject" and the like.
 */
class MailToUri private constructor(val headers: Map<String, String>) {

    companion object {
        fun parse(uri: Uri): MailToUri = MailToUri(MailTo.parse(uri).headers.orEmpty())
    }
}
