package app.order.graphql

import com.mitenex.apollogql.type.PurchaseOrderStatus
import l2.B_2

/**
 * Unlike PurchaseOrderFragment, timestamps here are non-null and dueAt is absent.
 */
data class PurchaseOrderListFragment(
    val id: String,
    val outlet: Outlet2,
    val supplier: Supplier2?,
    val orderNumber: String?,
    val status: PurchaseOrderStatus,
    val supplierInvoice: String?,
    val createdAt: Any,
    val updatedAt: Any,
) : B_2
