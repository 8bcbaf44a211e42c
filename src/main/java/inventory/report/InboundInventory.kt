/*
 * One incoming order: its number, optional due time and quantity as text.
 */
package inventory.report

data class InboundInventory(
    val orderNumber: String,
    val dueAt: String?,
    val quantity: String,
)
