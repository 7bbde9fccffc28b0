package storelist

/** A reseller's header over its stores in the store search; it shows the reseller. */
data class StoreHeader(val resellerId: String?, val id: Long?) {
    override fun toString(): String = resellerId.orEmpty()
}

/** A store of the store search: where it is, what it offers and how far it is (km), if known. */
data class StoreRow(
    val storeId: Long,
    val line1: String,
    val line2: String,
    val availableOptions: String,
    val isSelected: Boolean,
    val distance: Double?,
    val info: String?,
    val resellerId: String?,
)
