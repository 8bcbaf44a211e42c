/*
 * Holds one purchase order as PurchaseOrderAdapter builds it; its non-null fields id, outlet,
 * status and notes are exactly the keys that adapter checks.
 */
package app.order.graphql

import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.apollographql.apollo.api.Fragment

data class PurchaseOrderFragment(
    val id: String,
    val outlet: Outlet,
    val supplier: Supplier?,
    val dueAt: Any?,
    val orderNumber: String?,
    val status: PurchaseOrderStatus,
    val supplierInvoice: String?,
    val notes: String,
    val lineItems: List<LineItem>?,
) : Fragment.Data
