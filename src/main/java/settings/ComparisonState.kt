package settings

/**
 * The user's settings on this device, stored as JSON by UserSettings.
 */
data class ComparisonState(
    val id: String,
    val title: String?,
    val isHidden: Boolean,
    val isSaved: Boolean,
    val flags: UserSettingsFlags?,
    val score: Long?,
    val rank: Boolean,
    val label: String?,
    val category: String?,
    val tag: String?,
    @get:JvmName("storeIdValue") val storeId: Long? = null,
) {
    fun getStoreId(): Long? = storeId

    fun id(): String = id
    fun title(): String? = title
    fun flags(): UserSettingsFlags? = flags
    fun score(): Long? = score
    fun rank(): Boolean = rank
    fun label(): String? = label
    fun category(): String? = category
    fun tag(): String? = tag
}

/** The stored form of the settings, read back from JSON. */
typealias UserSettingsData = ComparisonState
