package services

/** A tap on a service option: the service's line, the option's code and whether it was chosen. */
data class ServiceSelection(val serviceId: String, val quantity: String, val isSelected: Boolean)
