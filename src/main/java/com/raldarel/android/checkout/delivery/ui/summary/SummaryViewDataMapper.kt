package com.raldarel.android.checkout.delivery.ui.summary

import checkoutorder.DeliveryDateItem
import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.core.domain.models.user.UserRole
import com.raldarel.android.senukai.R
import deliveryformatter.getDeliveryPointById
import deliveryformatter.getPointLogoUrl
import deliveryviewdata.DeliveryData
import deliveryviewdata.DeliveryDateTimeViewData
import deliveryviewdata.DeliveryInfo
import deliveryviewdata.DeliveryMethodViewData
import deliveryviewdata.DeliveryTimeSlot
import deliveryviewdata.FixedServiceViewData
import deliveryviewdata.SelectableServiceViewData
import kotlinx.coroutines.flow.FlowCollector
import useraddress.Address

internal class SummaryViewDataMapper(
	private val collector: FlowCollector<DeliverySummaryAction>,
	private val viewModel: DeliverySummaryViewModel,
	private val item: CheckoutItem
) : FlowCollector<Address?> {
	/**
	 * One ShowMethod action is emitted per address, even when the view data is null because the
	 * point or address is missing.
	 */
	override suspend fun emit(selectedAddress: Address?) {
		val viewDataFormatter = viewModel.viewDataFormatter
		// A missing order or shipping method throws here and ends the collecting flow.
		val order = item.order ?: throw NullPointerException("No order data found")
		val shippingMethod = order.shippingMethod ?: throw NullPointerException("No shipping method selected")
		val deliveryInfo = DeliveryInfo(
			deliveryDate = shippingMethod.selectedDeliveryDate,
			dayLabel = shippingMethod.deliveryDayLabel,
			dateLabel = shippingMethod.deliveryDateLabel,
		)
		// A point with an id is swapped for the matching point in the item, and with no id or no
		// match the order's own point is kept.
		val selectedDeliveryPoint = order.selectedDeliveryPoint?.let { option ->
			option.id?.let { id -> getDeliveryPointById(item, id) } ?: option
		}
		val emailLabel = item.guestEmail ?: viewDataFormatter.currentUserData.value.email
		val isGuest = viewDataFormatter.userRepository.getUserRole() == UserRole.GUEST
		// Only the courier branch uses this value, and the point branches fall back to the point's
		// own alert instead.
		val alertMessage = if (item.requiresAttention) item.errorMessage else null
		val deliveryMethodViewData: DeliveryMethodViewData? =
			when (shippingMethod.type) {
				CheckoutDeliveryOptionType.PICKUP_POINT -> {
					if (selectedDeliveryPoint == null) {
						null
					} else {
						val info =
							"${selectedDeliveryPoint.name}, ${selectedDeliveryPoint.address}"
						//pick up already has a default error message in the selected delivery point
						val alertMessage = if (item.requiresAttention) {
							item.errorMessage
						} else {
							selectedDeliveryPoint.alertMessage
						}
						// With no address the map shows UnknownMap instead of the point's
						// coordinates and cost.
						val mapData = selectedAddress?.let {
							DeliveryData.PointDetailsData(
								it.deliveryCost,
								it.latitude,
								it.longitude,
								it.addressNotes
							)
						} ?: DeliveryData.UnknownMap
						// The logo is set only when the point resolves by id, and missing
						// providers are passed as an empty list.
						val imageUrl = getDeliveryPointById(item, selectedDeliveryPoint.id)?.let { point ->
							getPointLogoUrl(
								point,
								viewDataFormatter.providerRepository.getProviders(item) ?: emptyList()
							)
						}
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							deliveryMethodIcon = null,
							deliveryMethodImageUrl = imageUrl,
							deliveryMethodName = info,
							title = R.string.pickup_point_delivery_title__label,
							alertMessage = alertMessage,
							delivery = mapData,
							guestEmail = item.guestEmail ?: viewDataFormatter.currentUserData.value.email,
							isGuest = isGuest,
							requiresInteraction = item.requiresAttention
						)
					}
				}
				CheckoutDeliveryOptionType.STORE_POINT -> {
					if (selectedDeliveryPoint == null) {
						null
					} else {
						val info =
							"${selectedDeliveryPoint.name}, ${selectedDeliveryPoint.address}"
						//pick up already has a default error message in the selected delivery point
						val alertMessage = if (item.requiresAttention) {
							item.errorMessage
						} else {
							selectedDeliveryPoint.alertMessage
						}
						val mapData = selectedAddress?.let {
							DeliveryData.PointDetailsData(
								it.deliveryCost,
								it.latitude,
								it.longitude,
								it.addressNotes
							)
						} ?: DeliveryData.UnknownMap
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							deliveryMethodIcon = R.drawable.ic_cart_location_20_bunker,
							deliveryMethodImageUrl = null,
							title = R.string.store_point_delivery_title_label,
							deliveryMethodName = info,
							alertMessage = alertMessage,
							delivery = mapData,
							guestEmail = item.guestEmail ?: viewDataFormatter.currentUserData.value.email,
							isGuest = isGuest,
							requiresInteraction = item.requiresAttention
						)
					}
				}
				// courier and the remaining address based delivery types
				else -> {
					// Address based types show nothing without an address.
					val address = selectedAddress
					if (address == null) {
						null
					} else {
						// Gives "city, street, houseNumber", for example "Kaunas, Laisves al.,
						// 12".
						val webAddress = "${address.city}, ${address.street}, ${address.houseNumber}"
						// Dates come only from the first COURIER option, and only its
						// DeliveryDateItem entries are kept.
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							deliveryMethodIcon = R.drawable.ic_cart_location_20_bunker,
							deliveryMethodImageUrl = null,
							deliveryMethodName = webAddress,
							title = R.string.courier_delivery_title_label,
							alertMessage = alertMessage,
							delivery = item.shippingMethodItems
								.firstOrNull { option -> option.type == CheckoutDeliveryOptionType.COURIER }
								?.delivery
								.orEmpty()
								.filterIsInstance<DeliveryDateItem>()
								.map { date ->
									DeliveryDateTimeViewData(
										id = date.id,
										label = date.label,
										description = date.description,
										price = date.price,
										available = date.available,
										selected = date.available && order.shippingMethod?.id == date.id,
										timeSlots = date.slots
											.map { slot ->
												DeliveryTimeSlot(
													id = slot.id,
													label = slot.label,
													selected = slot.id == order.selectedDeliverySlot?.id
												)
											}
									)
								}
								.let { selectableDates ->
									val optionalServices = item.optionalServices.map { service ->
										if (service.fixed) {
											// Fixed services carry no selected state, and their
											// price and note are passed in a different order than
											// the selectable ones.
											FixedServiceViewData(
												service.id,
												service.name,
												service.description,
												service.price,
												service.note
											)
										} else {
											SelectableServiceViewData(
												service.id,
												service.name,
												service.description,
												service.note,
												service.price,
												service.selected
											)
										}
									}
									// The delivery cost comes from the address, not from the
									// chosen date.
									DeliveryData.CourierData(address.deliveryCost, selectableDates, optionalServices)
								},
							guestEmail = emailLabel,
							isGuest = isGuest,
							requiresInteraction = item.requiresAttention,
						)
					}
				}
			}
		// Because && binds tighter than ||, attention is needed for any delivery related error or
		// for a courier order with no slot chosen.
		val requiresAttention = item.errors.any { it.isDeliveryRelated() }
			|| order.shippingMethod?.type == CheckoutDeliveryOptionType.COURIER
			&& order.selectedDeliverySlot == null
		collector.emit(
			DeliverySummaryAction.ShowMethod(
				viewData = deliveryMethodViewData,
				requiresAttention = requiresAttention,
			)
		)
	}
}
