package settings

/**
 * The comparison's two stored flags.
 */
data class UserSettingsFlags(
    val isSetComparisonDraft: Boolean,
    val isComparisonInProcess: Boolean,
)
