/*
 * Holds a purchase order summary with Outlet2 and Supplier2 in place of Outlet and Supplier, plus
 * non-null createdAt and updatedAt values.
 */
package app.order.graphql

import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.apollographql.apollo.api.Fragment

data class PurchaseOrderListFragment(
    val id: String,
    val outlet: Outlet2,
    val supplier: Supplier2?,
    val orderNumber: String?,
    val status: PurchaseOrderStatus,
    val supplierInvoice: String?,
    val createdAt: Any,
    val updatedAt: Any,
) : Fragment.Data
