package dashboard

import dashboarditems.DashboardMenuItemModel
import order.OrderProfileUi

/** The dashboard of the Profile tab: the user's first name (none for a guest), the last order and the menu. */
data class CustomerDashboardUi(
    val firstName: String?,
    val isOrderPending: Boolean?,
    val lastOrder: OrderProfileUi?,
    val menu: List<DashboardMenuItemModel>,
)

/** A picture of one product of an order. */
data class ProductsImageUiModel(val imageUrl: String?)
