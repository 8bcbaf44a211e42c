/*
 * Wraps the purchase order list, taking equality and hash straight from the list, so wrappers are
 * equal when they hold equal orders in the same order.
 */
package app.purchaseorders

import java.util.ArrayList

class PurchaseOrders(val purchaseOrders: List<PurchaseOrder>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseOrders) return false
        if (purchaseOrders != other.purchaseOrders) return false
        return true
    }

    override fun hashCode(): Int {
        return purchaseOrders.hashCode()
    }

    override fun toString(): String {
        return "PurchaseOrders(purchaseOrders=$purchaseOrders)"
    }
}
