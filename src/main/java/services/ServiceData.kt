package services

import java.math.BigDecimal

/** An optional service offered with a product (a warranty, an insurance): its options by period. */
data class ServiceData(
    val id: Int,
    val title: String,
    val iconRes: Int,
    val isExpanded: Boolean,
    val agencyName: String?,
    val description: String?,
    val categories: List<ServiceCategory>,
)

/** The options of a service for one period, [name]. */
data class ServiceCategory(val name: String, val servicesOptions: List<ServiceOption>)

/** One option the customer can tick; [isActive] when it is chosen. */
data class ServiceOption(val serviceId: Long, val name: String, val price: BigDecimal, val isActive: Boolean)
