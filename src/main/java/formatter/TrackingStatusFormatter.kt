package formatter

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** A tracking step's date as the sheet shows it ("2024-05-10 18:40"); "" for none, the text itself if it is no date. */
object TrackingStatusFormatter {
    private val shopFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")
    private val shownFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    fun format(date: String): String = try {
        if (date.isEmpty()) "" else OffsetDateTime.parse(date, shopFormat).format(shownFormat)
    } catch (e: DateTimeParseException) {
        date
    }
}
