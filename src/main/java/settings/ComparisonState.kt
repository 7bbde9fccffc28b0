package settings

import comparisonproducts.ComparisonProduct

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
    val comparisonProducts: List<ComparisonProduct>? = null,
    /** False once the user has dismissed the system update sheet. */
    val showOSUpdate: Boolean = true,
    /** Whether product lists show as a grid rather than as rows. */
    val gridView: Boolean = false,
    /** True once the first launch's onboarding has been shown; later launches open the home screen. */
    val onboardingCompleted: Boolean = false,
    /** The privacy choices asked in the onboarding; none until the user answers. */
    val consents: Consents? = null,
) {
    /** The product lists' grid setting. */
    fun isEnabled(): Boolean = gridView

    /** Adds the product to the comparison, unless it is there or the comparison is full. */
    fun add(product: ComparisonProduct): ComparisonState {
        val products = comparisonProducts.orEmpty()
        if (products.size >= COMPARISON_LIMIT || products.any { it.productId == product.productId }) return this
        return copy(comparisonProducts = products + product)
    }

    fun getStoreId(): Long? = storeId

    fun id(): String = id
    fun title(): String? = title
    fun flags(): UserSettingsFlags? = flags
    fun score(): Long? = score
    fun rank(): Boolean = rank
    fun label(): String? = label
    fun category(): String? = category
    fun tag(): String? = tag
    fun isOnboardingCompleted(): Boolean = onboardingCompleted
    fun consents(): Consents = consents ?: Consents()

    companion object {
        /** How many products can be compared at once. */
        const val COMPARISON_LIMIT = 3
    }
}

/** The stored form of the settings, read back from JSON. */
typealias UserSettingsData = ComparisonState

/**
 * The user's privacy choices (null: not answered): personalised marketing, analytics, and the
 * onboarding's consent to offers shaped by how the user uses the app (tracked interactions).
 */
data class Consents(
    val marketing: Boolean? = null,
    val privacy: Boolean? = null,
    val trackedInteractions: Boolean? = null,
) {
    fun allowTrackedInteractions(): Boolean = trackedInteractions == true
}
