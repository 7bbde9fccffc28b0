package common

/** Ids that the shop sends as text. */
object IdParser {
    /** The id in [id], null when it holds none. */
    fun parse(id: String?): Long? = id?.trim()?.toLongOrNull()
}
