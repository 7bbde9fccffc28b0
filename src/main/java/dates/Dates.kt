package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd")

/** The date as the screens show it: 2024-05-17. */
fun LocalDate.toDisplayString(): String = format.format(this)

fun LocalDate.uiFormat(): String = toDisplayString()
