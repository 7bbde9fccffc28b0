package com.raldarel.android.checkout.delivery.ui.summary

import com.raldarel.android.core.domain.models.checkout.CheckoutDeliveryOptionType
import com.raldarel.android.core.domain.models.checkout.CheckoutItem
import com.raldarel.android.senukai.R
import deliveryformatter.getDeliveryPointById
import deliveryformatter.getPointLogoUrl
import model.BottomContent
import model.DeliveryInfo
import model.DeliveryMethodViewData
import kotlinx.coroutines.flow.FlowCollector
import model.Address
import summarymodel.CourierTimeItem
import summarymodel.OptionalServiceItem

internal class SummaryViewDataMapper(
	private val collector: FlowCollector<DeliverySummaryAction>,
	private val viewModel: DeliverySummaryViewModel,
	private val item: CheckoutItem
) : FlowCollector<Address?> {
	/**
	 * One Loaded action is emitted per address, even when the view data is null because the
	 * point or address is missing.
	 */
	override suspend fun emit(selectedAddress: Address?) {
		// Continue puts the address shown on the checkout.
		viewModel.selectedAddress = selectedAddress
		// A missing order or shipping method throws here and ends the collecting flow.
		val order = item.order ?: throw NullPointerException("No order data found")
		val shippingMethod = order.shippingMethod ?: throw NullPointerException("No shipping method selected")
		val deliveryInfo = DeliveryInfo(
			title = shippingMethod.title.orEmpty(),
			iconUrl = null,
			label = shippingMethod.deliveryDateLabel.orEmpty(),
		)
		// The order's point: its id, name, address and the shop's alert about it.
		val selectedDeliveryPoint = order.pickupPoint
		// A guest's e-mail as the checkout keeps it, else as typed (also when the shop refused it).
		val emailLabel = item.guestEmail ?: viewModel.guestEmail
		val isGuest = !viewModel.userSession.isAuthorized
		// Only the courier branch uses this value, and the point branches fall back to the point's
		// own alert instead.
		val alertMessage = if (item.requiresAttention) item.errorMessage else null
		val deliveryMethodViewData: DeliveryMethodViewData? =
			when (shippingMethod.deliveryOptionType) {
				CheckoutDeliveryOptionType.PARCEL_TERMINAL -> {
					if (selectedDeliveryPoint == null) {
						null
					} else {
						val info =
							"${selectedDeliveryPoint.name}, ${selectedDeliveryPoint.address}"
						//pick up already has a default error message in the selected delivery point
						val alertMessage = if (item.requiresAttention) {
							item.errorMessage
						} else {
							selectedDeliveryPoint.addressLines?.firstOrNull()
						}
						// With no address the contact form shows instead of who takes the goods.
						val mapData = selectedAddress?.let {
							BottomContent.PersonInfo(
								it.id,
								it.firstName,
								it.lastName,
								it.phoneNumber
							)
						} ?: BottomContent.Empty
						// The logo is set only when the point resolves by id among the checkout's points.
						val imageUrl = getDeliveryPointById(item, selectedDeliveryPoint.id)?.let { point ->
							getPointLogoUrl(point)
						}
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							iconResId = null,
							iconUrl = imageUrl,
							variantLabel = info,
							descriptionResId = R.string.pickup_point_delivery_title__label,
							variantDescription = alertMessage,
							model = mapData,
							guestEmail = emailLabel,
							isGuestEmailVisible = isGuest,
							isHighlighted = item.requiresAttention
						)
					}
				}
				CheckoutDeliveryOptionType.COLLECT_IN_STORE -> {
					if (selectedDeliveryPoint == null) {
						null
					} else {
						val info =
							"${selectedDeliveryPoint.name}, ${selectedDeliveryPoint.address}"
						//pick up already has a default error message in the selected delivery point
						val alertMessage = if (item.requiresAttention) {
							item.errorMessage
						} else {
							selectedDeliveryPoint.addressLines?.firstOrNull()
						}
						val mapData = selectedAddress?.let {
							BottomContent.PersonInfo(
								it.id,
								it.firstName,
								it.lastName,
								it.phoneNumber
							)
						} ?: BottomContent.Empty
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							iconResId = R.drawable.ic_cart_location_20_bunker,
							iconUrl = null,
							descriptionResId = R.string.store_point_delivery_title_label,
							variantLabel = info,
							variantDescription = alertMessage,
							model = mapData,
							guestEmail = emailLabel,
							isGuestEmailVisible = isGuest,
							isHighlighted = item.requiresAttention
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
						// Gives "city, street, post code", for example "Vilnius, Gedimino pr. 1-5,
						// 01103".
						val webAddress = "${address.city}, ${address.street}, ${address.postCode}"
						// The shop's delivery times for the courier, the order's own one chosen.
						DeliveryMethodViewData(
							deliveryInfo = deliveryInfo,
							iconResId = R.drawable.ic_cart_location_20_bunker,
							iconUrl = null,
							variantLabel = webAddress,
							descriptionResId = R.string.courier_delivery_title_label,
							variantDescription = alertMessage,
							model = item.deliveryTimes
								.map { slot ->
									CourierTimeItem(
										id = slot.id,
										interval = slot.interval.orEmpty(),
										isSelected = slot.id == order.deliveryTimeId
									)
								}
								.let { selectableDates ->
									val optionalServices = item.optionalServices.map { service ->
										OptionalServiceItem(
											service.id,
											service.name.orEmpty(),
											"%.2f".format(service.price),
											service.isOrdered
										)
									}
									BottomContent.CourierInfo(address.id, selectableDates, optionalServices)
								},
							guestEmail = emailLabel,
							isGuestEmailVisible = isGuest,
							isHighlighted = item.requiresAttention,
						)
					}
				}
			}
		// Because && binds tighter than ||, attention is needed for any delivery related error or
		// for a courier order with no slot chosen.
		val requiresAttention = item.errors.any { it.isDeliveryRelated }
			|| order.shippingMethod?.deliveryOptionType == CheckoutDeliveryOptionType.COURIER
			&& order.deliveryTimeId == null
		collector.emit(
			DeliverySummaryAction.Loaded(
				checkoutItem = deliveryMethodViewData,
				isListEnabled = requiresAttention,
			)
		)
	}
}
