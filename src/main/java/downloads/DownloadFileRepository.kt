package downloads

import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import orderapi.OrderApi

/** The shop's files of an order (its invoice), fetched into the app's cache and handed out as a content Uri. */
class DownloadFileRepository @Inject constructor(private val application: Application, private val orderApi: OrderApi) {

    /** The invoice of payment [id], named by its [token]. */
    suspend fun download(id: Long, token: String): Uri = withContext(Dispatchers.IO) {
        val file = File(application.cacheDir, "invoices").apply { mkdirs() }.resolve("$token.pdf")
        orderApi.download("invoices/$token.pdf").byteStream().use { input -> file.outputStream().use(input::copyTo) }
        FileProvider.getUriForFile(application, application.packageName + ".files", file)
    }
}
