/*
 * Stand-in for the marketing SDK's start-order report (not served here; the code gives it a
 * placeholder project id): it takes the report of a checkout's start and sends nothing.
 */
package order

object OrderStarter {
    fun startOrder(storeId: Long?, checkoutId: Long, id: String) = Unit
}
