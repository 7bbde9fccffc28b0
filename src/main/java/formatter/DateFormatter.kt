package formatter

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dates as the forms show them: 2000-01-31. */
object DateFormatter {
    fun format(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}
