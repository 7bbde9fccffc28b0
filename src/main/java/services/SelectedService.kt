package services

/** Whether the option [serviceId] of the service [requestKey] is chosen. */
data class SelectedService(val isSelected: Boolean, val serviceId: Long, val requestKey: String)
